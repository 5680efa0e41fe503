/*
 * Tests the settings screen, reached from the me tab, using a separate seeded account in each
 * test. settings(account) logs in, opens the fourth tab, taps ll_right2 and builds the settings
 * screen; it also keeps the main frame in the static field main, so later steps can open settings
 * again. The avatar test answers the picture chooser with a generated JPEG, then follows the
 * uploaded path back to the stub server. The two binding tests read codes from Server.lastCode,
 * submit a wrong code first and then the right one, and check that settings shows the new value;
 * the e-mail test ends by logging out through the confirmation dialog.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.Me;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import host.Login;
import host.Screen;
import host.Server;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings — a new avatar, another mobile and another e-mail with codes from the outbox, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    /**
     * Set by every call to settings, so it always belongs to the most recent login; each test
     * calls settings before it reads this field.
     */
    static MainFragmentActivity main;

    /** The settings of a colleague's account, so that the seeded accounts keep their numbers. */
    static SystemSettingActivity settings(String account) throws Exception {
        // Every account used here has the same password, 123456.
        main = Login.as(account, "123456");
        // ll_tab4 is the me tab; waiting 800 ms lets it load before ll_right2, whose started
        // screen Me.open asserts to be SystemSettingActivity.
        Screen.click(main.findViewById(R.id.ll_tab4));
        Screen.settle(main, 800);
        Screen.click(main.findViewById(R.id.ll_right2));
        return Me.open(SystemSettingActivity.class);
    }

    /**
     * Casts the found view to TextView, so an id that belongs to another kind of view fails with
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the code on a binding screen and taps 下一步. */
    private static void submit(Activity bind, String code) throws Exception {
        type(bind, R.id.et_code, code);
        Screen.click(bind.findViewById(R.id.tv_click_next));
        // Waiting 500 ms lets the server's answer, a toast or the screen finishing, arrive before
        // the caller asserts.
        Screen.settle(bind, 500);
    }

    /**
     * Sets the field's text directly; no keyboard is involved.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changeMyAvatarWithAPicture() throws Exception {
        // Accounts 13800000006, 13800000005 and 13800000007 each belong to one test, so the
        // changes made here do not meet.
        SystemSettingActivity settings = settings("13800000006");
        Screen.click(settings.findViewById(R.id.ll_head));
        // Tapping the head row starts a chooser for a result; the test keeps its intent so it can
        // answer it.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 16×16 JPEG is written, so the upload carries an image that can be decoded; the
        // width checked at the end comes from here.
        File picture = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Answers the chooser with RESULT_OK and the file's URI as data, as a picked picture
        // would.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screen.settle(settings, 800);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // The me tab, back on screen, hands the new avatar to the settings.
        Me.meTab(main).onResume();
        Screen.settle(main, 800);
        Screen.click(main.findViewById(R.id.ll_right2));
        // The next settings intent carries the avatar path the me tab now holds, in the imghead
        // extra.
        String head = Me.started(SystemSettingActivity.class).getStringExtra("imghead");
        assertTrue(head.startsWith("/upload/head/"));
        // Reads the image back from the stub server on the loopback address; a width of 16 shows
        // that the stored file is the one that was sent.
        assertEquals(16, ImageIO.read(new URL("http://127.0.0.1:" + StubServer.HTTP_PORT + head)).getWidth());  // the picture sent
    }

    @Test
    public void bindAnotherMobileAfterAnExpiredAndAWrongCode() throws Exception {
        SystemSettingActivity settings = settings("13800000005");
        Screen.click(settings.findViewById(R.id.ll_moblie));
        ChangeBindMoblieActivity bind = Me.open(ChangeBindMoblieActivity.class);
        type(bind, R.id.et_number, "13900000005");
        // The code is sent twice; the first code is kept as the one the second send replaces.
        Screen.click(bind.findViewById(R.id.tv_send_code));
        Screen.settle(bind, 500);
        String expired = Server.lastCode("13900000005");
        Screen.click(bind.findViewById(R.id.tv_send_code));
        Screen.settle(bind, 500);
        String code = Server.lastCode("13900000005");
        assertNotEquals(expired, code);
        // The replaced code gets the same refusal as a wrong one.
        submit(bind, expired);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.selectorDialog.isShowing());  // the loading dialog is gone, so the code can be typed again
        // The wrong code can never match the real one: when the real code is 000000 it sends
        // 111111, and otherwise 000000.
        submit(bind, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // The right code closes the bind screen, and the settings screen beneath it already shows
        // the new number without being reopened.
        submit(bind, code);
        assertTrue(bind.isFinishing());
        assertEquals("13900000005", text(settings, R.id.tv_moblie));
        // The new number is the account now.
        Login.as("13900000005", "123456");
    }

    @Test
    public void bindAnotherEmailAfterAWrongCodeThenLogOut() throws Exception {
        SystemSettingActivity settings = settings("13800000007");
        Screen.click(settings.findViewById(R.id.ll_email));
        ChangeBindEmailActivity bind = Me.open(ChangeBindEmailActivity.class);
        type(bind, R.id.et_number, "yangfan@mail.example");
        Screen.click(bind.findViewById(R.id.tv_send_code));
        Screen.settle(bind, 500);
        String code = Server.lastCode("yangfan@mail.example");
        // Same rule as for the mobile: 111111 if the real code is 000000, otherwise 000000.
        submit(bind, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        submit(bind, code);
        assertTrue(bind.isFinishing());
        assertEquals("yangfan@mail.example", text(settings, R.id.tv_email));
        // Settings opened again still show the mobile and the new e-mail.
        Screen.click(main.findViewById(R.id.ll_right2));
        // A second settings screen built from a new intent shows that both values hold when
        // settings is opened again.
        SystemSettingActivity again = Me.open(SystemSettingActivity.class);
        assertEquals("13800000007", text(again, R.id.tv_moblie));
        assertEquals("yangfan@mail.example", text(again, R.id.tv_email));
        // Logs out from the first settings screen, which is still open beneath the second.
        Screen.click(settings.findViewById(R.id.tv_logout));
        // The logout asks for confirmation first; its positive button goes through with it.
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Me.started asserts that the next started screen is LoginActivity.
        Me.started(LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}
