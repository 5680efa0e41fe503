/*
 * Checks the password reset screen that the login screen's forget link opens. It covers a full
 * reset with the SMS code read from the server outbox, and the refusals of an unknown phone, an
 * empty code and a wrong code. The first test registers a fresh number before resetting, so the
 * seeded accounts keep their passwords.
 */
package com.quavifen.huaxin.loginAndRegister;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Login;
import host.Server;

import static com.quavifen.huaxin.loginAndRegister.Steps.open;
import static com.quavifen.huaxin.loginAndRegister.Steps.tapForScreen;
import static com.quavifen.huaxin.loginAndRegister.Steps.tapForToast;
import static com.quavifen.huaxin.loginAndRegister.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The forgotten password, reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Starts from the login screen so that the reset screen receives the intent the forget link
     * builds.
     */
    private static ResetPasswordActivity fromLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        return open(ResetPasswordActivity.class, tapForScreen(login, R.id.tv_forget));
    }

    @Test
    public void resetThePasswordWithTheSmsCode() throws Exception {
        String phone = "13900000201";
        // Registers the number with first2024 through step 3, so the reset has an account to
        // change.
        open(RegisterThirdActivity.class, tapForScreen(Steps.externalForm(phone, "first2024"), R.id.tv_click_next));
        ResetPasswordActivity reset = fromLogin();
        type(reset, R.id.et_phone, phone);
        assertEquals("验证码已发送", tapForToast(reset, R.id.tv_send_code));
        type(reset, R.id.et_code, Server.lastCode(phone));
        type(reset, R.id.et_password, "second2024");
        type(reset, R.id.et_password2, "second2024");
        assertEquals("密码修改成功", tapForToast(reset, R.id.tv_click));
        assertTrue(reset.isFinishing());
        // The old password must now be refused with the login screen's toast, and no next screen
        // may start.
        assertEquals("用户名或密码错误", Steps.loginRefusal(phone, "first2024"));
        Login.as(phone, "second2024");
        assertEquals(phone, MainFragmentActivity.user.getUserName());
    }

    @Test
    public void aWrongCodeAnEmptyCodeAndAnUnknownPhoneAreRefused() throws Exception {
        ResetPasswordActivity reset = fromLogin();
        type(reset, R.id.et_phone, "13900000299");
        assertEquals("该手机号未注册", tapForToast(reset, R.id.tv_send_code));
        type(reset, R.id.et_phone, "13800000001");
        tapForToast(reset, R.id.tv_send_code);
        type(reset, R.id.et_password, "second2024");
        type(reset, R.id.et_password2, "second2024");
        // An empty code is refused before it is compared with the code that was sent.
        assertEquals("请填写验证码", tapForToast(reset, R.id.tv_click));
        type(reset, R.id.et_code, Server.lastCode("13800000001").equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", tapForToast(reset, R.id.tv_click));
        // After the refusals the reset screen stays open.
        assertFalse(reset.isFinishing());
    }
}
