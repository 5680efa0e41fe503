/*
 * Wires the views of a fragment's inflated layout into the fragment's fields and sends clicks to
 * its one onViewClicked handler, then undoes all of it in unbind. The constructor looks up each
 * view by id under the given root, casts it to the field's declared type and stores it on the
 * target. Clickable views also get a debouncing listener and are kept in this binder's own fields.
 * Every lookup is a required one, so a layout lacking any of these ids fails at construction.
 * unbind may be called once; after it the fragment holds no view references and no bound view
 * keeps a listener pointing back at it.
 */
package com.quavifen.huaxin.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binder as already
   * unbound.
   */
  private Fragment4 target;

  /**
   * Each ...ClickView field keeps a view that received a listener so unbind can detach it; there
   * is one for each of the fourteen clickable views, including four that have no field on the
   * fragment.
   */
  private View imgScreenClickView;

  private View tvCkxqClickView;

  private View tvRvTitleClickView;

  private View tvRvTitle2ClickView;

  private View llFocusClickView;

  private View llFansClickView;

  private View llGoldClickView;

  private View tvZhouClickView;

  private View tvNianClickView;

  private View tvJiClickView;

  private View rlRightClickView;

  private View llRight2ClickView;

  private View rlGjlClickView;

  private View llPersonalClickView;

  /**
   * Must run on the main thread. source is the root the ids are searched under, so it must already
   * be inflated; the results are written straight into the target's fields.
   */
  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with a message built from the quoted
    // description, when the id is absent or the view is not of the given class, so a layout change
    // fails here rather than as a later null.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
    // For clickable fields the lookup and the cast are split: the untyped view is kept for the
    // listener and unbind, and the cast copy goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.img_screen, "field 'imgScreen' and method 'onViewClicked'");
    target.imgScreen = Utils.castView(view, R.id.img_screen, "field 'imgScreen'", ImageView.class);
    imgScreenClickView = view;
    // Every clickable view shares the same handler, so onViewClicked has to branch on the passed
    // view's id. DebouncingOnClickListener drops a click that arrives before the last accepted
    // click from any such listener has been re-enabled on the main thread, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind clears every listener and
        // not just the fields.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckxq, "field 'tvCkxq' and method 'onViewClicked'");
    target.tvCkxq = Utils.castView(view, R.id.tv_ckxq, "field 'tvCkxq'", TextView.class);
    tvCkxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rv_title, "field 'tvRvTitle' and method 'onViewClicked'");
    target.tvRvTitle = Utils.castView(view, R.id.tv_rv_title, "field 'tvRvTitle'", TextView.class);
    tvRvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rv_title2, "field 'tvRvTitle2' and method 'onViewClicked'");
    target.tvRvTitle2 = Utils.castView(view, R.id.tv_rv_title2, "field 'tvRvTitle2'", TextView.class);
    tvRvTitle2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRvTitle = Utils.findRequiredViewAsType(source, R.id.ll_rv_title, "field 'llRvTitle'", LinearLayout.class);
    target.llRvTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_rv_title2, "field 'llRvTitle2'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tvXf'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvXb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tvXb'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold, "field 'llGold' and method 'onViewClicked'");
    target.llGold = Utils.castView(view, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    llGoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRvTitle3 = Utils.findRequiredViewAsType(source, R.id.ll_rv_title3, "field 'llRvTitle3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nian, "field 'tvNian' and method 'onViewClicked'");
    target.tvNian = Utils.castView(view, R.id.tv_nian, "field 'tvNian'", TextView.class);
    tvNianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXfName = Utils.findRequiredViewAsType(source, R.id.tv_xf_name, "field 'tvXfName'", TextView.class);
    target.llTeamName = Utils.findRequiredViewAsType(source, R.id.ll_team_name, "field 'llTeamName'", LinearLayout.class);
    target.llPaimingTitle = Utils.findRequiredViewAsType(source, R.id.ll_paiming_title, "field 'llPaimingTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ji, "field 'tvJi' and method 'onViewClicked'");
    target.tvJi = Utils.castView(view, R.id.tv_ji, "field 'tvJi'", TextView.class);
    tvJiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four ids have no fragment field: they are looked up only to attach the click
    // handler, and the description string names just the method, so the error message says so.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right2, "method 'onViewClicked'");
    llRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gjl, "method 'onViewClicked'");
    rlGjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    llPersonalClickView = view;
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
    Fragment4 target = this.target;
    // A second call throws instead of passing quietly, since the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and then cleared, so the rest of the method works on the
    // local while the binder already counts as unbound.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping those
    // views alive; fragment code that reads these fields after unbind sees null.
    target.imgSdvHead = null;
    target.llHead = null;
    target.rvMy = null;
    target.imgScreen = null;
    target.tvCkxq = null;
    target.tvRvTitle = null;
    target.tvRvTitle2 = null;
    target.llRvTitle = null;
    target.llRvTitle2 = null;
    target.tvName = null;
    target.tvXf = null;
    target.tvFans = null;
    target.tvXb = null;
    target.tvGz = null;
    target.tvMsgNum = null;
    target.llFocus = null;
    target.llFans = null;
    target.llGold = null;
    target.llRvTitle3 = null;
    target.tvZhou = null;
    target.tvNian = null;
    target.tvXfName = null;
    target.llTeamName = null;
    target.llPaimingTitle = null;
    target.tvJi = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // class; the order of these pairs does not matter.
    imgScreenClickView.setOnClickListener(null);
    imgScreenClickView = null;
    tvCkxqClickView.setOnClickListener(null);
    tvCkxqClickView = null;
    tvRvTitleClickView.setOnClickListener(null);
    tvRvTitleClickView = null;
    tvRvTitle2ClickView.setOnClickListener(null);
    tvRvTitle2ClickView = null;
    llFocusClickView.setOnClickListener(null);
    llFocusClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
    llGoldClickView.setOnClickListener(null);
    llGoldClickView = null;
    tvZhouClickView.setOnClickListener(null);
    tvZhouClickView = null;
    tvNianClickView.setOnClickListener(null);
    tvNianClickView = null;
    tvJiClickView.setOnClickListener(null);
    tvJiClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    llRight2ClickView.setOnClickListener(null);
    llRight2ClickView = null;
    rlGjlClickView.setOnClickListener(null);
    rlGjlClickView = null;
    llPersonalClickView.setOnClickListener(null);
    llPersonalClickView = null;
  }
}
