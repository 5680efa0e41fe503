/*
 * Binds CreditsActivity's title, list, refresh layout and header views, and sends clicks on
 * ll_right and llay_back to its onViewClicked(View). llay_back only receives a listener and is not
 * stored on the activity. Both clicked views are kept here so that unbind can remove their
 * listeners. unbind nulls the six activity fields and throws if it is called a second time.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  /**
   * Holds the ll_right view so unbind can detach its listener.
   */
  private View view2131296415;

  /**
   * Holds the llay_back view so unbind can detach its listener.
   */
  private View view2131296720;

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsActivity_ViewBinding(final CreditsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCredits = Utils.findRequiredViewAsType(source, R.id.rv_credits, "field 'rvCredits'", RecyclerView.class);
    target.srlCredits = Utils.findRequiredViewAsType(source, R.id.srl_credits, "field 'srlCredits'", SwipeRefreshLayout.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'tvR'", TextView.class);
    // Looked up and then cast, so one instance serves as both the llRight field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    view2131296720 = view;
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
    CreditsActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCredits = null;
    target.srlCredits = null;
    target.tvR = null;
    target.llRight = null;
    target.ivR = null;

    // Detaching the listeners drops the reference to the activity that they captured.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
