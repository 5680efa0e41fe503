/*
 * Connects DemoWheelActivity's wheelProvince field to its view, and clears it again on unbind.
 */
package open.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.tzg.wheelrecyclerView.WRView;

public class DemoWheelActivity_ViewBinding implements Unbinder {
  private DemoWheelActivity target;

  @UiThread
  public DemoWheelActivity_ViewBinding(DemoWheelActivity target) {
    // The search starts from the window's decor view, so it covers the whole activity layout. The
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoWheelActivity_ViewBinding(DemoWheelActivity target, View source) {
    this.target = target;

    // Fails if no view with this id is found, and names the field in the error.
    target.wheelProvince = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'wheelProvince'", WRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoWheelActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelProvince = null;
  }
}
