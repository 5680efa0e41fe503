/*
 * Wires ResetPasswordActivity to its layout. The constructor finds each view by id and stores the
 * typed views in the activity's fields. It also attaches click listeners to the send-code, submit
 * and back views, and each listener forwards to onViewClicked. Those three views are kept here so
 * unbind can later detach their listeners. unbind clears the fields and listeners and may run only
 * once per binding.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View tvSendCodeView;
    private View tvClickView;
    private View llayBackView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source; the quoted text names the
        // field or method in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tv_send_code is both a field and a click target, so it is found as a plain View, cast
        // separately and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClickNext' and method 'onViewClicked'");
        target.tvClickNext = Utils.castView(view, R.id.tv_click, "field 'tvClickNext'", TextView.class);
        tvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llay_back has no field in the activity; only its listener is set, and the view is kept
        // just so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
        llayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Because target is nulled right after this check, a second unbind fails here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.etPassword = null;
        target.etPassword2 = null;
        target.tvClickNext = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvClickView.setOnClickListener(null);
        tvClickView = null;
        llayBackView.setOnClickListener(null);
        llayBackView = null;
    }
}
