/*
 * Connects AnswerDetailsActivity's annotated fields and click handler to its layout using
 * ButterKnife helpers. The constructor looks up each view by ID in the source view, checks that it
 * can be cast to the field's type, and stores it in the activity. The five views that also take
 * clicks get a DebouncingOnClickListener that forwards to onViewClicked, and they are kept in this
 * object's own fields. unbind reverses all of this: it clears the activity's fields, detaches
 * those five listeners and drops the references, and it may run only once.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AnswerDetailsActivity target;

  /**
   * These five view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view2131624370;

  private View view2131624522;

  private View view2131624523;

  private View view2131624524;

  private View view2131624372;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the ID is not found,
    // so a layout missing any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    view2131624370 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores repeated taps that land before
    // the first has been handled. They then reach onViewClicked with the tapped view, whose ID
    // selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step with
    // findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_wyfx, "field 'tvWyfx' and method 'onViewClicked'");
    target.tvWyfx = Utils.castView(view, R.id.tv_wyfx, "field 'tvWyfx'", TextView.class);
    view2131624522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wyhd, "field 'tvWyhd' and method 'onViewClicked'");
    target.tvWyhd = Utils.castView(view, R.id.tv_wyhd, "field 'tvWyhd'", TextView.class);
    view2131624523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_px, "field 'tvPx' and method 'onViewClicked'");
    target.tvPx = Utils.castView(view, R.id.tv_px, "field 'tvPx'", TextView.class);
    view2131624524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.srlHd = Utils.findRequiredViewAsType(source, R.id.srl_hd, "field 'srlHd'", SwipeRefreshLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlayTitleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'rlayTitleBg'", RelativeLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    // A second unbind throws here instead of touching an activity whose bindings are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;
    target.imgSdvHead = null;
    target.tvWyfx = null;
    target.tvWyhd = null;
    target.tvPx = null;
    target.rvAnswer = null;
    target.tvNum = null;
    target.tvContent = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.srlHd = null;
    target.imgBack = null;
    target.ivR = null;
    target.tvR = null;
    target.llRight = null;
    target.rlayTitleBg = null;
    target.lTitle = null;
    target.tvDel = null;

    // The listeners are detached through the saved references because the activity's fields were
    // nulled just above.
    view2131624370.setOnClickListener(null);
    view2131624370 = null;
    view2131624522.setOnClickListener(null);
    view2131624522 = null;
    view2131624523.setOnClickListener(null);
    view2131624523 = null;
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
  }
}
