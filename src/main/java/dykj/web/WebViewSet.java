/*
 * Prepares a WebView for ordinary pages and loads a url into it.
 */
package dykj.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewSet {

    /**
     * 设置 WebView 的属性并在其中打开 url，页面内的链接也在它里面打开
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void SetViewAttribute(String url, WebView webView) {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // With overview mode, the page is laid out at its own viewport width and zoomed out to fit
        // the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
