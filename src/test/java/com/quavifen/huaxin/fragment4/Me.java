package com.quavifen.huaxin.fragment4;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import host.Login;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the me tab and the footprint tab share: reaching a tab, following a started screen. */
public final class Me {
    private Me() {
    }

    /** Logs in as the seeded user and opens the bottom tab with the given id. */
    public static MainFragmentActivity tab(int tabId) throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        Screen.click(main.findViewById(tabId));
        return Screen.settle(main, 500);
    }

    /** The me tab of the main frame. */
    public static Fragment4 meTab(MainFragmentActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment4) return (Fragment4) f;
        }
        throw new AssertionError("no me tab");
    }

    /** The intent of the screen the last action started, which must be the given one. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the last action started, as the system would, and lets its answers arrive. */
    public static <T extends Activity> T open(Class<T> screen) throws Exception {
        return Screen.settle(Robolectric.buildActivity(screen, started(screen)).setup().get(), 800);
    }

    /** Scrolls the list to its end, where the next page is asked for, and waits for it. */
    public static int loadMore(Activity activity, RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle(activity, 800);
        return list.getAdapter().getItemCount();
    }

    /** The row view of a list at an adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
