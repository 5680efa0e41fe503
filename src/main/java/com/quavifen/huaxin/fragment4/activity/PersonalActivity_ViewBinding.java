/*
 * Resolves PersonalActivity's views by id from a root view, checks each against its field's type
 * and assigns it directly into the activity's field. The single-argument constructor takes the
 * activity's window decor view as that root, so the content view must already be set. Each
 * click-bound view is also kept in a private field here, which is the only handle unbind() has for
 * removing its listener. Construction and unbind() are marked for the UI thread, and a bound
 * instance can be unbound only once.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PersonalActivity's profile header, tabs and pager, and sends the back, follow and private
 * letter areas to onViewClicked(View). unbind() reverses both.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View viewLlayBack;

  private View viewLlFocus;

  private View viewLlPrivate;

  /**
   * Uses the whole window as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or holds another view type, with the quoted field
    // name in the message. A layout change therefore fails at bind time instead of showing up
    // later as a null.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the llayBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    viewLlayBack = view;
    // Debounced: a repeat tap that arrives before the previous click has been dispatched is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // ll_focus also gets both a field and a click handler; onViewClicked tells the areas apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    viewLlFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llUsertype = Utils.findRequiredViewAsType(source, R.id.ll_usertype, "field 'llUsertype'", LinearLayout.class);
    // ll_private is clickable only; it has no field.
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onViewClicked'");
    viewLlPrivate = view;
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
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above rather than run twice.
    this.target = null;

    target.viewpager = null;
    target.llayBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.imgSdvHead = null;
    target.tvNickname = null;
    target.tvDepartment = null;
    target.tvFans = null;
    target.llFocus = null;
    target.coordinator = null;
    target.llHead = null;
    target.tvFocus = null;
    target.llUsertype = null;

    // Listeners are removed through the saved views, because ll_private has no activity field and
    // the other fields were already nulled above.
    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewLlFocus.setOnClickListener(null);
    viewLlFocus = null;
    viewLlPrivate.setOnClickListener(null);
    viewLlPrivate = null;
  }
}
