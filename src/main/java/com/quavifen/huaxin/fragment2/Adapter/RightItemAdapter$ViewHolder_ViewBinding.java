/*
 * Connects a RightItemAdapter.ViewHolder to one grid cell. The constructor finds the title text
 * and the check image by id in the source view and stores them in the holder, and unbind nulls
 * them again.
 */
package com.quavifen.huaxin.fragment2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class RightItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightItemAdapter.ViewHolder target;

  @UiThread
  public RightItemAdapter$ViewHolder_ViewBinding(RightItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.imgChecked = null;
  }
}
