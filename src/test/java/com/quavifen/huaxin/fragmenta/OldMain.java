package com.quavifen.huaxin.fragmenta;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quavifen.huaxin.LoginActivity;
import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import dykj.util.PullToRefreshView;
import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tests of the other version's study screens: reach them through its login, as a user does. */
public final class OldMain {
    private OldMain() {
    }

    /** Logs in on the old login screen as the seeded user and opens the MainActivity it starts. */
    public static MainActivity asSeededUser() throws Exception {
        return as("13800000001");
    }

    /** Logs in on the old login screen as the seeded user of this phone (password 123456). */
    public static MainActivity as(String phone) throws Exception {
        Server.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassWord)).setText("123456");
        Screen.click(login.findViewById(R.id.btnLogin));
        MainActivity main = started(login, MainActivity.class);
        // The update check answers with a toast: wait for it, so that later toasts are the tests' own.
        for (int i = 0; i < 50 && !String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("版本"); i++) {
            Screen.settle(main, 100);
        }
        return main;
    }

    /** Builds the activity the given one started last, as the system would, and lets its answers arrive. */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Screen.settle(from, 100);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screen.settle(Robolectric.buildActivity(type, next).setup().get(), 1500);
    }

    /** A view of one of the main screen's tabs (FragA..FragE), whose ids repeat between tabs. */
    public static <T extends View> T view(MainActivity main, int tab, int id) {
        return main.getSupportFragmentManager().findFragmentById(tab).getView().findViewById(id);
    }

    /** Pulls a list up past its end, which asks for the next page. */
    public static void loadMore(Activity a, PullToRefreshView view) throws Exception {
        ReflectionHelpers.<PullToRefreshView.OnFooterRefreshListener>getField(view, "mOnFooterRefreshListener").onFooterRefresh(view);
        Screen.settle(a, 1500);
    }
}
