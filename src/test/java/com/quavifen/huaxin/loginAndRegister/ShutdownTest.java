/*
 * Checks that a push message whose ext is shutdown forces a logged-in user out. The app starts
 * ShutdownActivity, which clears the stored account and password, finishes the main screen and
 * shows a dialog asking for a new login. Control passes from a broadcast through the main looper
 * to the started screens, so the looper is idled after each step.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.ShutdownActivity;
import com.quavifen.huaxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.Login;
import tool.PUB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forced out when the account logs in on another device. */
@RunWith(RobolectricTestRunner.class)
public class ShutdownTest {

    @Test
    public void beForcedOutByAShutdownPush() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        // Sent only to the app's own package, with the JSON extra that a push message carries.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"ext\":\"shutdown\"}").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the screen from the application context, so the intent is read from
        // the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShutdownActivity.class.getName(), started.getComponent().getClassName());

        ShutdownActivity shutdown = Steps.open(ShutdownActivity.class, started);
        assertEquals("", PUB.SharedPreferences(shutdown, "account", "#read"));
        assertEquals("", PUB.SharedPreferences(shutdown, "password", "#read"));
        assertTrue(main.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您的账号在其他设备登录，请重新登录", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog and then idling the looper lets ShutdownActivity start the login
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(shutdown).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity login = Steps.open(LoginActivity.class, back);
        // With the stored account cleared, the login screen opens with an empty account field.
        assertEquals("", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
    }
}
