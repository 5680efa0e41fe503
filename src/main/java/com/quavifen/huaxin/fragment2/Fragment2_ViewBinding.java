/*
 * Attaches Fragment2's annotated views to the inflated layout and sends taps on the search, reset
 * and clear views to onViewClicked. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind also nulls every bound field, and it can run only once.
 */
package com.quavifen.huaxin.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  /**
   * The search view kept here lets unbind detach its listener; the two fields below do the same
   * for reset and clear.
   */
  private View view7f09012d;

  private View view7f090152;

  private View view7f0900df;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    // Looked up once as a plain View, so one reference serves the typed field, the listener and
    // the kept view.
    view = Utils.findRequiredView(source, R.id.ll_click_search, "field 'llClickSearch' and method 'onViewClicked'");
    target.llClickSearch = Utils.castView(view, R.id.ll_click_search, "field 'llClickSearch'", LinearLayout.class);
    view7f09012d = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap has
    // been handled, so a quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.llClickSearch = null;
    target.llReset = null;
    target.imgClear = null;

    // The listeners hold the fragment passed to the constructor, so detaching them stops taps from
    // reaching it after unbind.
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
