/*
 * Connects PdfActivity's @BindView fields and its ll_left click handler to the views of the
 * inflated layout, and undoes that link on unbind. The constructor looks up each id under the
 * source view, checks its type and writes it into the activity's package-visible field. unbind
 * clears those fields and the click listener, and calling it a second time throws.
 */
package open.tbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.huaxin.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  /**
   * This reference is kept so unbind can detach the click listener after the activity's field has
   * been cleared.
   */
  private View llLeftView;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // Searches the whole window, starting at its decor view, so every id in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
    // One lookup serves both the llLeft field and the click binding, so the view is fetched
    // without a type and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores rapid repeated taps, so finish is not called several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopMain = Utils.findRequiredViewAsType(source, R.id.rl_top_main, "field 'rlTopMain'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind fail fast instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.remotePdfRoot = null;
    target.webviewToolbar = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.rlTopMain = null;
    target.appbar = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
