package tool;

import android.app.Activity;

/**
 * Holder for the app-wide background of a screen. BaseActivity creates one per screen; nothing
 * reads it yet.
 */
public class BackgroundUtil {
    private Activity activity;

    public BackgroundUtil(Activity activity) {
        this.activity = activity;
    }
}
