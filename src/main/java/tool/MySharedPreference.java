/*
 * Stores and reads strings by key in the default SharedPreferences.
 */
package tool;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Key-first string preferences, kept in the app's default preferences file.
 */
public class MySharedPreference {

    public static void save(String key, String value, Context context) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
