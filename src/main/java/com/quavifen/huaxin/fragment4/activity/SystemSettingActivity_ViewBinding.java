/*
 * Binds SystemSettingActivity's title, avatar, phone and email views from a root view. Clicks on
 * the back, avatar, phone, email and logout areas go to the single onViewClicked method, which
 * tells them apart by id. None of the five click views has a field in the activity, so each is
 * kept here for unbind(). unbind() runs only once: it nulls the four fields and removes and drops
 * all five listeners.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Saved only so unbind() can reach this view to remove its listener; the other four click views
   * below follow the same pattern.
   */
  private View viewLlayBack;

  private View viewLlHead;

  private View viewLlMoblie;

  private View viewLlEmail;

  private View viewTvLogout;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Takes the window decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws when the id is absent or holds another view type, naming the
    // field in the message.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.tvMoblie = Utils.findRequiredViewAsType(source, R.id.tv_moblie, "field 'tvMoblie'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    viewLlayBack = view;
    // Debounced: a repeat tap that arrives before the earlier click is handled is dropped, and
    // this applies across all five areas.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moblie, "method 'onViewClicked'");
    viewLlMoblie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    viewLlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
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
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind() fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.imgSdvHead = null;
    target.tvMoblie = null;
    target.tvEmail = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlMoblie.setOnClickListener(null);
    viewLlMoblie = null;
    viewLlEmail.setOnClickListener(null);
    viewLlEmail = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
