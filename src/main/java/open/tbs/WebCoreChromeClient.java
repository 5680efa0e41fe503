package open.tbs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page's loading progress on the given bar (hidden once loaded) and, when the screen
 * was opened without a title, shows the page's own title in the action bar.
 */
public class WebCoreChromeClient extends WebChromeClient {
    private Activity mActivity;
    private ProgressBar mProgressBar;
    private String mTitle;

    public WebCoreChromeClient(Activity activity) {
        this.mActivity = activity;
    }

    public WebCoreChromeClient(Activity activity, ProgressBar progressBar, String title) {
        this.mActivity = activity;
        this.mProgressBar = progressBar;
        this.mTitle = title;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mProgressBar != null && TextUtils.isEmpty(mTitle)) {
            mActivity.setTitle(title);
        }
    }
}
