/*
 * Connects LiveMsgActivity to its layout by filling four view fields (title text, title bar, list
 * and refresh layout) from a source view tree. A click on llay_back calls the no-argument
 * onViewClicked(). unbind() clears the fields and the listener, and a second call throws.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class LiveMsgActivity_ViewBinding implements Unbinder {
  private LiveMsgActivity target;

  /**
   * Keeps the llay_back view so unbind() can remove its listener.
   */
  private View view2131296583;

  @UiThread
  public LiveMsgActivity_ViewBinding(LiveMsgActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMsgActivity_ViewBinding(final LiveMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    target.srlFans = Utils.findRequiredViewAsType(source, R.id.srl_fans, "field 'srlFans'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMsgActivity target = this.target;
    // Guards against a second unbind(), because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lTitle = null;
    target.rvFans = null;
    target.srlFans = null;

    // Removing the listener drops the reference from the view back to the activity.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
