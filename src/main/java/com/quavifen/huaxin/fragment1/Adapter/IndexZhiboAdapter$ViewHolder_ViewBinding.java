/*
 * Connects the five view fields of IndexZhiboAdapter.ViewHolder to one inflated row and releases
 * them on unbind. ButterKnife.bind in that ViewHolder finds this class by name and runs the
 * constructor. unbind nulls the same fields and may run only once.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class IndexZhiboAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null once unbind has run.
   */
  private IndexZhiboAdapter.ViewHolder target;

  @UiThread
  public IndexZhiboAdapter$ViewHolder_ViewBinding(IndexZhiboAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here. The quoted field name is used in that
    // message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvZhiboTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_title, "field 'tvZhiboTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumberSum = Utils.findRequiredViewAsType(source, R.id.tv_number_sum, "field 'tvNumberSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexZhiboAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvZhiboTitle = null;
    target.tvDatetime = null;
    target.tvNumber = null;
    target.tvNumberSum = null;
  }
}
