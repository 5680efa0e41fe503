/*
 * Connects LearnFragment's list and swipe-refresh fields to their views by id when bound, and
 * nulls them on unbind.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  @UiThread
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rvLearn = Utils.findRequiredViewAsType(source, R.id.rv_learn, "field 'rvLearn'", RecyclerView.class);
    target.srlLearn = Utils.findRequiredViewAsType(source, R.id.srl_learn, "field 'srlLearn'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLearn = null;
    target.srlLearn = null;
  }
}
