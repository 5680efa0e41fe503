/*
 * Shows a web page in a WebView inside a swipe-back activity whose header keeps the title passed
 * in at launch. onCreate reads the launch extras and builds the layout; when a network is
 * available, it enables JavaScript, prefers the WebView cache, loads Url and attaches
 * LoadWebViewClient and the "Android" script interface. The header back button finishes the
 * activity, while the back key steps through WebView history first. LoadWebViewClient shows a
 * progress dialog during loads and intercepts link navigations, loading web and file addresses
 * itself and passing tel:, sms: and geo: links to other apps.
 */
package dykj.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;

import dykj.swipebacklayout.SwipeBackActivity;
import dykj.tool.CustomProgressDialog;
import dykj.tool.MyLogger;
import dykj.tool.getStatusHeight;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 功能描述： WEB - Activity  标题手工
 */
@SuppressLint("JavascriptInterface")
public class WwwNoAutoTitleActivity extends SwipeBackActivity implements OnClickListener {
    public static MyLogger log = MyLogger.tlog();

    private static int i = 0;

    /**
     * Most recently created instance, assigned in onCreate and never cleared here.
     */
    public static WwwNoAutoTitleActivity main = null;

    private LinearLayout top;

    private TextView tvBack;

    private TextView tvTitle;

    private TextView tvHome;

    public WebView www;

    /**
     * Start address from the "Url" extra; also passed to keepOnSite and getRespStatus for each
     * intercepted web link.
     */
    private String Url = "";

    /**
     * Last intercepted address; in this class it is only written and logged.
     */
    private String NewUrl = "";

    private String PageTitle = "";

    private String sys = "";

    private String screen = "";

    public String proId = "";
    // loading
    private CustomProgressDialog progressDialog = null;

    /**
     * Copies launch extras into fields; SetView calls equals on sys and screen, so launching
     * intents must carry both, and exceptions thrown while reading are swallowed.
     */
    public void SetValue() {
        try {
            sys = getIntent().getStringExtra("sys");
            screen = getIntent().getStringExtra("screen");
            PageTitle = getIntent().getStringExtra("PageTitle");
            Url = getIntent().getStringExtra("Url");
            proId = getIntent().getStringExtra("proId");
            log.e("proId" + proId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = this;
        // Extras must be read before SetView, and SetView must bind www before SetViewAttribute
        // uses it.
        SetValue();
        SetView();
        SetViewAttribute();
        // API level 19 and up get a translucent status bar, with the header padded by its height.
        Integer version = Integer.valueOf(Build.VERSION.SDK);
        if (version >= 19) {
            // 沉浸式状态栏开始
            int top = getStatusHeight.Do(this);
            findViewById(R.id.llHead).setPadding(0, top, 0, 0);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 沉浸式状态栏结束
        }
    }


    private void SetView() {
        // requestWindowFeature has to precede setContentView, so the full-screen check runs first.
        if (sys.equals("all")) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.tool_web_read);
        top = (LinearLayout) findViewById(R.id.top);
        if (screen.equals("all")) {
            top.setVisibility(View.GONE);
        }

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(this);

        // A view keeps one click listener, so this replaces the activity registered just above:
        // the header back button finishes the activity without stepping back through WebView
        // history.
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvHome = (TextView) findViewById(R.id.tvHome);
        tvHome.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setOnClickListener(this);
        // The header title is set once from the PageTitle extra; pages loaded later never change
        // it.
        if (PageTitle != "") {
            tvTitle.setText(PageTitle);
        }
        www = (WebView) findViewById(R.id.www);
    }

    @SuppressLint("JavascriptInterface")
    private void SetViewAttribute() {
        // 判断当前网络是否已经链接
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cwjManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            // WebView 中支持JavaScript
            WebSettings ws = www.getSettings();
            ws.setJavaScriptEnabled(true);
            // 水平不显示
            www.setHorizontalScrollBarEnabled(false);
            // 垂直不显示
            www.setVerticalScrollBarEnabled(false);
            // Passes alerts on to the default WebChromeClient handling.
            www.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message,
                                         JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }
            });
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
            // network only when none exists.
            WebSettings webSettings = www.getSettings();
            //优先使用WebView缓存而不使用网络。
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            // Url is loaded as given, with no status or asset check; the web client and script
            // interface are attached right after.
            www.loadUrl(Url);
            www.setWebViewClient(new LoadWebViewClient());
            www.addJavascriptInterface(new WebCoreJsInterface(this), "Android");
        } else {
            // Non-cancellable dialog; either button finishes the activity, the positive one after
            // opening the system settings.
            AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle("没有可用的网络").setMessage("是否对网络进行设置？").setCancelable(false);
            b.setPositiveButton("是", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    finish();
                }
            }).setNeutralButton("否", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                    finish();
                }
            }).show();
            Toast.makeText(WwwNoAutoTitleActivity.this, "无网络连接！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins an asset's lines without separators; the finally block closes the reader whether or
     * not reading failed, and a failure leaves the text read so far.
     */
    public String getFromAssets(String fileName) {
        String Result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            log.e("Result>>>" + Result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }

    // URL地址的返回状态，不做实际请求，始终返回200
    private int getRespStatus(String url) {
        return 200;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                log.e("返回");
                if (www.canGoBack()) {
                    www.stopLoading();
                    www.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.tvHome:
                // Opens MainActivity on top of this activity without finishing it.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tvTitle:

                // Counts title taps in the class-wide static i.
                i++;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key steps back through WebView history while there is any, otherwise the
        // default handling applies; the menu key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && www.canGoBack()) {
            www.goBack();  //后退
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            result = true;
        } else {

            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Shows one progress dialog per load and routes intercepted links by scheme.
     */
    public class LoadWebViewClient extends WebViewClient {
        // 页面加载开始
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Loading 开始
            super.onPageStarted(view, url, favicon);
            // The null check keeps a single dialog; onPageFinished dismisses it and clears the
            // field, and being cancelable it can also be closed by the user before loading ends.
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(WwwNoAutoTitleActivity.this);
                progressDialog.setMessage("玩命加载中...");
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        }

        // 页面跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            NewUrl = url;
            log.e("LoadWebViewClient>>>NewUrl>>>" + NewUrl);

            // The method always returns true, so the WebView never navigates on its own; web links
            // are loaded here after keepOnSite, with the status of the starting Url, which is
            // always 200.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                WebCoreJsInterface.keepOnSite(WwwNoAutoTitleActivity.this, view, url, Url, "Android");
                int httpstatus = getRespStatus(Url);
                log.e("httpstatus>>>" + httpstatus);
                if (httpstatus == 200) {
                    view.loadUrl(url);
                }
                if (httpstatus == 404) {
                    view.stopLoading();
                    view.loadUrl("file:///android_asset/HTTPERROR/404.html");
                }
                if (httpstatus == 500) {
                    view.stopLoading();
                    view.loadUrl("file:///android_asset/HTTPERROR/500.html");
                }
            }
            // When no installed app can handle tel:, sms: or geo:, the exception is ignored and
            // the link has no effect.
            try {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                }
                if (url.startsWith("sms:")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", "示例公司！");
                    startActivity(it);
                }
                if (url.startsWith("geo:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // 没有能打开该地址的应用
            }
            // A go:back link steps back in history, or finishes the activity when there is none.
            if (url.startsWith("go:") && url.startsWith("go:back")) {
                if (www.canGoBack()) {
                    www.stopLoading();
                    www.goBack();

                } else {
                    finish();
                }
            }

            if (url.startsWith("activity:")) {

            }
            // File addresses load in the same view; links of any scheme not handled above are
            // dropped.
            if (url.startsWith("file:")) {
                view.loadUrl(url);
            }
            return true;
        }

        // 页面加载结束
        @Override
        public void onPageFinished(WebView view, String url) {
            // Loading 结束
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }


}
