/*
 * Connects the fields of IndexShangxianAdapter.ViewHolder to the views in one inflated row and
 * later releases them. ButterKnife.bind in that ViewHolder finds this class by name, runs the
 * constructor to fill all seven fields, and returns it as an Unbinder. unbind nulls the same
 * fields and may be called only once.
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

public class IndexShangxianAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the bindings as already released.
   */
  private IndexShangxianAdapter.ViewHolder target;

  @UiThread
  public IndexShangxianAdapter$ViewHolder_ViewBinding(IndexShangxianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong type. The
    // quoted field name is used only in that error message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.imgStars = Utils.findRequiredViewAsType(source, R.id.img_stars, "field 'imgStars'", ImageView.class);
    target.tvTypeinfo = Utils.findRequiredViewAsType(source, R.id.tv_typeinfo, "field 'tvTypeinfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexShangxianAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvTitle = null;
    target.tvTypename = null;
    target.imgStars = null;
    target.tvTypeinfo = null;
    target.tvNum = null;
    target.tvText = null;
  }
}
