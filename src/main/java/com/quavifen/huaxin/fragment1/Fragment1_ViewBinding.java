/*
 * Connects Fragment1's views to its fields using ButterKnife helpers, given the fragment and the
 * root view to search. The constructor looks up each id in source and casts the view to the
 * field's type. Twelve of these views also get a debounced click listener that passes the clicked
 * view to target.onViewClicked, so that single method must tell them apart by view. Each clickable
 * view is also kept in a private field here, which unbind uses to remove its listener after
 * clearing every fragment field. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.quavifen.huaxin.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.library.banner.BannerLayout;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
   */
  private Fragment1 target;

  /**
   * Each ...ClickView field keeps one clickable view. unbind nulls the fragment's own fields
   * before it removes the listeners, so without these fields it could not reach the views.
   */
  private View llPaihang1ClickView;

  private View llPaihang2ClickView;

  private View etSearchClickView;

  private View llSearchClickView;

  private View tvMoreNewsClickView;

  private View tvMoreTrainClickView;

  private View tvMoreRecommendClickView;

  private View tvMoreNewestClickView;

  private View llScanClickView;

  private View rlMsgClickView;

  private View imgSearchClickView;

  private View tvMoreGuifanClickView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", BannerLayout.class);
    target.rvIndexPaihang = Utils.findRequiredViewAsType(source, R.id.rv_index_paihang, "field 'rvIndexPaihang'", RecyclerView.class);
    target.rvIndexAnniu = Utils.findRequiredViewAsType(source, R.id.rv_index_anniu, "field 'rvIndexAnniu'", RecyclerView.class);
    target.rvIndexZhibo = Utils.findRequiredViewAsType(source, R.id.rv_index_zhibo, "field 'rvIndexZhibo'", RecyclerView.class);
    target.rvIndexZixun = Utils.findRequiredViewAsType(source, R.id.rv_index_zixun, "field 'rvIndexZixun'", RecyclerView.class);
    target.rvIndexPeixun = Utils.findRequiredViewAsType(source, R.id.rv_index_peixun, "field 'rvIndexPeixun'", RecyclerView.class);
    target.rvIndexTuijian = Utils.findRequiredViewAsType(source, R.id.rv_index_tuijian, "field 'rvIndexTuijian'", RecyclerView.class);
    target.rvIndexShangxian = Utils.findRequiredViewAsType(source, R.id.rv_index_shangxian, "field 'rvIndexShangxian'", RecyclerView.class);
    // For clickable views, the lookup and the cast are two steps, so the same view object can be
    // stored in the fragment field and in this binding's click field.
    view = Utils.findRequiredView(source, R.id.ll_paihang1, "field 'llPaihang1' and method 'onViewClicked'");
    target.llPaihang1 = Utils.castView(view, R.id.ll_paihang1, "field 'llPaihang1'", LinearLayout.class);
    llPaihang1ClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is passed on unchanged. All twelve listeners call this same method, so Fragment1 must
        // choose its action from v.
        target.onViewClicked(v);
      }
    });
    // Plain lookups do not depend on one another, so this one can sit between the two ll_paihang
    // bindings.
    target.rvIndexPaihang2 = Utils.findRequiredViewAsType(source, R.id.rv_index_paihang2, "field 'rvIndexPaihang2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_paihang2, "field 'llPaihang2' and method 'onViewClicked'");
    target.llPaihang2 = Utils.castView(view, R.id.ll_paihang2, "field 'llPaihang2'", LinearLayout.class);
    llPaihang2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view is reused for every clickable view. It must be saved into its click field
    // before the next findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups like these get no listener and no click field; unbind only nulls them.
    target.tvNoNumber = Utils.findRequiredViewAsType(source, R.id.tv_no_number, "field 'tvNoNumber'", TextView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvNoNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_no_number2, "field 'tvNoNumber2'", TextView.class);
    target.tvNoInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_no_info2, "field 'tvNoInfo2'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_news, "field 'tvMoreNews' and method 'onViewClicked'");
    target.tvMoreNews = Utils.castView(view, R.id.tv_more_news, "field 'tvMoreNews'", TextView.class);
    tvMoreNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "field 'tvMoreTrain' and method 'onViewClicked'");
    target.tvMoreTrain = Utils.castView(view, R.id.tv_more_train, "field 'tvMoreTrain'", TextView.class);
    tvMoreTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onViewClicked'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    tvMoreRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_newest, "field 'tvMoreNewest' and method 'onViewClicked'");
    target.tvMoreNewest = Utils.castView(view, R.id.tv_more_newest, "field 'tvMoreNewest'", TextView.class);
    tvMoreNewestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_scan must be a LinearLayout in the layout, or the cast throws while binding.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_msg is cast to RelativeLayout. If the layout changes its type, binding fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNoRank = Utils.findRequiredViewAsType(source, R.id.img_no_rank, "field 'imgNoRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.imgNoRank2 = Utils.findRequiredViewAsType(source, R.id.img_no_rank2, "field 'imgNoRank2'", ImageView.class);
    target.tvMsgNun = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNun'", TextView.class);
    // The SwipeRefreshLayout comes from the support library, so the layout must declare that same
    // class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_guifan, "field 'tvMoreGuifan' and method 'onViewClicked'");
    target.tvMoreGuifan = Utils.castView(view, R.id.tv_more_guifan, "field 'tvMoreGuifan'", TextView.class);
    tvMoreGuifanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. After it, every field that unbind clears has been set.
    target.rvIndexGuifan = Utils.findRequiredViewAsType(source, R.id.rv_index_guifan, "field 'rvIndexGuifan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a repeated unbind hits the null check
    // and throws instead of touching a stale fragment.
    Fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds views from this layout after unbind.
    target.recyclerBanner = null;
    target.rvIndexPaihang = null;
    target.rvIndexAnniu = null;
    target.rvIndexZhibo = null;
    target.rvIndexZixun = null;
    target.rvIndexPeixun = null;
    target.rvIndexTuijian = null;
    target.rvIndexShangxian = null;
    target.llPaihang1 = null;
    target.rvIndexPaihang2 = null;
    target.llPaihang2 = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvNoNumber = null;
    target.tvNoInfo = null;
    target.tvNoNumber2 = null;
    target.tvNoInfo2 = null;
    target.llMain = null;
    target.tvMoreNews = null;
    target.tvMoreTrain = null;
    target.tvMoreRecommend = null;
    target.tvMoreNewest = null;
    target.llScan = null;
    target.rlMsg = null;
    target.imgNoRank = null;
    target.tvRank = null;
    target.imgNoRank2 = null;
    target.tvMsgNun = null;
    target.srlRefresh = null;
    target.imgSearch = null;
    target.tvMoreGuifan = null;
    target.rvIndexGuifan = null;

    // Listeners are removed through the saved click views because the fragment fields above are
    // already null. Each listener captures target, so a listener left in place would keep the
    // fragment reachable from its view.
    llPaihang1ClickView.setOnClickListener(null);
    llPaihang1ClickView = null;
    llPaihang2ClickView.setOnClickListener(null);
    llPaihang2ClickView = null;
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    tvMoreNewsClickView.setOnClickListener(null);
    tvMoreNewsClickView = null;
    tvMoreTrainClickView.setOnClickListener(null);
    tvMoreTrainClickView = null;
    tvMoreRecommendClickView.setOnClickListener(null);
    tvMoreRecommendClickView = null;
    tvMoreNewestClickView.setOnClickListener(null);
    tvMoreNewestClickView = null;
    llScanClickView.setOnClickListener(null);
    llScanClickView = null;
    rlMsgClickView.setOnClickListener(null);
    rlMsgClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    // The constructor sets all twelve click fields, so none of these calls needs a null check.
    tvMoreGuifanClickView.setOnClickListener(null);
    tvMoreGuifanClickView = null;
  }
}
