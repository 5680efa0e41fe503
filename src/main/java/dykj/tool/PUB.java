package dykj.tool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import tool.NetUtil;

/**
 * Static helpers of the old screens: network check and its dialog, preferences, SD card, files,
 * dates and the two loggers. Preferences, Wi-Fi and WPS are the program's own (tool.PUB).
 */
public class PUB {
    public static MyLogger wlog = MyLogger.wlog();
    public static MyLogger tlog = MyLogger.tlog();

    public static boolean checkNetwork(Context context) {
        return NetUtil.getNetWorkState(context) != NetUtil.NETWORK_NONE;
    }

    /**
     * The dialog shown when a request finds no network: open the settings or ignore.
     */
    public static void SetNetDialogshow(final Context context) {
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("网络不给力(●-●)")
                .setMessage("请检查网络设置后重试")
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                })
                .setNegativeButton("忽略", null)
                .show();
    }

    /**
     * value "#read" reads the key ("" when never saved); any other value is saved and returned.
     */
    public static String SharedPreferences(Context context, String key, String value) {
        return tool.PUB.SharedPreferences(context, key, value);
    }

    public static boolean isWifiConnected(Context context) {
        return tool.PUB.isWifiConnected(context);
    }

    public static void UseWpsOpenFile(Context context, String url) {
        tool.PUB.UseWpsOpenFile(context, url);
    }

    /**
     * Opens the downloaded file in an app that views its type; false when there is none.
     */
    public static boolean openFile(Context context, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type != null ? type : "*/*");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The external storage folder, or null when no card is mounted. */
    public static File GetSDPath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /** Free space on the external storage in MB. */
    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (long) sf.getAvailableBlocks() * sf.getBlockSize() / 1024 / 1024;
    }

    /** Size of the file in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    /** An open connection to the link; the caller reads its length and its stream. */
    public static URLConnection GetUrlFileSize(String url) throws IOException {
        URLConnection conn = new URL(url).openConnection();
        conn.connect();
        return conn;
    }

    /** The given dialog set up as a spinner that waits with "玩命加载中...". */
    public static ProgressDialog ProgressDialog(ProgressDialog dialog) {
        dialog.setMessage("玩命加载中...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Sets the grid's height to the sum of its rows, so that it shows every item inside a
     * ScrollView.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int columns = Math.max(gridView.getNumColumns(), 1);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight() + gridView.getVerticalSpacing();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /** "2017-3-5", "2017/03/05" or "2017-03-05 00:00:00" as "2017-03-05"; unchanged when no date. */
    public static String Date2Mdate(String date) {
        try {
            String day = date.trim().split(" ")[0].replace("/", "-");
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(day));
        } catch (Exception e) {
            return date;
        }
    }

    /** Day of the week as its Chinese numeral: 0 and 7 are 日, 1 to 6 are 一 to 六. */
    public static String Num2Cn(int num) {
        return String.valueOf("日一二三四五六日".charAt(num));
    }

    /** num out of total as a whole percentage, e.g. "40%". */
    public static String getPercent(int num, int total) {
        if (total == 0) {
            return "0%";
        }
        return num * 100 / total + "%";
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The picture as JPEG, base64 encoded. */
    public static String bitmap2String(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
