/*
 * Connects a LeftAdapter.ViewHolder to the views of one row. The constructor finds each view by id
 * in the source view and stores it in the holder's fields, and unbind later sets those fields back
 * to null.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class LeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeftAdapter.ViewHolder target;

  @UiThread
  public LeftAdapter$ViewHolder_ViewBinding(LeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAdapter.ViewHolder target = this.target;
    // Unbind works only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.llMain = null;
  }
}
