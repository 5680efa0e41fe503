// Stand-in for the JPush push service: a plain stand-in that reaches no push server; with debug mode on it logs each call.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    public static void stopPush(Context context) {
        log("stopPush");
    }

    /** Reports the alias and tags as set (status 0) to the callback later, on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        final Set<String> set = tags == null ? new HashSet<String>() : new HashSet<String>(tags);
        log("setAliasAndTags alias=" + alias + " tags=" + set);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, set);
            }
        });
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias");
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        log("deleteTags " + tags);
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("JPush", msg);
        }
    }
}
