package open.tbs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Keeps http(s) links inside the given WebView and hands other links (tel:, sms:, mailto: ...) to
 * the apps that handle them.
 */
public class WebCoreClient extends WebViewClient {
    private Activity mActivity;
    private WebView mWebView;

    public WebCoreClient(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            mWebView.loadUrl(url);
        } else {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; ignore it.
            }
        }
        return true;
    }
}
