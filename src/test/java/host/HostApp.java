package host;

import config.MyApplication;

/**
 * The app's Application as the host runs it: a device gives every app a native library folder,
 * which Robolectric leaves empty, and the image library's loader needs it to start.
 */
public class HostApp extends MyApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getAbsolutePath();
        super.onCreate();
    }
}
