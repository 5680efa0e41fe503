/*
 * Binds RegisterSecondOneActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by ID, stores it in the activity's matching field, and routes clicks on the
 * send-code, next and back views to onViewClicked. unbind undoes this, clearing the fields and
 * click listeners so the views and the activity stop referencing each other. The three clickable
 * views are kept in fields of their own because unbind still needs them after the activity's
 * fields have been cleared.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class RegisterSecondOneActivity_ViewBinding implements Unbinder {
  private RegisterSecondOneActivity target;

  private View viewSendCode;

  private View viewClickNext;

  private View viewBack;

  @UiThread
  public RegisterSecondOneActivity_ViewBinding(RegisterSecondOneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondOneActivity_ViewBinding(final RegisterSecondOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the ID is absent
    // or the view has another type, so every ID here must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHui1 = Utils.findRequiredViewAsType(source, R.id.tv_hui1, "field 'tvHui1'", TextView.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    target.ivIco1 = Utils.findRequiredViewAsType(source, R.id.iv_ico1, "field 'ivIco1'", ImageView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
    target.ivIco2 = Utils.findRequiredViewAsType(source, R.id.iv_ico2, "field 'ivIco2'", ImageView.class);
    target.tvHui3 = Utils.findRequiredViewAsType(source, R.id.tv_hui3, "field 'tvHui3'", TextView.class);
    target.ivIco3 = Utils.findRequiredViewAsType(source, R.id.iv_ico3, "field 'ivIco3'", ImageView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once, cast into the
    // field, and kept in viewSendCode.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompanyEmail = Utils.findRequiredViewAsType(source, R.id.ll_company_email, "field 'llCompanyEmail'", LinearLayout.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llEmailVerification = Utils.findRequiredViewAsType(source, R.id.ll_email_verification, "field 'llEmailVerification'", LinearLayout.class);
    target.etBindEmail = Utils.findRequiredViewAsType(source, R.id.et_bind_email, "field 'etBindEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_next, "field 'tvClickNext' and method 'onViewClicked'");
    target.tvClickNext = Utils.castView(view, R.id.tv_click_next, "field 'tvClickNext'", TextView.class);
    viewClickNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBindEmail = Utils.findRequiredViewAsType(source, R.id.ll_bind_email, "field 'llBindEmail'", LinearLayout.class);
    target.llZsxm = Utils.findRequiredViewAsType(source, R.id.ll_zsxm, "field 'llZsxm'", LinearLayout.class);
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // The back view has no field in the activity; it is only a click target, so viewBack is its
    // only holder.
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
    RegisterSecondOneActivity target = this.target;
    // A second unbind fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views of its layout.
    target.tvTitle = null;
    target.tvHui1 = null;
    target.tvRed1 = null;
    target.ivIco1 = null;
    target.tvRed2 = null;
    target.ivIco2 = null;
    target.tvHui3 = null;
    target.ivIco3 = null;
    target.etRealName = null;
    target.etEmail = null;
    target.tvSendCode = null;
    target.llCompanyEmail = null;
    target.etCompany = null;
    target.llCompany = null;
    target.etCode = null;
    target.llEmailVerification = null;
    target.etBindEmail = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.tvClickNext = null;
    target.llBindEmail = null;
    target.llZsxm = null;
    target.tvQr = null;
    target.tvLine = null;

    // Listeners are removed because each one captures target, which would otherwise keep the
    // activity reachable from its views.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewClickNext.setOnClickListener(null);
    viewClickNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
