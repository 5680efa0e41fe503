package host;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the host and the tests share: running the main looper while answers arrive, view names. */
public final class Screen {
    private Screen() {
    }

    /** Runs the main looper for the given time, so that callbacks of network answers are delivered. */
    public static <T extends Activity> T settle(T activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks as a user would and lets the main looper run (ButterKnife ignores a click until it has). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String idName(View view) {
        if (view.getId() == View.NO_ID) return "-";
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** True when a shown TextView of the activity holds the text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView whose text contains the given text, or null. */
    public static android.widget.TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
