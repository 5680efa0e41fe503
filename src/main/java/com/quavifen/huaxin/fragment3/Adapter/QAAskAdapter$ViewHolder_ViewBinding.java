/*
 * Connects the nine view fields of QAAskAdapter.ViewHolder to the views with the same ids in an
 * item layout, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * creates one instance per bind.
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

public class QAAskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind.
   */
  private QAAskAdapter.ViewHolder target;

  @UiThread
  public QAAskAdapter$ViewHolder_ViewBinding(QAAskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type. The count id here is tv_number_sum, all lower case.
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumberSum = Utils.findRequiredViewAsType(source, R.id.tv_number_sum, "field 'tvNumberSum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderHot = Utils.findRequiredViewAsType(source, R.id.tv_order_hot, "field 'tvOrderHot'", TextView.class);
    target.rvChildview = Utils.findRequiredViewAsType(source, R.id.rv_childview, "field 'rvChildview'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAAskAdapter.ViewHolder target = this.target;
    // Because target is cleared first, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tvDel = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNumberSum = null;
    target.tvOrderTime = null;
    target.tvOrderHot = null;
    target.rvChildview = null;
    target.llMain = null;
  }
}
