/*
 * Assigns HistoryGatherItemFragment's list, container, name text and refresh layout from the given
 * root view. No listeners are attached, so unbind only nulls the four fields and the stored
 * target. A second unbind throws IllegalStateException.
 */
package com.quavifen.huaxin.fragment3.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the list, its container, the name line and the refresh layout from the inflated view.
 * A missing id or wrong view type throws at bind time.
 */
public class HistoryGatherItemFragment_ViewBinding implements Unbinder {
  private HistoryGatherItemFragment target;

  @UiThread
  public HistoryGatherItemFragment_ViewBinding(HistoryGatherItemFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another class.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", SwipeMenuRecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGatherItemFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails fast instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views when its view is destroyed.
    target.rvMain = null;
    target.llMain = null;
    target.tvName = null;
    target.srlRefresh = null;
  }
}
