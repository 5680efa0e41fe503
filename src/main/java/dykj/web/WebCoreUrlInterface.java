/*
 * Routes navigation in a plain WebView. An http or https link stays in the same view: it is first
 * passed to WebCoreJsInterface.keepOnSite with the screen's url extra and "APP", then loaded.
 * Every other scheme goes to the system as an ACTION_VIEW intent. The wait dialog is closed
 * whenever a page finishes loading.
 */
package dykj.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页的跳转：http/https 在本页面打开(其他网站的网页不能使用本应用的接口)，tel:、sms: 等交给系统；页面载入完成后关闭等待框
 */
public class WebCoreUrlInterface extends WebViewClient {
    private Activity mActivity;
    private ProgressDialog waitdialog;

    public WebCoreUrlInterface(Activity activity, WebView webView, ProgressDialog waitdialog) {
        this.mActivity = activity;
        this.waitdialog = waitdialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            WebCoreJsInterface.keepOnSite(mActivity, view, url, mActivity.getIntent().getStringExtra("url"), "APP");
            view.loadUrl(url);
            return true;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // 没有能打开该地址的应用
        }
        // Returns true even when no app accepted the link, so the WebView never tries to load a
        // non-web scheme itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (waitdialog != null && waitdialog.isShowing()) {
            waitdialog.dismiss();
        }
    }
}
