/*
 * On open it shows the installed version name, fetches the published version info as text,
 * URL-decodes it as UTF-8 and parses it into UpAppModel with Gson. If the installed version code
 * is lower than the published one, it shows the new version and asks whether to download it;
 * confirming opens AppDownloadActivity and closes this screen. Network errors, HTTP error statuses
 * and decoding or parsing failures each hide the spinner and leave a failure message in tvInfo.
 */
package dykj.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavifen.huaxin.R;
import com.squareup.okhttp.Request;

import java.net.URLDecoder;

import dykj.model.UpAppModel;
import dykj.util.OkHttpClientManager;
import tzg.update.AppInfoLocal;

/**
 * Version check from the settings: reads the published version (the same app.json as the check at
 * start) and offers a newer one for download in AppDownloadActivity.
 */
public class CheckverActivity extends Activity {
    private TextView tvInfo;
    private ProgressBar pbWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkver);
        ((TextView) findViewById(R.id.tvTitle)).setText("检查更新");
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tvVersion)).setText("当前版本V" + AppInfoLocal.getVerName(this));
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        pbWait = (ProgressBar) findViewById(R.id.pbWait);
        tvInfo.setText("正在检查更新...");
        // Runs only after tvInfo and pbWait are assigned, because both callbacks write to them.
        CheckUpdate();
    }

    private void CheckUpdate() {
        OkHttpClientManager.getAsyn("https://updates.example/updateapp/app.json", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // OkHttpClientManager delivers both callbacks on the main thread, so the views can
                // be changed directly here.
                pbWait.setVisibility(View.GONE);
                tvInfo.setText("检查更新失败，请检查网络后重试！");
            }

            @Override
            public void onResponse(String response) {
                pbWait.setVisibility(View.GONE);
                // Any exception from decoding, parsing or reading the model lands in the catch
                // below, including a null model from an unusable body.
                try {
                    UpAppModel model = new Gson().fromJson(URLDecoder.decode(response, "UTF-8"), UpAppModel.class);
                    // Only a strictly higher published code counts: installed 5 and published 6
                    // offers the update, while equal codes report the latest version.
                    if (AppInfoLocal.getVerCode(CheckverActivity.this) < model.verCode) {
                        tvInfo.setText("发现新版本V" + model.verName);
                        UpdateSoft(model);
                    } else {
                        tvInfo.setText("当前已为最新版本！");
                    }
                } catch (Exception e) {
                    PUB.tlog.e(e);
                    tvInfo.setText("检查更新失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * Cancel just dismisses the dialog and leaves the "new version" text on screen.
     */
    private void UpdateSoft(final UpAppModel model) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("新的版本：V" + model.verName)
                .setMessage(model.Content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CheckverActivity.this, AppDownloadActivity.class);
                        // AppDownloadActivity receives the download link and version name under
                        // these two extra names.
                        intent.putExtra("FileUrl", model.url);
                        intent.putExtra("ServiceVesionName", model.verName);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the
                        // download screen skips it.
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
