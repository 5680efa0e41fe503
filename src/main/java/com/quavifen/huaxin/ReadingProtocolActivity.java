/*
 * Shows the user agreement page in an smtt WebView and closes when the confirm view is tapped. The
 * "type" extra it was started with is handed back unchanged in a RESULT_OK result, so the caller
 * receives the value it sent.
 */
package com.quavifen.huaxin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.huaxin.Pub.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import open.tbs.WebCoreChromeClient;
import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

public class ReadingProtocolActivity extends AppCompatActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_click)
    TextView tvClick;
    /**
     * Caller's "type" extra, 0 if absent; returned as is on confirm.
     */
    private int type;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏为白色
         Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ReadingProtocolActivity.this.getResources().getColor(R.color.white));
        BaseActivity.setAndroidNativeLightStatusBar(this, true);
        setContentView(R.layout.activity_reading_protocol);
        // Binding must follow setContentView so webview and tvClick exist.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initWebview();

    }


    private void initWebview() {
        webview.loadUrl("https://learning.example/M/Agreement.aspx");
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//默认
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath("/data/data/com.quavifen.huaxin/databases/");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportMultipleWindows(true);
        // With wide viewport and overview mode on, the page is laid out at its own width and
        // zoomed out to fit the screen.
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach WebCoreJsInterface through the "APP" object.
        webview.addJavascriptInterface(new WebCoreJsInterface(this), "APP");

        webview.setWebViewClient(new WebCoreClient(this, webview));
        webview.setWebChromeClient(new WebCoreChromeClient(this));
    }


    @OnClick(R.id.tv_click)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        // The result carries the same type the screen was started with.
        setResult(RESULT_OK, intent);
        finish();
    }
}
