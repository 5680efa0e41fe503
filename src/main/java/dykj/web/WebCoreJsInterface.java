/*
 * Bridges page JavaScript and the app: an instance bound to a Context is added to a WebView under
 * a name, and pages call its @JavascriptInterface methods to show toasts, close the host screen,
 * open files, read the device ID or open another web screen. On API 17 and above the unannotated
 * methods are callable only from Java, as onJsAlert does with Dialogshow. Several methods cast the
 * Context to Activity, so those need an Activity-backed instance.
 */
package dykj.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.quavifen.huaxin.fragmenta.LearnDetailActivity;
import com.quavifen.huaxin.fragmentd.ExamActivity;

import dykj.tool.PUB;
import dykj.tool.ToastUtil;
import dykj.videoplay.CustomPlayerActivity;

public class WebCoreJsInterface {
    private Context mContext;
    private String mAppInfoFilePath;
    private String model;
    private String sdk;
    private String str;
    private String version;
    public WebCoreJsInterface(Context c) {
        mContext = c;
    }

    /** 本应用的接口(name)只留给打开本页面时所在网站(siteUrl)的网页：载入其他网站的网页(url)前去掉它 */
    public static void keepOnSite(Activity activity, WebView view, String url, String siteUrl, String name) {
        // Only hosts are compared. A page on the site's own host gets the interface added again; a
        // page on any other host, a subdomain included, has it removed before loading.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(siteUrl)).getHost())) {
            view.addJavascriptInterface(new WebCoreJsInterface(activity), name);
        } else {
            view.removeJavascriptInterface(name);
        }
    }

    @JavascriptInterface
    public void showToast(String toast) {
        ToastUtil.show(mContext, toast);
    }
    @JavascriptInterface
    public void close(String toast) {
        ((Activity)mContext).finish();
        ToastUtil.show(mContext, toast);
    }
    @JavascriptInterface
    public void Openwpsfile (String Url){
        PUB.UseWpsOpenFile(mContext,Url);
        ToastUtil.show(mContext, "文件打开中，请稍后...");
    }
    private String DeviceId;
    @JavascriptInterface
    public String getDevice() {
        TelephonyManager  manager =(TelephonyManager) mContext.getSystemService(Activity.TELEPHONY_SERVICE);
        // The result is trimmed, stored in both fields and returned to the calling page.
        DeviceId=manager.getDeviceId().trim();
        str=DeviceId;
        return str ;
    }

    public void Dialogshow(String Msg){
        new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("提示")
                .setMessage(Msg)
                .setCancelable(true)
                .setPositiveButton("朕知道了",null)
                .show();
    }
    public void Videoplay(String videoTitle,String Url){
        Intent intent = new Intent(mContext,CustomPlayerActivity.class);
        intent.putExtra("url", Url);
        intent.putExtra("playVedioTitle", videoTitle);//视频播放界面标题
        ((Activity)mContext).startActivity(intent);
    }
    public void Mp3play(String type,String url){
        // Type "0" hands the URL to an external player through ACTION_VIEW. Any other type plays
        // it in-process, and the player releases itself when playback completes.
        if(type.equals("0")) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(Uri.parse(url), "audio/MP3");
            ((Activity)mContext).startActivity(it);
        }else{
            Uri uri = Uri.parse(url);
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, uri);
            // MediaPlayer.create returns null when the source cannot be prepared, and then nothing
            // plays.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        }
    }
    public void IntentLearnDetail(String type,String kcid){
        Intent intent = new Intent(mContext,LearnDetailActivity.class);
        intent.putExtra("t", type);
        intent.putExtra("kcid", kcid);
        mContext.startActivity(intent);
    }
    public void IntentExam(String id){
        Intent i = new Intent(mContext, ExamActivity.class);
        i.putExtra("id", id);
        mContext.startActivity(i);
    }
    @JavascriptInterface
    public void OpenWeb(String title,String Url){
        // Opens the given URL in a new WebCoreActivity with the given header title.
        Intent intent = new Intent(mContext, WebCoreActivity.class);
        intent.putExtra("url", Url);//要打开的链接
        intent.putExtra("title", title);//界面标题
        ((Activity)mContext).startActivity(intent);
    }
}
