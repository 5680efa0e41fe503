package com.quavifen.huaxin.loginAndRegister;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.ReadingProtocolActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: typing, waiting for the server's answer, the way to registration. */
final class Steps {
    private Steps() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        Server.start();
        T shown = Screen.settle(Robolectric.buildActivity(screen, intent).setup().get(), 1000);
        while (shadowOf(shown).getNextStartedActivity() != null) {
            // forget the screens started before, so that a test sees only what its taps start
        }
        return shown;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps and waits for the toast that answers the tap; returns its text. */
    static String tapForToast(Activity screen, int id) throws Exception {
        int before = ShadowToast.shownToastCount();
        Screen.click(screen.findViewById(id));
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == before; i++) Screen.settle(screen, 100);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps and waits for the screen the tap starts. */
    static Intent tapForScreen(Activity screen, int id) throws Exception {
        Screen.click(screen.findViewById(id));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Screen.settle(screen, 100);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** On the login screen: tap a registration button, confirm the agreement it opens. */
    static LoginActivity confirmAgreement(int button) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        Screen.click(login.findViewById(button));
        ShadowActivity.IntentForResult read = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        ReadingProtocolActivity protocol = open(ReadingProtocolActivity.class, read.intent);
        Screen.click(protocol.findViewById(R.id.tv_click));
        shadowOf(login).receiveResult(read.intent, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        return login;
    }

    /** Agreement, then the phone and the SMS code from the server's outbox, up to the form of step 2. */
    static RegisterSecondOneActivity toForm(int button, String phone) throws Exception {
        LoginActivity login = confirmAgreement(button);
        type(login, R.id.et_phone, phone);
        assertEquals("验证码已发送", tapForToast(login, R.id.tv_send_code));
        type(login, R.id.et_code, Server.lastCode(phone));
        return open(RegisterSecondOneActivity.class, tapForScreen(login, R.id.tv_click_next));
    }

    /** Fills step 2 of an external registration (name, e-mail, company, the password twice). */
    static RegisterSecondOneActivity externalForm(String phone, String password) throws Exception {
        RegisterSecondOneActivity form = toForm(R.id.tv_register_external, phone);
        type(form, R.id.et_real_name, "赵新");
        type(form, R.id.et_bind_email, phone + "@mail.example");
        type(form, R.id.et_company, "华信物流");
        type(form, R.id.et_password, password);
        type(form, R.id.et_password2, password);
        return form;
    }

    /** The login screen's answer to an account and a password: the toast of a refusal, or null when it goes on. */
    static String loginRefusal(String account, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        String toast = tapForToast(login, R.id.tv_click_login);
        return shadowOf(login).getNextStartedActivity() == null ? toast : null;
    }
}
