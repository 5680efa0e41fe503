/*
 * Shows a one-step download screen: onCreate reads the file URL and version name from the starting
 * Intent, then starts an asynchronous download into getExternalFilesDir(null) under the URL's last
 * path segment. The callback either shows a failure message, or opens the saved file with the
 * package installer and closes this screen.
 */
package dykj.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.squareup.okhttp.Request;

import java.io.File;

import dykj.util.OkHttpClientManager;

/**
 * Downloads the new version's APK (extras FileUrl and ServiceVesionName) into the app's external
 * files folder and hands it to the package installer.
 */
public class AppDownloadActivity extends Activity {
    private TextView tvInfo;
    private ProgressBar pbWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkver);
        ((TextView) findViewById(R.id.tvTitle)).setText("版本更新");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("FileUrl");
        ((TextView) findViewById(R.id.tvVersion)).setText("新版本V" + getIntent().getStringExtra("ServiceVesionName"));
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        pbWait = (ProgressBar) findViewById(R.id.pbWait);
        tvInfo.setText("正在下载...");
        // The file name is the text after the last slash, so a URL ending in /files/new.apk saves
        // new.apk; a URL with no slash keeps its whole text, since -1 + 1 is 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        OkHttpClientManager.getDownloadDelegate().downloadAsyn(url, getExternalFilesDir(null).getPath(), fileName,
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        pbWait.setVisibility(View.GONE);
                        tvInfo.setText("下载失败，请检查网络后重试！");
                    }

                    @Override
                    public void onResponse(String path) {
                        pbWait.setVisibility(View.GONE);
                        tvInfo.setText("下载完成");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        // NEW_TASK lets the installer run in its own task, and finish follows so
                        // this screen does not stay beneath it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
