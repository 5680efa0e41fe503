/*
 * Attaches the popup's view holder to its layout: the constructor finds the cancel area, the close
 * row and the list in the given view and stores them on the holder, and unbind clears them again.
 */
package com.quavifen.huaxin.fragment1.Popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class PopExamLeft$ViewHolder_ViewBinding implements Unbinder {
  private PopExamLeft.ViewHolder target;

  @UiThread
  public PopExamLeft$ViewHolder_ViewBinding(PopExamLeft.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view is of a different
    // type, so a layout missing any of these three views fails at bind time.
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.viewCancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopExamLeft.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.rvMain = null;
    target.viewCancel = null;
  }
}
