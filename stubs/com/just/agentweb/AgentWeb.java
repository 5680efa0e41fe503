// Stand-in for AgentWeb: puts a platform WebView (with a thin progress line and an error page) into a parent view and loads a URL.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Built with the chain with(activity).setAgentWebParent(..).useDefaultIndicator(..)...createAgentWeb().ready().go(url).
 * The page's progress drives the indicator and then goes on to the caller's WebChromeClient (progress and title);
 * a failed main-frame load shows the error layout over the page, and a tap on it (or on its clickId view) reloads.
 */
public class AgentWeb {

    /** STRICT_CHECK only matters below Android 4.2, where injected JS objects are unsafe; both load the same here. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private ViewGroup parent;
    private int index;
    private ViewGroup.LayoutParams layoutParams;
    private int indicatorColor;
    private int indicatorHeightDp;
    private WebChromeClient chromeClient;
    private WebView webView;
    private int errorLayout;
    private int errorClickId;
    private FrameLayout frame;
    private ProgressBar indicator;
    private View errorView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
        this.parent = parent;
        this.index = index;
        this.layoutParams = lp;
        return this;
    }

    /** color of the progress line, height in dp. */
    public AgentWeb useDefaultIndicator(int color, int height) {
        this.indicatorColor = color;
        this.indicatorHeightDp = height;
        return this;
    }

    public AgentWeb setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
        return this;
    }

    public AgentWeb setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public AgentWeb setSecurityType(SecurityType type) {
        return this;
    }

    /** layout shown when the page fails to load; clickId -1 makes the whole layout the reload button. */
    public AgentWeb setMainFrameErrorView(int layoutRes, int clickId) {
        this.errorLayout = layoutRes;
        this.errorClickId = clickId;
        return this;
    }

    /** Adds the web view, the indicator and the (hidden) error view to the parent. */
    public AgentWeb createAgentWeb() {
        if (webView == null) {
            webView = new WebView(activity);
        }
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (errorLayout != 0) {
            errorView = activity.getLayoutInflater().inflate(errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            View reload = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            frame.addView(errorView);
        }
        if (indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.getProgressDrawable().setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeightDp,
                    activity.getResources().getDisplayMetrics());
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        }
        // a copy: the caller may pass the parent's own params, which must not be shared by two views
        parent.addView(frame, index, layoutParams != null ? new ViewGroup.LayoutParams(layoutParams)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** The WebSettings the pages need (scripts, DOM storage) and the clients that feed the indicator and error view. */
    public AgentWeb ready() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chromeClient != null) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }
        });
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** Takes the web view out of its parent and frees it. */
    public void destroy() {
        if (frame != null) {
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            frame.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
