/*
 * Shows one WebView page named by the launching Intent inside a SwipeBackActivity, with an
 * optional header button that opens a second page in a new instance of this screen. onCreate runs
 * InitData, InitView and InitSet in that order: Intent values first, then the header and views
 * that use them, then WebView settings and the first load. On API 19 and above the status bar
 * becomes translucent and the header is padded below it. The inner chrome client switches between
 * the page and a fullscreen landscape video container, sharing xCustomView and xCustomViewCallback
 * with inCustomView, hideCustomView and the back key.
 */
package dykj.web;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import dykj.data.DataManager;
import dykj.swipebacklayout.SwipeBackActivity;
import dykj.tool.PUB;
import dykj.tool.getStatusHeight;

@SuppressLint("SetJavaScriptEnabled")
public class WebCoreActivity2 extends SwipeBackActivity {
    private String title = "";
    private String url = "";

    //rlback的右边变量
    //header的右边变量
    private String right_name = "";
    /**
     * Both right_title and right_url must be non-empty for rlHome to get a click listener;
     * right_name is only the header label text.
     */
    private String right_title = "";
    private String right_url = "";

    private WebView webView;
    /**
     * Non-null only while a fullscreen video view is attached; inCustomView and onKeyDown read it
     * as the fullscreen flag.
     */
    private View xCustomView;
    /**
     * Static, so every instance of this class shares one value. This class never assigns it, and
     * InitSet passes its current value to WebCoreUrlInterface.
     */
    public static ProgressDialog waitdialog = null;

    //安卓4.4刷新容器
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private TextView tvTitle, tvBack,tvHome;
    private LinearLayout header = null;
    private RelativeLayout rlBack,rlHome;
    private FrameLayout video_fullView;
    private FrameLayout video_fullView1;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No other soft-input mode is set in this class, so pan stays in effect for the whole
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // InitView needs title and right_name from InitData, and InitSet needs the webView found
        // by InitView, so the order cannot change.
        InitData();
        InitView();
        InitSet();
    }

    //取到intent数据
    private void InitData() {
        title = this.getResources().getString(R.string.app_name);
        try {
            title = this.getIntent().getStringExtra("title");
            url = this.getIntent().getStringExtra("url");
        } catch (Exception e) {
            PUB.tlog.d(e.toString());
        }
        // A missing "title" extra makes getStringExtra return null over the default; this puts the
        // app name back.
        if (title == null) {
            title = this.getResources().getString(R.string.app_name);
        }

        try {
            // Missing extras replace the "" defaults with null, so InitView's equals check then
            // throws.
            right_name = this.getIntent().getStringExtra("right_name");
            right_title = this.getIntent().getStringExtra("right_title");
            right_url = this.getIntent().getStringExtra("right_url");
        } catch (Exception e) {
            PUB.tlog.d(e.toString());
        }
    }

    @SuppressLint("NewApi")
    private void InitView() {
        this.setContentView(R.layout.tool_activity_webview);

        header=(LinearLayout)findViewById(R.id.header);
        rlBack=(RelativeLayout)findViewById(R.id.rlBack);
        rlHome=(RelativeLayout)findViewById(R.id.rlHome);
        rlBack.setVisibility(View.VISIBLE);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvHome= (TextView) findViewById(R.id.tvHome);
        tvHome.setText(right_name);
        tvTitle.setText(title);
        tvHome.setVisibility(View.VISIBLE);

        rlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // If either right extra is null, equals throws and the catch logs it, leaving rlHome
            // without a listener.
            if (!right_title.equals("") && !right_url.equals("")) {
                rlHome.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The launched instance receives only title and url, so its right extras
                        // are null and its own rlHome gets no listener.
                        Intent intent = new Intent(getApplicationContext(), WebCoreActivity2.class);
                        intent.putExtra("title",right_title);
                        intent.putExtra("url", right_url);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            PUB.tlog.d(e);
        }

        // With the translucent-status flag the layout draws under the status bar. The header's top
        // padding is set to the pixel height returned by getStatusHeight.Do so its content sits
        // below it.
        if (DataManager.version >= 19) {
            //状态栏透明，头部留出状态栏高度
            int heightph=getStatusHeight.Do(this);
            findViewById(R.id.header).setPadding(0,heightph,0,0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tvBack = (TextView)findViewById(R.id.tvBack);
            // View.setBackground exists only from API 16, and the NewApi lint is suppressed on
            // this method.
            tvBack.setBackground(this.getResources().getDrawable(R.drawable.top_left_2x));
        tvBack.setVisibility(View.VISIBLE);


        webView = (WebView) findViewById(R.id.webView);
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        video_fullView1 = (FrameLayout) findViewById(R.id.video_fullView1);

        mSwipeRefreshWidget = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container);
        mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            // After a pull, it waits 2000 ms, then clears history, reloads the current URL and
            // stops the spinner.
            public void onRefresh() {
                waitdialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // onDestroy nulls webView, and this delayed runnable can fire afterwards;
                        // returning early skips both the reload and the spinner reset.
                        if (webView == null) {
                            return;
                        }
                        webView.clearHistory();
                        webView.loadUrl(webView.getUrl());
                        mSwipeRefreshWidget.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        mSwipeRefreshWidget.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        //低于4.4始终显示加载条
        if(DataManager.version.intValue()<19) {
            mSwipeRefreshWidget.setRefreshing(true);
        }

    }

    private void InitSet() {
        WebSettings ws = webView.getSettings();

        ws.setBuiltInZoomControls(true); // 設置是否可以放大縮小

        ws.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);

        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);

        ws.setGeolocationEnabled(true);// 启用地理定位
        ws.setGeolocationDatabasePath(getFilesDir().getPath());// 设置定位的数据库路径
        ws.setDomStorageEnabled(true);
        ws.setSupportMultipleWindows(true);
        // These repeat earlier calls and the later value wins, so the wide viewport ends enabled.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);


        // Zoom support and built-in controls end disabled, overriding the
        // setBuiltInZoomControls(true) call above.
        webView.getSettings().setSupportZoom(false);// 觸屏縮放
        webView.getSettings().setBuiltInZoomControls(false);
        // The page sees WebCoreJsInterface as the global APP; on API 17 and above only its
        // @JavascriptInterface methods are exposed.
        webView.addJavascriptInterface(new WebCoreJsInterface(this), "APP");

        // Stored so hideCustomView can call this same client's onHideCustomView.
        xwebchromeclient = new myWebChromeClient();
        webView.setWebChromeClient(xwebchromeclient);

        webView.setWebViewClient(new WebCoreUrlInterface(this, webView, waitdialog));

        webView.loadUrl(url);
    }

    private myWebChromeClient xwebchromeclient;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    public class myWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        // 网页 alert 用原生对话框显示
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)

        {
            // The alert becomes a native dialog and is confirmed at once, so the page script does
            // not block. Returning true suppresses the WebView's default alert.
            new WebCoreJsInterface(WebCoreActivity2.this).Dialogshow(message);
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // 视频播放全屏
        @SuppressLint("NewApi")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {

                @Override
                public void run() {
                }
            };

            // The spinner, fullscreen flag, landscape request and hidden page are set before the
            // check, so they apply even when the new view is declined.
            mSwipeRefreshWidget.setRefreshing(true);
            WebCoreActivity2.this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WebCoreActivity2.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);

            // Only one video view is held: a second request is refused at once through its own
            // callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                // The view and callback are kept for onHideCustomView, which removes the view and
                // notifies the WebView.
                video_fullView.addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
                header.setVisibility(View.GONE);
                video_fullView1.setVisibility(View.VISIBLE);
                video_fullView.setVisibility(View.VISIBLE);
                video_fullView1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        handler.postDelayed(runnable, 3000);

                    }
                });
                handler.postDelayed(runnable, 3000);

            }
        }

        // 视频播放结束
        @Override
        public void onHideCustomView() {

            // A no-op unless a video view is showing, so repeated calls are harmless. Otherwise it
            // reverses onShowCustomView: portrait, fullscreen cleared, containers hidden, page and
            // header shown again.
            if (xCustomView != null) {
                WebCoreActivity2.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                WebCoreActivity2.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Puts the spinner back to InitView's state: spinning below API 19, stopped from
                // 19 on.
                mSwipeRefreshWidget.setRefreshing(DataManager.version.intValue() < 19);

                xCustomView.setVisibility(View.GONE);

// Remove the custom view from its container.
                video_fullView.removeView(xCustomView);
                xCustomView = null;
                video_fullView.setVisibility(View.GONE);
                video_fullView1.setVisibility(View.GONE);

                xCustomViewCallback.onCustomViewHidden();

// Show the content view.
                webView.setVisibility(View.VISIBLE);
                header.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once on first request and reused for every later video load.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(WebCoreActivity2.this);
                xprogressvideo = inflater.inflate(R.layout.progress_video_loading, null);
            }
            return xprogressvideo;
        }
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // Portrait is requested again after the client call, so it applies even when no video view
        // was showing.
        xwebchromeclient.onHideCustomView();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
        this.webView.resumeTimers();
        // A landscape request survives resume, as during fullscreen video; any other request
        // becomes portrait.
        int requestet = this.getRequestedOrientation();
        if (requestet != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers affects all WebViews in the process, so the resumeTimers call in onResume is
        // required.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        video_fullView.removeAllViews();
        // Teardown runs blank page, stop, detach clients, destroy, then null; the null is what the
        // pending refresh runnable checks.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves fullscreen video first and consumes the key; otherwise it blanks the
            // page and finishes.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            webView.loadUrl("about:blank");
            finish();
        }
        // Every key, including back after finish, returns false and skips the superclass, so no
        // key is reported as handled here.
        return false;
    }
}
