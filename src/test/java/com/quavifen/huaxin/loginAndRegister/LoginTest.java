package com.quavifen.huaxin.loginAndRegister;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.ReadingProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import host.Login;
import host.Screen;
import host.Server;
import tool.PUB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        Screen.click(main.findViewById(R.id.ll_tab4));
        Screen.settle(main, 1500);
        assertTrue(Screen.shows(main, "张明[中坚团]"));
        assertEquals("13800000001", PUB.SharedPreferences(main, "account", "#read"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreAskedFor() throws Exception {
        assertEquals("用户名或密码错误", Steps.loginRefusal("13800000001", "654321"));
        assertEquals("请输入账号", Steps.loginRefusal("", "123456"));
        assertEquals("请输入密码", Steps.loginRefusal("13800000001", ""));
    }

    @Test
    public void aNewPrivacyPolicyIsShownFirstAndRememberedOnceConfirmed() throws Exception {
        Server.start();
        LoginActivity login = Screen.settle(Robolectric.buildActivity(LoginActivity.class).setup().get(), 1500);
        ShadowActivity.IntentForResult read = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        assertEquals(ReadingProtocolActivity.class.getName(), read.intent.getComponent().getClassName());
        ReadingProtocolActivity protocol = Robolectric.buildActivity(ReadingProtocolActivity.class, read.intent).setup().get();
        Screen.click(protocol.findViewById(R.id.tv_click));
        shadowOf(login).receiveResult(read.intent, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        assertEquals("1", PUB.SharedPreferences(login, "PrivacyVersion", "#read"));
        // Once confirmed, the login screen opens without it; the login form stays on screen.
        LoginActivity again = Screen.settle(Robolectric.buildActivity(LoginActivity.class).setup().get(), 1500);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(Screen.shows(again, "登录"));
    }
}
