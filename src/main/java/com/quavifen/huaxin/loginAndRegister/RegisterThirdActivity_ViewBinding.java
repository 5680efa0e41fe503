/*
 * Binds RegisterThirdActivity to its layout for ButterKnife. The constructor fills the activity's
 * eleven view fields by ID and routes clicks on the next and back views to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners again, and the two clickable
 * views are kept in fields so their listeners can be removed then.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class RegisterThirdActivity_ViewBinding implements Unbinder {
  private RegisterThirdActivity target;

  private View viewClickNext;

  private View viewBack;

  @UiThread
  public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target) {
    // The decor view is the root of the whole window, so the lookups cover the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHui1 = Utils.findRequiredViewAsType(source, R.id.tv_hui1, "field 'tvHui1'", TextView.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    target.ivIco1 = Utils.findRequiredViewAsType(source, R.id.iv_ico1, "field 'ivIco1'", ImageView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
    target.ivIco2 = Utils.findRequiredViewAsType(source, R.id.iv_ico2, "field 'ivIco2'", ImageView.class);
    target.tvHui3 = Utils.findRequiredViewAsType(source, R.id.tv_hui3, "field 'tvHui3'", TextView.class);
    target.tvRed3 = Utils.findRequiredViewAsType(source, R.id.tv_red3, "field 'tvRed3'", TextView.class);
    target.ivIco3 = Utils.findRequiredViewAsType(source, R.id.iv_ico3, "field 'ivIco3'", ImageView.class);
    // The next view is looked up once, cast into tvClickNext, and kept in viewClickNext for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_click_next, "field 'tvClickNext' and method 'onViewClicked'");
    target.tvClickNext = Utils.castView(view, R.id.tv_click_next, "field 'tvClickNext'", TextView.class);
    viewClickNext = view;
    // Debouncing drops extra clicks until the main thread re-enables them, so one tap posts one
    // 注册成功 event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    // The back view is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    viewBack = view;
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
    RegisterThirdActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHui1 = null;
    target.tvRed1 = null;
    target.ivIco1 = null;
    target.tvRed2 = null;
    target.ivIco2 = null;
    target.tvHui3 = null;
    target.tvRed3 = null;
    target.ivIco3 = null;
    target.tvClickNext = null;
    target.tvTs = null;

    // Listeners hold target, so they are removed to stop the views keeping the finished activity
    // reachable.
    viewClickNext.setOnClickListener(null);
    viewClickNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
