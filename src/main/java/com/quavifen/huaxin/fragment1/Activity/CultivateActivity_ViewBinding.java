/*
 * Binds CultivateActivity's layout views to its fields and sends clicks on the two author labels,
 * the main button, the courseware row, the back row and the share row to its onViewClicked(View),
 * using ButterKnife's lookup helpers. Every lookup is required, so the layout must contain each id
 * with a matching view type or construction fails. unbind may run only once; afterwards the fields
 * are null and no listener still references the activity.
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

public class CultivateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CultivateActivity target;

  /**
   * Views that carry a listener are kept separately so unbind can detach them; llay_back and
   * ll_right exist only here and not as activity fields.
   */
  private View tvAuthorView;

  private View tvAuthor2View;

  private View tvWybmView;

  private View llKjllView;

  private View llayBackView;

  private View llRightView;

  @UiThread
  public CultivateActivity_ViewBinding(CultivateActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CultivateActivity_ViewBinding(final CultivateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    // The view is looked up once and reused for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    tvAuthorView = view;
    // Each listener passes the clicked view, which onViewClicked switches on by id; the debouncing
    // base class drops a click that follows another too quickly.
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
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    // The view must be the com.tencent.smtt.sdk WebView class to match the activity field, or the
    // cast fails.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_wybm, "field 'tvWybm' and method 'onViewClicked'");
    target.tvWybm = Utils.castView(view, R.id.tv_wybm, "field 'tvWybm'", TextView.class);
    tvWybmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom is bound as a field only and gets no click listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kjll, "field 'llKjll' and method 'onViewClicked'");
    target.llKjll = Utils.castView(view, R.id.ll_kjll, "field 'llKjll'", LinearLayout.class);
    llKjllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and share rows only get click listeners and have no activity field.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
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
    CultivateActivity target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.imgShow = null;
    target.tvAuthor = null;
    target.tvAuthor2 = null;
    target.tvDepartment = null;
    target.tvProfessional = null;
    target.tvDate = null;
    target.tvPlace = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.tvWybm = null;
    target.llBottom = null;
    target.tvBt = null;
    target.tvTime = null;
    target.tvNum = null;
    target.llKjll = null;

    // Detaching the listeners releases the activity reference that each anonymous listener holds.
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    tvAuthor2View.setOnClickListener(null);
    tvAuthor2View = null;
    tvWybmView.setOnClickListener(null);
    tvWybmView = null;
    llKjllView.setOnClickListener(null);
    llKjllView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
