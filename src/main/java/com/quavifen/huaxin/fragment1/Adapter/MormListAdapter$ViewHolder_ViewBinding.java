/*
 * Binds a standard-row holder's icon and three text views by id from a source view and later
 * releases them. The constructor fills the holder's fields, and unbind nulls them, allowing one
 * unbind per binding.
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

public class MormListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MormListAdapter.ViewHolder target;

  @UiThread
  public MormListAdapter$ViewHolder_ViewBinding(MormListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent from the layout or the view has a
    // different class. The error message names the quoted field.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MormListAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a repeated unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvNo = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
