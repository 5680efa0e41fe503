package open.tbs;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

/**
 * The "APP" object of the X5 pages: resize(height) is called when a page has loaded, so a
 * WebView placed inside a scrolling screen takes the page's height.
 */
public class WebCoreJsInterface {
    private Activity mActivity;
    private WebView mWebView;

    public WebCoreJsInterface(Activity activity) {
        this.mActivity = activity;
    }

    public WebCoreJsInterface(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void resize(final float height) {
        if (mWebView == null) {
            return;
        }
        // Called on the JavaScript thread; the page height is in CSS pixels.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
                lp.height = (int) (height * mActivity.getResources().getDisplayMetrics().density);
                mWebView.setLayoutParams(lp);
            }
        });
    }
}
