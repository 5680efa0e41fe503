/*
 * Connects CourseFragment's @BindView fields to views found by id under the given root view, and
 * routes clicks on both author TextViews to onViewClicked. unbind undoes all of this. The root
 * must contain every listed id. unbind may run only once per binding.
 */
package com.quavifen.huaxin.fragment1.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.tencent.smtt.sdk.WebView;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View tvAuthorView;
  private View tvAuthor2View;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type. The quoted field text is used in that error message.
    target.imgStars = Utils.findRequiredViewAsType(source, R.id.img_stars, "field 'imgStars'", ImageView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Each author view is looked up once and then used for both the field and the click listener.
    // It is also stored so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    tvAuthorView = view;
    // DebouncingOnClickListener filters out repeated taps before calling onViewClicked, which
    // tells the two authors apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author2, "field 'tvAuthor2' and method 'onViewClicked'");
    target.tvAuthor2 = Utils.castView(view, R.id.tv_author2, "field 'tvAuthor2'", TextView.class);
    tvAuthor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.llAuther = Utils.findRequiredViewAsType(source, R.id.ll_auther, "field 'llAuther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing target first makes any later
    // call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.imgStars = null;
    target.tvCredits = null;
    target.tvNum = null;
    target.tvAuthor = null;
    target.tvAuthor2 = null;
    target.tvDepartment = null;
    target.tvDate = null;
    target.tvProfessional = null;
    target.tvCourseTitle = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.llAuther = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    tvAuthor2View.setOnClickListener(null);
    tvAuthor2View = null;
  }
}
