/*
 * Drives the registration screens end to end under Robolectric against the local server that
 * Steps.open starts, and reads each SMS or e-mail code from the server's outbox. Robolectric
 * starts no activity by itself, so each next screen is built from the intent that the previous tap
 * started. Most tests use their own 1390000xxxx number so that the codes they read are theirs;
 * 13800000002 is expected to be registered already.
 */
package com.quavifen.huaxin.loginAndRegister;

import android.webkit.WebView;
import android.widget.EditText;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.ReadingProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.util.Scanner;

import host.Login;
import host.Screen;
import host.Server;

import static com.quavifen.huaxin.loginAndRegister.Steps.open;
import static com.quavifen.huaxin.loginAndRegister.Steps.tapForScreen;
import static com.quavifen.huaxin.loginAndRegister.Steps.tapForToast;
import static com.quavifen.huaxin.loginAndRegister.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement, the phone code, staff and external registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void readAndConfirmTheAgreement() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        Screen.click(login.findViewById(R.id.tv_register_staff));
        ShadowActivity.IntentForResult read = shadowOf(login).getNextStartedActivityForResult();
        ReadingProtocolActivity protocol = open(ReadingProtocolActivity.class, read.intent);
        String url = shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("https://learning.example/M/Agreement.aspx", url);
        // Fetches the agreement page over plain HTTP from the same address and reads it whole,
        // since the \A delimiter makes the entire stream one token.
        String page = new Scanner(new URL(url.replace("https:", "http:")).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("不会向第三方出售您的个人信息"));
        Screen.click(protocol.findViewById(R.id.tv_click));
        assertTrue(protocol.isFinishing());
        // Hands the agreement screen's result code and intent back to the login screen, as the
        // system would when that screen finishes; only after this does the login screen switch to
        // the staff form and show its phone field.
        shadowOf(login).receiveResult(read.intent, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        assertTrue(Screen.shows(login, "星海员工注册"));
        assertTrue(login.findViewById(R.id.et_phone).isShown());
    }

    @Test
    public void registerAsStaff() throws Exception {
        String phone = "13900000101", email = "staff101@corp.example";
        RegisterSecondOneActivity form = Steps.toForm(R.id.tv_register_staff, phone);
        assertTrue(Screen.shows(form, "星海员工注册"));
        type(form, R.id.et_email, email);
        tapForToast(form, R.id.tv_send_code);
        String code = Server.lastCode(email);
        // The form fills the e-mail code field itself once the code is sent, so that field must
        // already hold the newest code in the outbox.
        assertEquals(code, ((EditText) form.findViewById(R.id.et_code)).getText().toString());
        type(form, R.id.et_code, code);
        type(form, R.id.et_password, "staff2024");
        type(form, R.id.et_password2, "staff2024");
        RegisterThirdActivity third = open(RegisterThirdActivity.class, tapForScreen(form, R.id.tv_click_next));
        // The phone is shown masked: 13900000101 keeps its first three and last four digits, which
        // gives 139****0101.
        assertTrue(Screen.shows(third, "审核结果将发送到您的手机：139****0101中"));
        Screen.click(third.findViewById(R.id.tv_click_next));
        assertTrue(third.isFinishing());
        // Finishing the third step also closes the form behind it.
        assertTrue(form.isFinishing());
        // A login with the new account proves the server stored it, and the static user then
        // carries the e-mail typed in step 2.
        Login.as(phone, "staff2024");
        assertEquals(email, MainFragmentActivity.user.getEmail());
    }

    @Test
    public void registerAsExternalUser() throws Exception {
        String phone = "13900000102";
        RegisterSecondOneActivity form = Steps.externalForm(phone, "guest2024");
        assertTrue(Screen.shows(form, "外部人员注册"));
        RegisterThirdActivity third = open(RegisterThirdActivity.class, tapForScreen(form, R.id.tv_click_next));
        assertTrue(Screen.shows(third, "139****0102"));
        Login.as(phone, "guest2024");
        // Checks that the server kept the name and company that Steps.externalForm typed into step
        // 2.
        assertEquals("赵新", MainFragmentActivity.user.getRealName());
        assertEquals("华信物流", MainFragmentActivity.user.getCompany());
    }

    @Test
    public void wrongCodesAreRefused() throws Exception {
        String phone = "13900000103";
        // Two refusals in turn: a wrong SMS code on the login screen, then a wrong e-mail code on
        // the form.
        LoginActivity login = Steps.confirmAgreement(R.id.tv_register_staff);
        type(login, R.id.et_phone, phone);
        tapForToast(login, R.id.tv_send_code);
        type(login, R.id.et_code, wrong(Server.lastCode(phone)));
        assertEquals("验证码错误", tapForToast(login, R.id.tv_click_next));
        // A refused code must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same phone receives a second SMS code here; Server.lastCode scans the outbox from
        // its end, so it reads the newest one.
        RegisterSecondOneActivity form = Steps.toForm(R.id.tv_register_staff, phone);
        type(form, R.id.et_email, "staff103@corp.example");
        tapForToast(form, R.id.tv_send_code);
        type(form, R.id.et_code, wrong(Server.lastCode("staff103@corp.example")));
        type(form, R.id.et_password, "staff2024");
        type(form, R.id.et_password2, "staff2024");
        assertEquals("邮箱验证码错误", tapForToast(form, R.id.tv_click_next));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theFormChecksItsFieldsAndPasswords() throws Exception {
        RegisterSecondOneActivity form = Steps.externalForm("13900000104", "guest2024");
        type(form, R.id.et_real_name, "");
        assertEquals("请填写真实姓名", tapForToast(form, R.id.tv_click_next));
        type(form, R.id.et_real_name, "赵新");
        type(form, R.id.et_password2, "guest2025");
        assertEquals("两次密码填写不相同", tapForToast(form, R.id.tv_click_next));
        // Password rules are checked before the two passwords are compared. Here password2 is
        // still guest2025, yet the 7-character guest24 draws the length message, and guestonly,
        // which has no digit, draws the letters-and-digits message.
        type(form, R.id.et_password, "guest24");
        assertEquals("密码长度最低为8", tapForToast(form, R.id.tv_click_next));
        type(form, R.id.et_password, "guestonly");
        assertEquals("密码需要字母加数字", tapForToast(form, R.id.tv_click_next));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() throws Exception {
        LoginActivity login = Steps.confirmAgreement(R.id.tv_register_external);
        type(login, R.id.et_phone, "13800000002");
        // Sending a code to a registered number is refused before anything is sent, so the outbox
        // holds no code for it.
        assertEquals("该手机号已注册", tapForToast(login, R.id.tv_send_code));
        assertNull(Server.lastCode("13800000002"));
    }

    /**
     * Returns a six-digit code that always differs from the given one: 000000, or 111111 when the
     * code itself is 000000.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
