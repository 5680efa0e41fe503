/*
 * Binds the email screen's five views into the activity's fields and sends three clicks (send
 * code, submit and back) to its onViewClicked handler; unbind reverses all of it. The back control
 * has no field on the activity, so it only gets a listener.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ChangeBindEmailActivity_ViewBinding implements Unbinder {
  private ChangeBindEmailActivity target;

  private View tvSendCodeClickView;

  private View tvClickNextClickView;

  private View llayBackClickView;

  @UiThread
  public ChangeBindEmailActivity_ViewBinding(ChangeBindEmailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindEmailActivity_ViewBinding(final ChangeBindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The send button is both a field and a click target, so the untyped view is kept in
    // tvSendCodeClickView for unbind while the cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    // All three listeners call the same method, and the activity branches on the view id.
    // Debouncing drops taps that arrive before the last accepted click has been re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_next, "field 'tvClickNext' and method 'onViewClicked'");
    target.tvClickNext = Utils.castView(view, R.id.tv_click_next, "field 'tvClickNext'", TextView.class);
    tvClickNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackClickView = view;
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
    ChangeBindEmailActivity target = this.target;
    // Valid once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNumber = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tvClickNext = null;

    // Clearing the listeners removes the anonymous classes' hold on the activity, so the views do
    // not keep it reachable.
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    tvClickNextClickView.setOnClickListener(null);
    tvClickNextClickView = null;
    llayBackClickView.setOnClickListener(null);
    llayBackClickView = null;
  }
}
