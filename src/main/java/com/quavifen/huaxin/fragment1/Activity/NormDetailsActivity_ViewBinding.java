/*
 * Connects NormDetailsActivity's annotated fields to views found under a root view. Clicks on the
 * back button, the file link and the add button all go to the one onViewClicked(View), which
 * switches on the view id. The three clickable views are also kept in their own fields, so unbind
 * can detach their listeners after it clears the activity's fields. Each lookup fails with an
 * error naming the field when the view is missing or has the wrong type, and unbind may run only
 * once.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class NormDetailsActivity_ViewBinding implements Unbinder {
  private NormDetailsActivity target;

  /**
   * Saved clickable views; needed because unbind nulls the matching target fields before it
   * removes their listeners.
   */
  private View llLeftView;

  private View tvClickView;

  private View tvAddView;

  @UiThread
  public NormDetailsActivity_ViewBinding(NormDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormDetailsActivity_ViewBinding(final NormDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The clicked view is passed on, so onViewClicked can tell the three sources apart by id;
    // debouncing ignores repeat clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBzh = Utils.findRequiredViewAsType(source, R.id.tv_bzh, "field 'tvBzh'", TextView.class);
    // tvFbsj and tvGkdw are bound even though init hides them, so they must still be present in
    // the layout.
    target.tvFbsj = Utils.findRequiredViewAsType(source, R.id.tv_fbsj, "field 'tvFbsj'", TextView.class);
    target.tvSssj = Utils.findRequiredViewAsType(source, R.id.tv_sssj, "field 'tvSssj'", TextView.class);
    target.tvBzzt = Utils.findRequiredViewAsType(source, R.id.tv_bzzt, "field 'tvBzzt'", TextView.class);
    target.tvQcdw = Utils.findRequiredViewAsType(source, R.id.tv_qcdw, "field 'tvQcdw'", TextView.class);
    target.tvGkdw = Utils.findRequiredViewAsType(source, R.id.tv_gkdw, "field 'tvGkdw'", TextView.class);
    target.tvBzzy = Utils.findRequiredViewAsType(source, R.id.tv_bzzy, "field 'tvBzzy'", TextView.class);
    // Looked up as a plain View first so the listener can be attached and the view saved, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInput is bound without a listener; its text is read only when the add button is clicked.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormDetailsActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views once unbinding is
    // done.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.tvBzh = null;
    target.tvFbsj = null;
    target.tvSssj = null;
    target.tvBzzt = null;
    target.tvQcdw = null;
    target.tvGkdw = null;
    target.tvBzzy = null;
    target.tvClick = null;
    target.etInput = null;
    target.tvAdd = null;
    target.rvMain = null;

    // Listeners are removed through the saved views, since the matching target fields were just
    // cleared.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
