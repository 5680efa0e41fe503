/*
 * Connects MainFragmentActivity's annotated fields and its tab click handler to the views in its
 * layout, and disconnects them in unbind. The constructor looks up each required view by id and
 * fails with the field name in the message if the view is missing or has the wrong type. The four
 * tab containers also get a debounced listener that forwards to target.onClick. They are kept in
 * view1..view4 so that unbind can remove those listeners. unbind nulls every field and can run
 * only once.
 */
package com.quavifen.huaxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragmentActivity_ViewBinding implements Unbinder {
  private MainFragmentActivity target;

  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole view hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.tvIco1 = Utils.findRequiredViewAsType(source, R.id.tv_ico1, "field 'tvIco1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    View view;
    // The lookup message names both the field and onClick, because this view is used for both.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onClick'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    view1 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the current one, so a rapid double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIco2 = Utils.findRequiredViewAsType(source, R.id.tv_ico2, "field 'tvIco2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onClick'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIco3 = Utils.findRequiredViewAsType(source, R.id.tv_ico3, "field 'tvIco3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onClick'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIco4 = Utils.findRequiredViewAsType(source, R.id.tv_ico4, "field 'tvIco4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onClick'");
    target.llTab4 = Utils.castView(view, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main_fragmnt, "field 'llMain'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentActivity target = this.target;
    // A second unbind throws instead of silently acting on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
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
    target.llMain = null;
    target.llBottom = null;

    // Listeners are removed through view1..view4 because the target's own fields were already set
    // to null above.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }

  /**
   * The tab containers are held only so that unbind can clear their click listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;
}
