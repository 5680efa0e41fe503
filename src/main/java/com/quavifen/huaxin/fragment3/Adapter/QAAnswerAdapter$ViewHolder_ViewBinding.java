/*
 * Connects each view field of QAAnswerAdapter.ViewHolder to the view with the matching id inside
 * an item layout, and clears those fields again on unbind. ButterKnife.bind in that holder's
 * constructor finds this class by name and runs this constructor once per bind. After that, unbind
 * may be called at most once.
 */
package com.quavifen.huaxin.fragment3.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.sackcentury.shinebuttonlib.ShineButton;

public class QAAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private QAAnswerAdapter.ViewHolder target;

  @UiThread
  public QAAnswerAdapter$ViewHolder_ViewBinding(QAAnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent or has another type, it throws an exception naming the quoted field, so the layout
    // must contain all thirteen ids.
    target.tvContentWt = Utils.findRequiredViewAsType(source, R.id.tv_content_wt, "field 'tvContentWt'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.sbCollect = Utils.findRequiredViewAsType(source, R.id.sb_collect, "field 'sbCollect'", ShineButton.class);
    target.tvNumberSum = Utils.findRequiredViewAsType(source, R.id.tv_Number_Sum, "field 'tvNumberSum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderHot = Utils.findRequiredViewAsType(source, R.id.tv_order_hot, "field 'tvOrderHot'", TextView.class);
    target.rvChildview = Utils.findRequiredViewAsType(source, R.id.rv_childview, "field 'rvChildview'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAAnswerAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
    target.tvContentWt = null;
    target.tvType = null;
    target.llType = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDel = null;
    target.tvNumber = null;
    target.sbCollect = null;
    target.tvNumberSum = null;
    target.tvOrderTime = null;
    target.tvOrderHot = null;
    target.rvChildview = null;
    target.llMain = null;
  }
}
