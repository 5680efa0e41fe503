/*
 * Robolectric tests of the first-start screen. Each test builds FirstInstallActivity through
 * start, clicks one of its views, then checks the activity it launched, the permission request it
 * made or the FirstInstall preference it saved. Preferences survive within one test, so the second
 * start in the disagree test sees the choice the first start stored.
 */
package com.quavifen.huaxin;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavifen.huaxin.loginAndRegister.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import host.Screen;
import open.tbs.WebCoreActivity;
import tool.PUB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission guide of the first start, and the later starts. */
@RunWith(RobolectricTestRunner.class)
public class FirstInstallTest {

    private FirstInstallActivity start() throws Exception {
        // setup drives the activity through create, start, resume and visible before the result
        // goes to Screen.settle.
        return Screen.settle(Robolectric.buildActivity(FirstInstallActivity.class).setup().get(), 200);
    }

    @Test
    public void guideShowsSixRows() throws Exception {
        FirstInstallActivity activity = start();
        RecyclerView rows = activity.findViewById(R.id.rv_main);
        // The guide list must hold exactly six rows, and the camera row must be among the visible
        // text.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(Screen.shows(activity, "摄像头"));
    }

    @Test
    public void agreeAsksForPermissionsThenOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied before the start, so the agree click has permissions to ask for and the shadow
        // records the request with its code.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        FirstInstallActivity activity = start();
        Screen.click(activity.findViewById(R.id.tv_click_agree));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(999, shadow.getLastRequestedPermission().requestCode);
        // The grants are made before the result callback, so the app reads the three permissions
        // as granted even though the result arrays passed below are empty.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(999, new String[0], new int[0]);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The agree path must leave FirstInstall set to "1", read back through the "#read" mode of
        // PUB.SharedPreferences.
        assertEquals("1", PUB.SharedPreferences(activity, "FirstInstall", "#read"));
    }

    @Test
    public void disagreeStillOpensLoginAndIsRemembered() throws Exception {
        FirstInstallActivity activity = start();
        Screen.click(activity.findViewById(R.id.tv_click_disagree));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that the guide closed itself instead of staying under the login
        // screen.
        assertTrue(activity.isFinishing());
        // A second start skips the guide and goes straight to the login screen.
        FirstInstallActivity again = start();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensTheAgreementPage() throws Exception {
        FirstInstallActivity activity = start();
        Screen.click(activity.findViewById(R.id.tv_agreement));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        // The privacy link is identified by the inputurl extra that the web screen is started
        // with.
        assertEquals("https://app.example/M/Agreement.aspx", page.getStringExtra("inputurl"));
    }
}
