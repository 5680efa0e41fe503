/*
 * Wires ReadingProtocolActivity's webview and tv_click views to its fields and routes debounced
 * clicks on tv_click to onViewClicked; unbind undoes all of it and may run only once.
 */
package com.quavifen.huaxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class ReadingProtocolActivity_ViewBinding implements Unbinder {
  private ReadingProtocolActivity target;

  private View viewTvClick;

  @UiThread
  public ReadingProtocolActivity_ViewBinding(ReadingProtocolActivity target) {
    // Looks the views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingProtocolActivity_ViewBinding(final ReadingProtocolActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view or a wrong type throws instead of leaving the field null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    viewTvClick = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives right after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingProtocolActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvClick = null;

    // Removing the listener drops its reference to the activity.
    viewTvClick.setOnClickListener(null);
    viewTvClick = null;
  }
}
