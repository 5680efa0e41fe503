/*
 * Binds EvaluationFragment's six annotated views from the source view and fails if any is missing
 * or has the wrong type. Clicks on rv_number, tv_wypj and tv_wytw are routed to the fragment's
 * onViewClicked. unbind clears the fields, detaches those listeners and works only once.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rvNumberView;

  private View tvWypjView;

  private View tvWytwView;

  @UiThread
  public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_number, "field 'rvNumber' and method 'onViewClicked'");
    target.rvNumber = Utils.castView(view, R.id.rv_number, "field 'rvNumber'", TextView.class);
    rvNumberView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wypj, "field 'tvWypj' and method 'onViewClicked'");
    target.tvWypj = Utils.castView(view, R.id.tv_wypj, "field 'tvWypj'", TextView.class);
    tvWypjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.rvEvaluation2 = Utils.findRequiredViewAsType(source, R.id.rv_evaluation2, "field 'rvEvaluation2'", RecyclerView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wytw, "field 'tvWytw' and method 'onViewClicked'");
    target.tvWytw = Utils.castView(view, R.id.tv_wytw, "field 'tvWytw'", TextView.class);
    tvWytwView = view;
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
    EvaluationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNumber = null;
    target.tvWypj = null;
    target.rvEvaluation = null;
    target.rvEvaluation2 = null;
    target.imgStar = null;
    target.tvWytw = null;

    // Detaching the listeners drops their hold on the fragment, which they reach through the final
    // target parameter.
    rvNumberView.setOnClickListener(null);
    rvNumberView = null;
    tvWypjView.setOnClickListener(null);
    tvWypjView = null;
    tvWytwView.setOnClickListener(null);
    tvWytwView = null;
  }
}
