/*
 * Connects the four TextView fields of MessagesListAdapter.ViewHolder to views found by id inside
 * a row view, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class. Unbind may run only once.
 */
package com.quavifen.huaxin.fragment4.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class MessagesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesListAdapter.ViewHolder target;

  @UiThread
  public MessagesListAdapter$ViewHolder_ViewBinding(MessagesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvReply = null;
  }
}
