/*
 * Finds the seven views an EvaluationAdapter.ViewHolder needs inside a row view and stores them in
 * the holder's fields, then clears those fields on unbind. The holder's constructor starts this
 * binding through ButterKnife.bind, so the lookups run again for each holder created.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the binding as used
   * up.
   */
  private EvaluationAdapter.ViewHolder target;

  @UiThread
  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class; the quoted
    // field name appears in that error.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWyfx = Utils.findRequiredViewAsType(source, R.id.tv_wyfx, "field 'tvWyfx'", TextView.class);
    target.tvWyhd = Utils.findRequiredViewAsType(source, R.id.tv_wyhd, "field 'tvWyhd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSdvHead = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvAnswer = null;
    target.tvTitle = null;
    target.tvWyfx = null;
    target.tvWyhd = null;
  }
}
