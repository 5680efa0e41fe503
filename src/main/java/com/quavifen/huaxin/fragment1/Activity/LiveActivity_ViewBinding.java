/*
 * Wires LiveActivity to its layout: it fills the activity's view fields from a source view tree
 * and sends clicks on six views to target.onViewClicked(View), then undoes both in unbind(). Each
 * clickable view is also kept in a field of its own, because unbind() has to reach those views
 * again to detach their listeners. Lookups throw an exception naming the field or method when a
 * required view is missing or has the wrong type. The constructor must run first, and unbind() may
 * run only once after it.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null here means the bindings have already been cleared.
   */
  private LiveActivity target;

  /**
   * This field and the five View fields after it each hold one clicked view, so unbind() can
   * remove that view's listener without looking it up again.
   */
  private View view2131296824;

  private View view2131296548;

  private View view2131296552;

  private View view2131296843;

  private View view2131296583;

  private View view2131296655;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // With no source view given, the window's decor view is used, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, with the quoted description in its message, rather
    // than leaving the field null when the view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click source is found once as a plain View; it is then
    // cast for the field and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_wybm, "field 'tvWybm' and method 'onViewClicked'");
    target.tvWybm = Utils.castView(view, R.id.tv_wybm, "field 'tvWybm'", TextView.class);
    view2131296824 = view;
    // The clicked view is passed on, so onViewClicked can tell which of the six sources fired,
    // presumably by its id. DebouncingOnClickListener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author2, "field 'tvAuthor2' and method 'onViewClicked'");
    target.tvAuthor2 = Utils.castView(view, R.id.tv_author2, "field 'tvAuthor2'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    // The WebView type here is the one imported from com.tencent.smtt.sdk, not
    // android.webkit.WebView, so the layout must declare that class.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kjll, "field 'llKjll' and method 'onViewClicked'");
    target.llKjll = Utils.castView(view, R.id.ll_kjll, "field 'llKjll'", LinearLayout.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llay_back and ll_right only trigger the click method; LiveActivity has no field for them, so
    // only their listener fields are set.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view2131296655 = view;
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
    // The target is copied to a local before the field is cleared, so the statements below can
    // still reach the activity.
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding on to the old view hierarchy.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvWybm = null;
    target.imgShow = null;
    target.tvAuthor = null;
    target.tvAuthor2 = null;
    target.tvDepartment = null;
    target.tvType = null;
    target.tvProfessional = null;
    target.tvDate = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.tvLiveTitle = null;
    target.tvTime = null;
    target.tvNum = null;
    target.llKjll = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
