/*
 * Binds ExamActivity's views from a root view into the activity's fields and routes clicks on five
 * of them to onViewClicked; unbind undoes both. The one-argument constructor passes the window's
 * decor view as the root, and the two-argument constructor looks up each id in order. A missing id
 * or wrong view type fails inside that lookup through Utils. The five clickable views are also
 * held here so unbind can still detach their listeners after it has cleared the activity's fields.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private ExamActivity target;

  /**
   * Held apart from target's fields because unbind nulls those fields first but still needs these
   * views to remove their click listeners.
   */
  private View llLeftView;
  private View llBrowseView;
  private View tvClickUpView;
  private View tvClickNextView;
  private View tvClickErrorView;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Utils raises if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // All five listeners call the same onViewClicked with the clicked view, so that method must
    // tell them apart by view id; the debouncing base class filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_browse, "field 'llBrowse' and method 'onViewClicked'");
    target.llBrowse = Utils.castView(view, R.id.ll_browse, "field 'llBrowse'", LinearLayout.class);
    llBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_up, "field 'tvClickUp' and method 'onViewClicked'");
    target.tvClickUp = Utils.castView(view, R.id.tv_click_up, "field 'tvClickUp'", TextView.class);
    tvClickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_next, "field 'tvClickNext' and method 'onViewClicked'");
    target.tvClickNext = Utils.castView(view, R.id.tv_click_next, "field 'tvClickNext'", TextView.class);
    tvClickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_error, "field 'tvClickError' and method 'onViewClicked'");
    target.tvClickError = Utils.castView(view, R.id.tv_click_error, "field 'tvClickError'", TextView.class);
    tvClickErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'tvTitleQuestion'", TextView.class);
    target.tvNoNow = Utils.findRequiredViewAsType(source, R.id.tv_no_now, "field 'tvNoNow'", TextView.class);
    target.tvNoEnd = Utils.findRequiredViewAsType(source, R.id.tv_no_end, "field 'tvNoEnd'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleExam = Utils.findRequiredViewAsType(source, R.id.tv_title_exam, "field 'tvTitleExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind reaches this with target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the instance counts as unbound from here on.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rvMain = null;
    target.llBrowse = null;
    target.tvClickUp = null;
    target.tvClickNext = null;
    target.tvClickError = null;
    target.llMain = null;
    target.tvPercent = null;
    target.tvTimeEnd = null;
    target.tvTitleQuestion = null;
    target.tvNoNow = null;
    target.tvNoEnd = null;
    target.tvTitleName = null;
    target.tvTitleExam = null;

    // Each anonymous listener holds target, so removing it stops the view from keeping a reference
    // to the activity after unbinding.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llBrowseView.setOnClickListener(null);
    llBrowseView = null;
    tvClickUpView.setOnClickListener(null);
    tvClickUpView = null;
    tvClickNextView.setOnClickListener(null);
    tvClickNextView = null;
    tvClickErrorView.setOnClickListener(null);
    tvClickErrorView = null;
  }
}
