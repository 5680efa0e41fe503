/*
 * Connects a LiveWebActivity's views to its fields using ButterKnife helpers, and later
 * disconnects them. The constructor looks up each view by id in the source view and assigns it to
 * the activity. It also gives the ll_left view a debounced click listener that calls
 * onViewClicked. unbind reverses this exactly once: it nulls the five activity fields, removes the
 * listener, and throws if it is called again.
 */
package com.quavifen.huaxin.Pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class LiveWebActivity_ViewBinding implements Unbinder {
  private LiveWebActivity target;

  /**
   * Kept so that unbind can still reach this view and remove its click listener after llLeft has
   * been nulled.
   */
  private View llLeftClickView;

  @UiThread
  public LiveWebActivity_ViewBinding(LiveWebActivity target) {
    // Without a given source view, every lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWebActivity_ViewBinding(final LiveWebActivity target, View source) {
    this.target = target;

    View view;
    target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopMain = Utils.findRequiredViewAsType(source, R.id.rl_top_main, "field 'rlTopMain'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWebActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewToolbar = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.rlTopMain = null;
    target.rootView = null;

    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
  }
}
