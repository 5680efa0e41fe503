package dykj.tool;

import android.util.Log;

/**
 * Tagged log of the old screens: tlog() and wlog() write under the tags "tlog" and "wlog".
 * A Throwable is logged with its stack trace.
 */
public class MyLogger {
    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger tlog() {
        return new MyLogger("tlog");
    }

    public static MyLogger wlog() {
        return new MyLogger("wlog");
    }

    public void d(Object msg) {
        if (msg instanceof Throwable) {
            Log.d(tag, "", (Throwable) msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
