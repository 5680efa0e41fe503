package tool;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status-bar icons for the light title bars (Android 6.0 and later), with the content laid
 * out under the bar as BaseActivity.setAndroidNativeLightStatusBar does.
 */
public class StatusBarUtil {

    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
