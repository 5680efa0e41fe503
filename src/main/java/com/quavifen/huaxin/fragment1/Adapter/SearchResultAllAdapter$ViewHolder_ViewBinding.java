/*
 * Binds a search-result holder's five text views by id from a source view and releases them later.
 * The constructor fills the fields, and unbind nulls them once per binding.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class SearchResultAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAllAdapter.ViewHolder target;

  @UiThread
  public SearchResultAllAdapter$ViewHolder_ViewBinding(SearchResultAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not a TextView. Its quoted argument names the field in that message.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Since target is nulled here, a second unbind fails at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.tvTypeName = null;
    target.tvTitleName = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.tvStatusName = null;
  }
}
