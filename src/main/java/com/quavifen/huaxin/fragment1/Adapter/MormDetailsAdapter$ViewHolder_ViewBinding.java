/*
 * Binds a comment-row holder's four views by id from a source view and clears them again. The
 * constructor fills the fields, and unbind sets them back to null once per binding.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class MormDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MormDetailsAdapter.ViewHolder target;

  @UiThread
  public MormDetailsAdapter$ViewHolder_ViewBinding(MormDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not an
    // ImageView. The quoted field name appears in that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MormDetailsAdapter.ViewHolder target = this.target;
    // target is set to null just below, so any second call to unbind stops here rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvBody = null;
  }
}
