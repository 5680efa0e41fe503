/*
 * Binds an exam-section holder's title, count and nested RecyclerView by id from a source view.
 * unbind releases the three fields and may run only once per binding.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class PopExamLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopExamLeftAdapter.ViewHolder target;

  @UiThread
  public PopExamLeftAdapter$ViewHolder_ViewBinding(PopExamLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The nested list must be a RecyclerView with id rv_main, otherwise the lookup fails when the
    // binding is built.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopExamLeftAdapter.ViewHolder target = this.target;
    // Clearing target just after this check makes a repeated unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNumber = null;
    target.rvMain = null;
  }
}
