/*
 * Connects a LoginActivity to the views of its layout: the constructor looks up eight views by id
 * and stores them in the activity's fields, then hangs one click listener on each of seven views,
 * all forwarding to target.onViewClicked, which receives the clicked view and so can tell them
 * apart by id. The clickable views are also kept here so unbind can detach their listeners and
 * clear the activity's fields. unbind may run once per binding; a second call throws.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener; they
   * are set in the constructor and nulled in unbind.
   */
  private View viewLlayBack;

  private View viewTvClickLogin;

  private View viewTvForget;

  private View viewTvRegisterStaff;

  private View viewTvRegisterExternal;

  private View viewTvSendCode;

  private View viewTvClickNext;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, so every id must already be in the content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type, so a layout change fails as soon as the screen binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send-code view is both a field and a click source, so it is looked up once, cast into
    // the field, and then given a listener like the six click-only views below.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // The debouncing listener lets one click through and drops further clicks until it re-enables
    // itself on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    viewLlayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_login, "method 'onViewClicked'");
    viewTvClickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_staff, "method 'onViewClicked'");
    viewTvRegisterStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_external, "method 'onViewClicked'");
    viewTvRegisterExternal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_next, "method 'onViewClicked'");
    viewTvClickNext = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a repeated unbind
    // throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llLogin = null;
    target.etAccount = null;
    target.etPassword = null;
    target.llRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Removing each listener drops the views' hold on the anonymous listeners, which capture the
    // activity.
    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewTvClickLogin.setOnClickListener(null);
    viewTvClickLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegisterStaff.setOnClickListener(null);
    viewTvRegisterStaff = null;
    viewTvRegisterExternal.setOnClickListener(null);
    viewTvRegisterExternal = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvClickNext.setOnClickListener(null);
    viewTvClickNext = null;
  }
}
