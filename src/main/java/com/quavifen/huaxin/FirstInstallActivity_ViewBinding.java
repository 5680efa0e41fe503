/*
 * Wires FirstInstallActivity to its layout by looking up five views by id into the activity's
 * fields. It gives the three text views click listeners that all call onViewClicked, which tells
 * them apart by id. The clickable views are kept so unbind can detach their listeners and null
 * every field, after which the binding cannot be used again.
 */
package com.quavifen.huaxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstInstallActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call detects this and throws.
     */
    private FirstInstallActivity target;

    private View tvAgreementView;
    private View tvClickDisagreeView;
    private View tvClickAgreeView;

    @UiThread
    public FirstInstallActivity_ViewBinding(FirstInstallActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstInstallActivity_ViewBinding(final FirstInstallActivity target, View source) {
        this.target = target;

        View view;
        // Throws, using the quoted description, if the id is absent from the layout or the view is
        // not of the given type.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        // Kept only so unbind can later remove the listener from this view.
        tvAgreementView = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables clicks, so a quick double tap on agree does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_disagree, "field 'tvClickDisagree' and method 'onViewClicked'");
        target.tvClickDisagree = Utils.castView(view, R.id.tv_click_disagree, "field 'tvClickDisagree'", TextView.class);
        tvClickDisagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_agree, "field 'tvClickAgree' and method 'onViewClicked'");
        target.tvClickAgree = Utils.castView(view, R.id.tv_click_agree, "field 'tvClickAgree'", TextView.class);
        tvClickAgreeView = view;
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
        FirstInstallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as used even if a later step fails.
        this.target = null;

        target.llMain = null;
        target.rvMain = null;
        target.tvAgreement = null;
        target.tvClickDisagree = null;
        target.tvClickAgree = null;

        // Removing the listener drops the anonymous class, and with it the view's reference to the
        // activity.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvClickDisagreeView.setOnClickListener(null);
        tvClickDisagreeView = null;
        tvClickAgreeView.setOnClickListener(null);
        tvClickAgreeView = null;
    }
}
