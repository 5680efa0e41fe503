/*
 * Fills the line, name text and main layout fields of a WheelAdapter row holder from a given row
 * view, and sets them back to null on unbind.
 */
package open.wheel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

public class WheelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WheelAdapter.ViewHolder target;

  @UiThread
  public WheelAdapter$ViewHolder_ViewBinding(WheelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the source view. viewLine stays a plain View,
    // while the other two are cast to TextView and LinearLayout.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.llMain = null;
  }
}
