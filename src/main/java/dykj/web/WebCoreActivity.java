/*
 * Hosts one WebView page whose address and header title come from the launching Intent, with an
 * optional header button that opens a second page in a new instance of this same screen. onCreate
 * shows a cancelable loading dialog, then runs InitData, InitView and InitSet in that order:
 * InitView puts the Intent values into the header, and InitSet configures the WebView that
 * InitView found before loading the URL. The inner chrome client swaps the page for a fullscreen
 * landscape video container and back. It shares xCustomView and xCustomViewCallback with
 * inCustomView, hideCustomView and the back key. The lifecycle callbacks pause, resume and finally
 * tear down the WebView.
 */
package dykj.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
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
import dykj.tool.PUB;

@SuppressLint("SetJavaScriptEnabled")
public class WebCoreActivity extends Activity {
    private String title = "";
    private String url = "";

    //rlback的右边变量
    //header的右边变量
    private String right_name = "";
    /**
     * right_title and right_url together decide whether rlHome gets a click listener; right_name
     * is only the label shown in tvHome.
     */
    private String right_title = "";
    private String right_url = "";

    private WebView webView;
    /**
     * Non-null only between onShowCustomView accepting a video view and onHideCustomView removing
     * it, so inCustomView and the back key use it as the fullscreen flag.
     */
    private View xCustomView;
    private Boolean isBool = true;


    //安卓4.4刷新容器
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private TextView tvTitle, tvBack,tvHome;
    private LinearLayout header = null;
    private RelativeLayout rlBack,rlHome;
    private FrameLayout video_fullView;
    private FrameLayout video_fullView1;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has to exist before InitSet runs, because InitSet hands this instance to
        // WebCoreUrlInterface; being cancelable, the back key can close it.
        waitdialog = new ProgressDialog(WebCoreActivity.this,ProgressDialog.THEME_HOLO_LIGHT);
        waitdialog.setMessage("Loading...");
        waitdialog.setIndeterminate(true);
        waitdialog.setCancelable(true);
        waitdialog.show();

        // InitView later sets ADJUST_RESIZE plus STATE_HIDDEN, and the later call replaces this
        // mode, so that is the one left in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // InitData must run first because InitView writes title and right_name into the header.
        // InitView must precede InitSet, which uses the webView it looks up.
        InitData();
        InitView();
        InitSet();
    }

    /**
     * Created in onCreate, shared with WebCoreUrlInterface, dismissed by a pull-to-refresh and by
     * onDestroy.
     */
    public ProgressDialog waitdialog = null;

    //取到intent数据
    private void InitData() {
        title = this.getResources().getString(R.string.app_name);
        try {
            title = this.getIntent().getStringExtra("title");
            url = this.getIntent().getStringExtra("url");
        } catch (Exception e) {
            PUB.tlog.e(e.toString());
        }
        // getStringExtra returns null when the extra is absent, which overwrites the default set
        // above. For example, an Intent without "title" leaves title null here, and this check
        // puts the app name back.
        if (title == null) {
            title = this.getResources().getString(R.string.app_name);
        }

        try {
            // Absent extras turn these fields from "" into null, which matters for the equals
            // check in InitView.
            right_name = this.getIntent().getStringExtra("right_name");
            right_title = this.getIntent().getStringExtra("right_title");
            right_url = this.getIntent().getStringExtra("right_url");
        } catch (Exception e) {
            PUB.tlog.e(e.toString());
        }
    }

    @SuppressLint("NewApi")
    private void InitView() {
        this.setContentView(R.layout.tool_activity_webview);

        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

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

        // Both right extras must be non-empty. If either is null, equals throws, the catch logs
        // it, and rlHome keeps no listener, so tapping it does nothing.
        try {
            if (!right_title.equals("") && !right_url.equals("")) {
                rlHome.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     // The new instance gets only title and url. Its right_title and right_url are
                     // therefore null, so its own rlHome stays without a listener.
                     Intent intent = new Intent(WebCoreActivity.this, WebCoreActivity.class);
                        intent.putExtra("title",right_title);
                        intent.putExtra("url", right_url);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
         PUB.tlog.d(e);
        }

        tvBack = (TextView)findViewById(R.id.tvBack);
        try {
            tvBack.setBackgroundResource(R.drawable.top_left_2x);
        } catch (Exception e) {
            PUB.tlog.e(e);
        }
        tvBack.setVisibility(View.VISIBLE);


        webView = (WebView) findViewById(R.id.webView);
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        video_fullView1 = (FrameLayout) findViewById(R.id.video_fullView1);

        mSwipeRefreshWidget = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container);
        // A pull closes the loading dialog, then after 2000 ms clears history, reloads the current
        // URL and stops the spinner, all on the main thread that created the Handler.
        mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                waitdialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // onDestroy sets webView to null, and the delayed runnable can fire after
                        // that, so the check skips the reload on a destroyed screen.
                        if(webView!=null) {
                            webView.clearHistory();
                            webView.loadUrl(webView.getUrl());
                        }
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
        if(DataManager.version<19) {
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
        // These repeat earlier settings and the later value wins, so the wide viewport ends
        // enabled even though it was first turned off.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);


        // Turning zoom support and built-in controls off here overrides the
        // setBuiltInZoomControls(true) call above.
        webView.getSettings().setSupportZoom(false);// 觸屏縮放
        webView.getSettings().setBuiltInZoomControls(false);
        // Page scripts reach WebCoreJsInterface as the global APP. On API 17 and above, only its
        // @JavascriptInterface methods are callable from the page.
        webView.addJavascriptInterface(new WebCoreJsInterface(this), "APP");

        // Kept in a field so hideCustomView can call the same client's onHideCustomView.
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
            // The message goes to a native dialog, and the result is confirmed at once, so the
            // page's script continues without waiting for the user. Returning true stops the
            // WebView from showing its own alert.
            new WebCoreJsInterface(WebCoreActivity.this).Dialogshow(message);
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

            // Fullscreen, landscape and the hidden page are applied before the check below, so
            // they take effect even when the new view is turned away.
            mSwipeRefreshWidget.setRefreshing(true);
            WebCoreActivity.this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WebCoreActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.INVISIBLE);

            // Only one video view is held at a time: a second request is declined at once through
            // its own callback, and the first view stays in place.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                // The view and callback are stored so onHideCustomView can remove the view and
                // report back to the WebView.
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

            // Does nothing unless a video view is showing, so a repeated call, such as
            // hideCustomView after the WebView already closed fullscreen, is harmless. It undoes
            // onShowCustomView: portrait, no fullscreen flag, containers hidden, page and header
            // visible again.
            if (xCustomView != null) {
                WebCoreActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                WebCoreActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Restores the spinner to the state InitView set: spinning below API 19, stopped
                // otherwise.
                mSwipeRefreshWidget.setRefreshing(DataManager.version < 19);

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

            // Inflated on first use, then the same view is returned for every later video load.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(WebCoreActivity.this);
                xprogressvideo = inflater.inflate(R.layout.progress_video_loading, null);
            }
            return xprogressvideo;
        }
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Orientation is set to portrait again after the client call, so it is applied even when no
     * video view was showing.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
        this.webView.resumeTimers();
        // Landscape is kept only if it is already requested, as during fullscreen video; any other
        // request is forced to portrait.
        int requestet = this.getRequestedOrientation();
        if (requestet != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // For this one fixed title, the current page is loaded again on every resume, so returning
        // from another screen fetches it afresh.
        if(this.title.equals("闯关详情")) {
            try {
                this.webView.loadUrl(this.webView.getUrl());
            }catch (Exception e) {
                PUB.tlog.e(e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses timers for every WebView in the process, which is why
        // onResume must call resumeTimers.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog before the activity window goes avoids Android's
        // leaked-window error.
        if (waitdialog != null && waitdialog.isShowing()) {
            waitdialog.dismiss();
        }
        video_fullView.removeAllViews();
        // The teardown order is blank page, stop loading, detach both clients, destroy, then null.
        // The null lets a pending refresh runnable skip its reload.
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
            // Back first leaves fullscreen video and consumes the key; otherwise it blanks the
            // page and finishes, then still falls through to the superclass.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            webView.loadUrl("about:blank");
            finish();
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            isBool = false;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            isBool = false;

        }
        if (keyCode == 26) {
            isBool = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
