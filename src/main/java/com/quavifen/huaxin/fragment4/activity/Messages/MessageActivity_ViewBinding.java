/*
 * Binds MessageActivity's title, tab labels, list and refresh layout from a root view, and routes
 * clicks on the two tabs and the back area to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as the root. unbind() nulls the fields and detaches the three
 * listeners, and it may run only once.
 */
package com.quavifen.huaxin.fragment4.activity.Messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The click views are kept apart from the activity's fields so unbind() can remove their
   * listeners; llay_back has no field in the activity.
   */
  private View viewLlayBack;

  private View viewTvLetter;

  private View viewTvSystem;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves as both the field and the click source, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_letter, "field 'tvLetter' and method 'onViewClicked'");
    target.tvLetter = Utils.castView(view, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    viewTvLetter = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the earlier one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onViewClicked'");
    target.tvSystem = Utils.castView(view, R.id.tv_system, "field 'tvSystem'", TextView.class);
    viewTvSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    viewLlayBack = view;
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
    MessageActivity target = this.target;
    // A second unbind() throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLetter = null;
    target.tvSystem = null;
    target.rvMain = null;
    target.srlMain = null;

    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewTvLetter.setOnClickListener(null);
    viewTvLetter = null;
    viewTvSystem.setOnClickListener(null);
    viewTvSystem = null;
  }
}
