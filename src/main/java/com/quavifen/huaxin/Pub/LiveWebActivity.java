/*
 * Shows a web page inside AgentWeb under a header that adapts to the title. init, called from
 * BaseActivity.onCreate after views are bound, reads "inputurl" and "titlename", picks the header
 * style, then builds a WebView with a JavaScript bridge and loads the URL through AgentWeb. When
 * the page reports its own title the same header choice is made again with that title. Both the
 * custom back area and the toolbar's up arrow finish the screen.
 */
package com.quavifen.huaxin.Pub;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.huaxin.R;
import com.just.agentweb.AgentWeb;

import config.MyApplication;

public class LiveWebActivity extends BaseActivity {
    /**
     * Created in init and handed to AgentWeb, which places it inside rootView.
     */
    private WebView mWebView;

    private AgentWeb mAgentWeb;
    private String mUrl;
    private String mTitle;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_main)
    RelativeLayout rlTopMain;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        mUrl = getIntent().getStringExtra("inputurl");
        mTitle = getIntent().getStringExtra("titlename");
        // Non-empty title: white status bar with dark icons and the custom top bar showing the
        // title; empty title: the toolbar becomes the action bar with an up arrow.
        if (mTitle.length() > 0) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(LiveWebActivity.this.getResources().getColor(R.color.white));
            BaseActivity.setAndroidNativeLightStatusBar(this, true);

            webviewToolbar.setVisibility(View.GONE);
            rlTopMain.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        } else {
            setSupportActionBar(webviewToolbar);
            webviewToolbar.setVisibility(View.VISIBLE);
            rlTopMain.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        }

        // The WebView is built here rather than by AgentWeb so the bridge and the over-scroll
        // setting are in place before the first load.
        mWebView = new WebView(this);
        //设置js交互
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        // 禁止过度滚动
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())//传入AgentWeb的父控件。
                .useDefaultIndicator(ContextCompat.getColor(MyApplication.getInstances(), R.color.colorPrimary), 1)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式 Android 4.2.2 以下会放弃注入对象 ，使用AgentWebView没影响。
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(mUrl); //WebView载入该url地址的页面并显示。

    }


    public class JsInterface {
        //将此方法声明为可供JavaScript调用
        @JavascriptInterface
        public String getToken() {

            return null;
        }
    }

    @Override
    public int setLayout() {
        // Runs inside BaseActivity.onCreate just before setContentView, so the window format is
        // set before the layout is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_web;
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each reported page title switches the header again, so the page title replaces the
            // Intent's title; an empty page title switches to the toolbar.
            if (title.length() > 0) {

                //设置状态栏为白色
                Window window = LiveWebActivity.this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(LiveWebActivity.this.getResources().getColor(R.color.white));
                BaseActivity.setAndroidNativeLightStatusBar(LiveWebActivity.this, true);

                webviewToolbar.setVisibility(View.GONE);
                rlTopMain.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                setSupportActionBar(webviewToolbar);
                //让Toolbar中的左上角小箭头，关联回退事件,默认是显示状态
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
                webviewToolbar.setVisibility(View.VISIBLE);
                rlTopMain.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases AgentWeb's WebView when the screen is destroyed.
        mAgentWeb.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled when there is no title, arrives here as
            // android.R.id.home.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * ViewInterface hooks this screen leaves empty.
     */
    @Override
    public void initLoadStart() {

    }

    @Override
    public void initBindingView(Object binding) {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate has already inflated the layout, bound views and run init by the
        // time it returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
