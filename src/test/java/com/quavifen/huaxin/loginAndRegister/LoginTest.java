package com.quavifen.huaxin.loginAndRegister;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Login;
import host.Screen;
import tool.PUB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: log in with account and password. */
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
}
