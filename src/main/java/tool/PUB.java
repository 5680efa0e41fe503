package tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;

import com.quavifen.huaxin.MainFragmentActivity;

import es.dmoral.toasty.Toasty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import open.tbs.PdfActivity;
import open.tbs.WebCoreAction;

/**
 * Static helpers of the program: preferences, checks, formatting, dialogs, sharing and opening
 * courseware.
 */
public class PUB {
    //系统版本
    public static int version = Build.VERSION.SDK_INT;

    /**
     * 32 lowercase hex digits.
     */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * value "#read" reads the key ("" when never saved); any other value is saved and returned.
     */
    public static String SharedPreferences(Context context, String key, String value) {
        android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (value.equals("#read")) {
            return sp.getString(key, "");
        }
        sp.edit().putString(key, value).apply();
        return value;
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtil.getNetWorkState(context) == NetUtil.NETWORK_WIFI;
    }

    /**
     * True when the text holds at least one letter and one digit and nothing else.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        return isDigit && isLetter && str.matches("^[a-zA-Z0-9]+$");
    }

    public static int dip2Px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(s).getTime();
    }

    /**
     * A size in bytes as B, KB, MB or GB with two decimals.
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * The text with the characters from start (inclusive) to end (exclusive) in the given color.
     */
    public static SpannableString setTextColor(Context context, String text, int colorRes, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Confirm dialog with 确定 and 取消.
     */
    public static void showNormalDialogOne(Context context, String title, String message,
                                           DialogInterface.OnClickListener okListener,
                                           DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .show();
    }

    /**
     * Notice dialog: 确定 only, plus 取消 when a cancel listener is given.
     */
    public static void showNormalDialogTwo(Context context, String title, String message,
                                           DialogInterface.OnClickListener okListener,
                                           DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener);
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        }
        builder.show();
    }

    /**
     * Shares by copying title, text and link to the clipboard.
     */
    public static void showShare(Context context, String title, String titleUrl, String text,
                                 String imageUrl, String url, String comment) {
        copyText(context, title + "：" + text + " " + url);
        Toasty.normal(context, "分享内容已复制，可粘贴发送给好友").show();
    }

    /**
     * Copies "【课程分享】#id#title" (or 培训/直播). MainFragmentActivity opens such text from the
     * clipboard; the flag keeps it from reopening what was just shared here.
     */
    public static void ClipboardContentSend(Context context, String type, String title, int id) {
        copyText(context, type + "#" + id + "#" + title);
        MainFragmentActivity.isClipboardContent = true;
        Toasty.normal(context, "分享内容已复制，可粘贴发送给好友").show();
    }

    private static void copyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Opens courseware: a PDF (type 5, or a .pdf link) in PdfActivity, anything else in
     * WebCoreActivity. A course id turns on the study-time heartbeat there. The callers ask first
     * when not on Wi-Fi.
     */
    public static void openKeJian(Activity activity, String id, String url, int type, String title) {
        if (type == 5 || url.toLowerCase().endsWith(".pdf")) {
            Intent intent = new Intent(activity, PdfActivity.class);
            intent.putExtra("inputurl", url);
            intent.putExtra("KCID", id);
            activity.startActivityForResult(intent, 1);
        } else {
            new WebCoreAction(activity, activity, url, title, id);
        }
    }

    //恢复屏幕亮度
    public static void lighton(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    //弹窗时屏幕变暗
    public static void lightoff(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Opens the file link in WPS Office when it is installed, otherwise in any app that views it.
     */
    public static void UseWpsOpenFile(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("cn.wps.moffice_eng");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        context.startActivity(intent);
    }
}
