/*
 * Connects CategoryList2Activity's @BindView fields and its onViewClicked handler to views under a
 * given root. The constructor finds each view by id and stores it in the matching activity field.
 * It also gives the four tab layouts, ll_right and llay_back click listeners that forward to
 * onViewClicked, and keeps its own references to those six views. unbind undoes all of this once:
 * it nulls the activity's fields, removes the six listeners and drops its references. A second
 * call throws.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryList2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private CategoryList2Activity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners. ll_right and llay_back
   * have no field in the activity.
   */
  private View llTab1View;
  private View llTab2View;
  private View llTab3View;
  private View llTab4View;
  private View llRightView;
  private View llayBackView;

  @UiThread
  public CategoryList2Activity_ViewBinding(CategoryList2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryList2Activity_ViewBinding(final CategoryList2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // root or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpager'", ViewPager.class);
    target.tvIco1 = Utils.findRequiredViewAsType(source, R.id.tv_ico1, "field 'tvIco1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks the type
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the last one. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIco2 = Utils.findRequiredViewAsType(source, R.id.tv_ico2, "field 'tvIco2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIco3 = Utils.findRequiredViewAsType(source, R.id.tv_ico3, "field 'tvIco3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIco4 = Utils.findRequiredViewAsType(source, R.id.tv_ico4, "field 'tvIco4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
    target.llTab4 = Utils.castView(view, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'titleBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_right and llay_back are looked up only to attach clicks, so no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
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
    CategoryList2Activity target = this.target;
    // Unbinding twice is an error. Clearing target right after the check is what makes a later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references the view tree.
    target.magicIndicator = null;
    target.viewpager = null;
    target.tvIco1 = null;
    target.tvName1 = null;
    target.llTab1 = null;
    target.tvIco2 = null;
    target.tvName2 = null;
    target.llTab2 = null;
    target.tvIco3 = null;
    target.tvName3 = null;
    target.llTab3 = null;
    target.tvIco4 = null;
    target.tvName4 = null;
    target.llTab4 = null;
    target.titleBg = null;
    target.tvTitle = null;
    target.llBottom = null;

    // Detaching the listeners also drops their hold on the activity through the captured target.
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
