/*
 * Connects SearchResultAllActivity's four annotated fields to views found in the source view, and
 * sends taps on the left area to its argument-less onViewClicked. The left view is also stored
 * here so unbind can detach its listener. unbind then nulls every field and throws if it is called
 * a second time.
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

public class SearchResultAllActivity_ViewBinding implements Unbinder {
  private SearchResultAllActivity target;

  private View view2131296580;

  @UiThread
  public SearchResultAllActivity_ViewBinding(SearchResultAllActivity target) {
    // Uses the decor view as the root, so ll_left, tv_title, ll_right and rv_main must exist in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultAllActivity_ViewBinding(final SearchResultAllActivity target, View source) {
    this.target = target;

    View view;
    // ll_left is both a bound field and a click target, hence the combined description used in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can remove the listener after the activity's field is cleared.
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so this target needs no id check.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllActivity target = this.target;
    // The null check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rvMain = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
