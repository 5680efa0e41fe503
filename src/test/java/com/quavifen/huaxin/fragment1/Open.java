package com.quavifen.huaxin.fragment1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;

import org.robolectric.Robolectric;

import host.Login;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tests of trainings, live classes and exams: reach a screen from the login, as the app opens it. */
final class Open {
    private Open() {
    }

    interface Jump {
        void go(JumpDetailsHelper helper);
    }

    /** Logs in as the seeded user, opens the screen through JumpDetailsHelper and lets its answers arrive. */
    static <T extends Activity> T screen(Class<T> type, Jump jump) throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        jump.go(new JumpDetailsHelper(main));
        return started(main, type);
    }

    /** Builds the activity the given one started last, as the system would. */
    static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screen.settle(Robolectric.buildActivity(type, next).setup().get(), 1500);
    }

    /** The page the screen opened last, after checking that it opened it in that screen type. */
    static String nextUrl(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next.getStringExtra("inputurl");
    }

    /** The root view of the newest window (a popup shown over the screen). */
    static View topWindow() {
        java.util.List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }
}
