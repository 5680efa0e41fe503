/*
 * Connects WebCoreActivity's @BindView fields and its ll_left click handler to the views of the
 * inflated layout, and undoes that link on unbind. The constructor finds each id under the source
 * view, checks its type and assigns the activity's package-visible field. unbind nulls those
 * fields and detaches the click listener, and throws if called twice.
 */
package open.tbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;
import com.tencent.smtt.sdk.WebView;

public class WebCoreActivity_ViewBinding implements Unbinder {
  private WebCoreActivity target;

  /**
   * This reference is kept so unbind can remove the click listener after the activity's field is
   * cleared.
   */
  private View llLeftView;

  @UiThread
  public WebCoreActivity_ViewBinding(WebCoreActivity target) {
    // Searches from the window's decor view, so every id in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCoreActivity_ViewBinding(final WebCoreActivity target, View source) {
    this.target = target;

    View view;
    target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    // ButterKnife throws if the id is missing or the view is not a TBS WebView, and the quoted
    // text names the field in the message.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.contentWebCore = Utils.findRequiredViewAsType(source, R.id.content_web_core, "field 'contentWebCore'", RelativeLayout.class);
    // One lookup feeds both the llLeft field and the click binding, so the view is fetched untyped
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops rapid repeated taps, so onViewClicked is not called several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopMain = Utils.findRequiredViewAsType(source, R.id.rl_top_main, "field 'rlTopMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCoreActivity target = this.target;
    // Clearing target first makes a second unbind fail fast before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewToolbar = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.contentWebCore = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.rlTopMain = null;

    // The listener is removed so the view no longer refers back to the activity through the click
    // handler.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
