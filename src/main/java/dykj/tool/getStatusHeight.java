package dykj.tool;

import android.app.Activity;

/**
 * Height of the status bar in pixels, used to pad the header under a translucent status bar.
 */
public class getStatusHeight {

    public static int Do(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
