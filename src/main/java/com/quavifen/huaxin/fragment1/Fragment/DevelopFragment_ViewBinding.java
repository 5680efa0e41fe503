/*
 * Binds the fragment's rv_develop view as a RecyclerView into its rvDevelop field when built with
 * the fragment and its root view; unbind clears that field and the held fragment.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class DevelopFragment_ViewBinding implements Unbinder {
  private DevelopFragment target;

  @UiThread
  public DevelopFragment_ViewBinding(DevelopFragment target, View source) {
    this.target = target;

    target.rvDevelop = Utils.findRequiredViewAsType(source, R.id.rv_develop, "field 'rvDevelop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevelop = null;
  }
}
