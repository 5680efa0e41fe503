/*
 * Assigns ContentFragment.rvContent from the given root view. unbind clears that field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

/**
 * Binds rvContent from the layout. Construction throws if the layout has no R.id.rv_content.
 */
public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  @UiThread
  public ContentFragment_ViewBinding(ContentFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFragment target = this.target;
    // A null target means unbind already ran; failing fast reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
