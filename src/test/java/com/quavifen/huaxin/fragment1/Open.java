package com.quavifen.huaxin.fragment1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import host.Login;
import host.Screen;
import stubserver.StubServer;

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

    /** The root view of the newest window (a popup shown over the screen). */
    static View topWindow() {
        java.util.List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Another client's request to the stand-in server (e.g. a second user's sign-up). */
    static String post(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.HTTP_PORT + "/mapi/studyapi.asmx/" + method).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
