/*
 * Links LearnActivity's fields to the views found by id under a root view. It gives six views a
 * debounced click listener that calls the activity's onViewClicked(View). The constructor must run
 * on the UI thread after the activity's layout is in place, because each lookup throws if its id
 * or class is absent. unbind clears the activity's fields first and then detaches and drops the
 * six listeners. A second unbind throws instead of running again.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds LearnActivity's title bar, tabs, pager and bottom bar, and sends six clickable views to
 * onViewClicked(View). unbind() reverses both.
 */
public class LearnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind knows the bindings were
   * already cleared.
   */
  private LearnActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * detach their listeners. ll_link and llay_back_tab have no activity field at all.
   */
  private View viewLlayBack;

  private View viewLlKjll;

  private View viewLlStxc;

  private View viewTvKsxx;

  private View viewLlLink;

  private View viewLlayBackTab;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    // The decor view is the root of the whole window, so this form finds the ids only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted text only names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The view is looked up once and then cast, so the same instance backs both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    viewLlayBack = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset is posted to the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onViewClicked must tell the views apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.rlayTitleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'rlayTitleBg'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_learn, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kjll, "field 'llKjll' and method 'onViewClicked'");
    target.llKjll = Utils.castView(view, R.id.ll_kjll, "field 'llKjll'", LinearLayout.class);
    viewLlKjll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbCollect = Utils.findRequiredViewAsType(source, R.id.sb_collect, "field 'sbCollect'", ShineButton.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stxc, "field 'llStxc' and method 'onViewClicked'");
    target.llStxc = Utils.castView(view, R.id.ll_stxc, "field 'llStxc'", LinearLayout.class);
    viewLlStxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksxx, "field 'tvKsxx' and method 'onViewClicked'");
    target.tvKsxx = Utils.castView(view, R.id.tv_ksxx, "field 'tvKsxx'", TextView.class);
    viewTvKsxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_link and llay_back_tab are clickable only; they have no field.
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onViewClicked'");
    viewLlLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back_tab, "method 'onViewClicked'");
    viewLlayBackTab = view;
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
    LearnActivity target = this.target;
    // Failing here stops a repeated unbind from calling setOnClickListener on view references that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's hold on views that may outlive it.
    target.toolbar = null;
    target.appbar = null;
    target.llayBack = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivR = null;
    target.imgShow = null;
    target.rlayTitleBg = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.rlActivity = null;
    target.imgBack = null;
    target.llKjll = null;
    target.sbCollect = null;
    target.tvCollect = null;
    target.llStxc = null;
    target.tvKsxx = null;
    target.llBottom = null;

    // Removing each listener matters because the anonymous listeners capture the activity and
    // would otherwise keep it reachable from these views.
    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewLlKjll.setOnClickListener(null);
    viewLlKjll = null;
    viewLlStxc.setOnClickListener(null);
    viewLlStxc = null;
    viewTvKsxx.setOnClickListener(null);
    viewTvKsxx = null;
    viewLlLink.setOnClickListener(null);
    viewLlLink = null;
    viewLlayBackTab.setOnClickListener(null);
    viewLlayBackTab = null;
  }
}
