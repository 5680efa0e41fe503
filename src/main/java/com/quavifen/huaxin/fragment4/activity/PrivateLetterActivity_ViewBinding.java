/*
 * Binds PrivateLetterActivity's title and content fields from a root view, and sends clicks on the
 * back area and the send button to onViewClicked. Neither click view has a field in the activity,
 * so both are kept here for unbind(). unbind() nulls the two fields and removes both listeners,
 * and it may run only once.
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

public class PrivateLetterActivity_ViewBinding implements Unbinder {
  private PrivateLetterActivity target;

  private View viewLlayBack;

  private View viewTvClickSend;

  @UiThread
  public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
    // The window decor view as root covers the activity's whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterActivity_ViewBinding(final PrivateLetterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    viewLlayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_send, "method 'onViewClicked'");
    viewTvClickSend = view;
    // The debouncing listener drops a second tap that is delivered before the first has been
    // handled, which damps double taps on send.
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
    PrivateLetterActivity target = this.target;
    // After the first unbind() target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;

    viewLlayBack.setOnClickListener(null);
    viewLlayBack = null;
    viewTvClickSend.setOnClickListener(null);
    viewTvClickSend = null;
  }
}
