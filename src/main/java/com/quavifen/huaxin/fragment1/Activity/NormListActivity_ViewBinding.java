/*
 * Connects NormListActivity's annotated view fields to the views in its layout, and routes clicks
 * on the back image and the right-hand search button to onViewClicked. The constructor looks up
 * each view by id and fails if any is absent or of another type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind then clears every field and may be called only
 * once.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class NormListActivity_ViewBinding implements Unbinder {
  private NormListActivity target;

  private View imgBackView;

  private View llRightView;

  @UiThread
  public NormListActivity_ViewBinding(NormListActivity target) {
    // With no explicit root, the activity's window decor view is searched, so this form is used
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormListActivity_ViewBinding(final NormListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not finish the activity or open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayBack = Utils.findRequiredViewAsType(source, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayTitleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'rlayTitleBg'", RelativeLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvClickSearch = Utils.findRequiredViewAsType(source, R.id.tv_click_search, "field 'tvClickSearch'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormListActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llayBack = null;
    target.tvTitle = null;
    target.ivR = null;
    target.llRight = null;
    target.rlayTitleBg = null;
    target.lTitle = null;
    target.etSearch = null;
    target.tvClickSearch = null;
    target.rvMain = null;

    // The listeners capture the activity, so they are removed from the stored views to stop those
    // views holding it after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
