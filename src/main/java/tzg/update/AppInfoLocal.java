/*
 * Reads the running app's own PackageInfo through the PackageManager and returns its version code
 * or version name.
 */
package tzg.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version code and name, from the package manager.
 */
public class AppInfoLocal {

    public static int getVerCode(Context context) {
        // -1 is what the caller gets when the lookup of the app's own package fails.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVerName(Context context) {
        // An empty name is returned when that lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
