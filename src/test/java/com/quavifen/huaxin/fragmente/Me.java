package com.quavifen.huaxin.fragmente;

import android.app.Activity;
import android.content.Intent;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;

import org.robolectric.Robolectric;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the me-tab tests of the other version share: its login, the screens a tap starts, setting up state. */
public final class Me {
    private Me() {
    }

    /** Logs in as the seeded user through the other version's login and opens the me tab. */
    public static MainActivity login() throws Exception {
        return tab(com.quavifen.huaxin.fragmenta.OldMain.asSeededUser());
    }

    /** Opens the me tab of a main screen just logged in. */
    static MainActivity tab(MainActivity main) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget what started before the tab was opened
        }
        Screen.click(main.findViewById(R.id.llIco5));
        return Screen.settle(main, 1000);
    }

    /** Taps a view and builds the screen it started, as the system would, once its answers have arrived. */
    public static <T extends Activity> T tap(Activity from, int id, Class<T> type) throws Exception {
        Screen.click(from.findViewById(id));
        return started(from, type);
    }

    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screen.settle(Robolectric.buildActivity(type, next).setup().get(), 1500);
    }
}
