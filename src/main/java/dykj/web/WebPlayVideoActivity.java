/*
 * Shows a titled web page whose embedded videos can go full screen. WebCoreUrlInterface handles
 * navigation and closes the wait dialog. An anonymous WebChromeClient moves a video's full-screen
 * view into video_fullView and hides the WebView and header. The client and onBackPressed share
 * xCustomView and xCustomViewCallback, which are set only while a full-screen view is shown. Back
 * therefore leaves full screen first and only then closes the screen.
 */
package dykj.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavifen.huaxin.R;

/**
 * 播放视频的网页：extras 为 title 和 url，网页中的视频可全屏播放
 */
public class WebPlayVideoActivity extends Activity {
    private WebView webView;
    private FrameLayout video_fullView;
    private View header;
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private WebChromeClient xwebchromeclient;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tool_activity_webview);
        // Shown before loading starts; WebCoreUrlInterface dismisses it when a page finishes, and
        // because it is cancelable the user can also close it sooner.
        ProgressDialog waitdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        waitdialog.setMessage("Loading...");
        waitdialog.setIndeterminate(true);
        waitdialog.setCancelable(true);
        waitdialog.show();

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header = findViewById(R.id.header);
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebCoreUrlInterface(this, webView, waitdialog));
        xwebchromeclient = new WebChromeClient() {
            // 视频播放全屏
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second request while a view is already shown is declined by reporting it
                // hidden at once, so video_fullView never holds more than one view.
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                xCustomView = view;
                xCustomViewCallback = callback;
                video_fullView.addView(view);
                video_fullView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                header.setVisibility(View.GONE);
            }

            // 视频播放结束
            @Override
            public void onHideCustomView() {
                if (xCustomView == null) {
                    return;
                }
                video_fullView.removeView(xCustomView);
                video_fullView.setVisibility(View.GONE);
                xCustomView = null;
                xCustomViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                header.setVisibility(View.VISIBLE);
            }
        };
        webView.setWebChromeClient(xwebchromeclient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (xCustomView != null) {
            // Calls the client directly, which removes the full-screen view and restores the
            // WebView and header, instead of finishing the activity.
            xwebchromeclient.onHideCustomView();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the WebView's resources; the view must not be
        // used after this.
        webView.destroy();
    }
}
