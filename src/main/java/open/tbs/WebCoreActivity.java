/*
 * Shows a web page in a Tencent TBS WebView and, when a course id is given, tracks study time
 * while the page is visible. init reads the user's UID and the "KCID" extra and creates the course
 * operation and timer. It then reads the URL and title extras, which choose between a titled top
 * bar and a toolbar, and finally sets up and loads the WebView. When KCID is non-empty, the timer
 * is started or resumed in initSet and onResume, paused in onPause and closed in onDestroy. Its
 * callback reports KCID and UID through GetKeChengOP.
 */
package open.tbs;

import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import operation.GetKeChengOP;

import tool.StudyTimeUtil;

public class WebCoreActivity extends BaseActivity {
    //WebView
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    //Title
    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    /*====LoadingBar====*/
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    //主体内容
    @BindView(R.id.content_web_core)
    RelativeLayout contentWebCore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_main)
    RelativeLayout rlTopMain;

    /**
     * Overwritten in initReceive by the "inputurl" extra, which is null if the extra is absent.
     * The default stays only if that read throws.
     */
    private String InputUrl = "http://m.baidu.com";
    private String Title = "";

    private GetKeChengOP KeChengOP;
    /**
     * Keeps its default 0 when no user is logged in at init time.
     */
    int UID;
    String KCID;
    StudyTimeUtil timeUtil;


    @Override
    public int setLayout() {
        // The window format is set to translucent before the layout id is returned.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_web_core;

    }

    @Override
    public void initBindingView(Object viewModel) {

    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    /**
     * The API level is required because initReceive sets the status bar color, which needs
     * Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void init() {
        if (MainFragmentActivity.user != null) {
            UID = MainFragmentActivity.user.getUID();
        }
        KCID = getIntent().getStringExtra("KCID");
        KeChengOP = new GetKeChengOP(this, this);
        timeUtil = new StudyTimeUtil();
        // Any exception from initReceive is printed and init still goes on to initSet. This
        // includes a null Title reaching the length check.
        try {
            initReceive();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSet();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(KCID)) {
            timeUtil.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(KCID)) {
            timeUtil.onClose();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initReceive() throws Exception {
        try {
            InputUrl = getIntent().getStringExtra("inputurl");
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        try {
            Title = getIntent().getStringExtra("titlename");
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        // A non-empty title uses the custom top bar with a white status bar, and ll_left closes
        // the screen. An empty title uses the toolbar, and its home arrow closes the screen.
        if (Title.length() > 0) {
            Window window = getWindow();
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // change the status bar color
            window.setStatusBarColor(getResources().getColor(R.color.white));
            setAndroidNativeLightStatusBar(this, true);
            webviewToolbar.setVisibility(View.GONE);
            rlTopMain.setVisibility(View.VISIBLE);
            tvTitle.setText(Title);
        } else {
            // The toolbar must become the action bar before getSupportActionBar, or there would be
            // no action bar to enable the up arrow on.
            setSupportActionBar(webviewToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            webviewToolbar.setVisibility(View.VISIBLE);
            rlTopMain.setVisibility(View.GONE);
        }
    }

    private void initSet() {
        // A maximum of 100 fits page-load progress given in percent.
        pbBar.setMax(100);
        pbBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));

        tbsContent.loadUrl(InputUrl);
        WebSettings websetting = tbsContent.getSettings();
        websetting.setBuiltInZoomControls(true);
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //密码等数据保存
        websetting.setSavePassword(true);
        websetting.setSaveFormData(true);
        //定位
        websetting.setGeolocationEnabled(true);
        //定位数据库路径
        websetting.setGeolocationDatabasePath("/data/data/com.quavifen.huaxin/databases/");
        //打开H5的本地存储特性
        websetting.setDomStorageEnabled(true);
        //多窗口支持
        websetting.setSupportMultipleWindows(true);
        //使用广视窗
        websetting.setUseWideViewPort(true);
        //网页适配屏幕
        websetting.setLoadWithOverviewMode(true);
        //===JS交互===//
        websetting.setJavaScriptEnabled(true);
        //===缓存机制===
        /*
         * LOAD_DEFAULT(-1),//默认，当然网络可用性而定
         * LOAD_NORMAL(0),//普通加载
         * LOAD_CACHE_ELSE_NETWORK(1),//优先加载本地
         * LOAD_NO_CACHE(2),//不使用缓存
         * LOAD_CACHE_ONLY(3);//只加载本地
         */
        //======不使用缓存======//
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //硬件加速
        tbsContent.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);

        // Page scripts can reach WebCoreJsInterface's exposed methods through the global name
        // "APP".
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(this), "APP");
        tbsContent.setWebViewClient(new WebCoreClient(WebCoreActivity.this, tbsContent));
        // The progress bar and the title chosen in initReceive are handed to the chrome client.
        tbsContent.setWebChromeClient(new WebCoreChromeClient(WebCoreActivity.this, pbBar, Title));

        // Timing starts here on the first setup: it resumes a paused timer or else starts its
        // thread. This is the only place the reporting callback is set.
        if (!TextUtils.isEmpty(KCID)) {
            if (timeUtil.isPause()) {
                timeUtil.setClose(false);
                timeUtil.onResume();
            } else {
                timeUtil.setClose(false);
                timeUtil.initThread();
            }
            timeUtil.setCallBack(new StudyTimeUtil.CallBack() {
                @Override
                public void onCallBack() {
                    KeChengOP.GetKeChengZhangJieStudy(KCID, UID);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs the same start-or-resume step as initSet, and the branch taken depends on
        // timeUtil.isPause().
        if (!TextUtils.isEmpty(KCID)) {
            if (timeUtil.isPause()) {
                timeUtil.setClose(false);
                timeUtil.onResume();
            } else {
                timeUtil.setClose(false);
                timeUtil.initThread();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow, which is shown only in the empty-title toolbar mode.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The item is still passed to the superclass after finish is requested.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
