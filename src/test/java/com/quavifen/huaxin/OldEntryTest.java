/*
 * Drives the older entry screens end to end under Robolectric: the splash, login with saved
 * credentials, the five-tab main screen and its version check, password recovery, three-step
 * registration and the refusals. Robolectric records a started activity without creating it, so
 * each test builds the next screen itself from the intent the previous one started. The private
 * helpers share one pattern. open starts Server, builds a screen and drains its already started
 * intents, and type fills a field. tapForToast and waitForScreen tap, then settle the screen in
 * 100 ms steps until a toast or a started intent appears. SMS codes are read back with
 * Server.lastCode, so no test relies on a fixed code.
 */
package com.quavifen.huaxin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dykj.model.Login_Model;
import dykj.tool.AppDownloadActivity;
import dykj.tool.PUB;
import host.Login;
import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's entry jobs: splash, login, forgotten password, registration, the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class OldEntryTest {

    @Test
    public void splashOpensTheLoginAfterASecondAndAHalf() throws Exception {
        // setup() takes the activity through create, start and resume before the main looper's
        // clock is advanced below.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(Screen.shows(splash, "玩命载入中..."));
        // 1400 ms stays short of the 1500 ms total, so a login started too early fails the null
        // check; the further 100 ms then reaches 1500 ms, where the login screen must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheSplashOffersSettingsOrIgnore() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the splash find no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("世界上最遥远的距离就是没网。检查设置", ((ShadowAlertDialog) shadowOf(dialog)).getMessage().toString());
        // The positive button must start the system settings screen by its action, not a screen of
        // the app.
        Screen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // Waiting 2000 ms, past the 1500 ms after which the first test sees the login started,
        // checks that the offline path starts nothing after the settings screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The negative button is the ignore choice and must finish the splash.
        Screen.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logInAndLaterTheSavedCredentialsLogInOnTheirOwn() throws Exception {
        Login_Model md = logIn("13800000001", "123456");
        assertEquals("1001", md.uid);
        assertEquals("张明", md.realname);
        assertFalse(md.authkey.isEmpty());
        // A fresh login screen built after the successful login must show the saved account and go
        // on by itself; waitForScreen(again) taps nothing, it only waits for a started intent.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.etUserName)).getText().toString());
        // The automatic login must hand over the same authkey as the manual one.
        Login_Model auto = (Login_Model) waitForScreen(again).getSerializableExtra("login");
        assertEquals(md.authkey, auto.authkey);
    }

    @Test
    public void mainScreenSwitchesItsFiveTabs() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("login", logIn("13800000001", "123456")));
        // After 1500 ms of settling the version check has answered; with the installed version
        // left as it is, the answer is the up-to-date toast.
        Screen.settle(main, 1500);
        assertEquals("当前版本V1.0已为最新版本！", ShadowToast.getTextOfLatestToast());
        int[] tabs = {R.id.llIco1, R.id.llIco2, R.id.llIco3, R.id.llIco4, R.id.llIco5};
        int[] frags = {R.id.FragA, R.id.FragB, R.id.FragC, R.id.FragD, R.id.FragE};
        // Walks the tabs from the fifth down to the first; after each click only the clicked tab's
        // fragment is shown, e.g. for i = 2 FragC has isHidden() false and the other four true.
        for (int i = 4; i >= 0; i--) {
            Screen.click(main.findViewById(tabs[i]));
            for (int f = 0; f < 5; f++) assertEquals(f != i, main.getSupportFragmentManager().findFragmentById(frags[f]).isHidden());
        }
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloadedForTheInstaller() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the installed versionCode to 0 is the only change from the previous test, and
        // here the update dialog is expected instead of the up-to-date toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 0;
        MainActivity main = open(MainActivity.class, new Intent().putExtra("login", logIn("13800000001", "123456")));
        Screen.settle(main, 1500);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新的版本：V1.0", shadowOf(offer).getTitle().toString());
        // The positive button starts AppDownloadActivity; its intent is taken from main and built
        // by hand, then given 1500 ms before the installer intent must carry the package-archive
        // MIME type and a path ending in /huaxin.apk.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle(main, 100);
        AppDownloadActivity download = Screen.settle(Robolectric.buildActivity(AppDownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(), 1500);
        Intent install = shadowOf(download).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/huaxin.apk"));
    }

    @Test
    public void findBackAForgottenPasswordWithTheSmsCode() throws Exception {
        String phone = "13700000002";
        // The account is created through the server methods directly, so only the recovery screens
        // are driven through the user interface.
        register(phone, "oldpass2024");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.etTell, phone);
        assertEquals("验证码已发送", tapForToast(forget, R.id.btnCode));
        // The code is whatever the server issued for this phone, read back through
        // Server.lastCode.
        type(forget, R.id.etCode, Server.lastCode(phone));
        type(forget, R.id.etPassWord, "newpass2024");
        type(forget, R.id.etSurePassWord2, "newpass2024");
        assertEquals("密码找回成功!将为您自动登录!", tapForToast(forget, R.id.btnSubmit));
        // The intent started after recovery is fed into a new login screen, which must have the
        // new password filled in; the new password then logs in and the old one is refused.
        LoginActivity login = open(LoginActivity.class, waitForScreen(forget));
        assertEquals("newpass2024", ((EditText) login.findViewById(R.id.etPassWord)).getText().toString());
        assertEquals(phone, logIn(phone, "newpass2024").username);
        assertEquals("用户名或密码错误", refusal(phone, "oldpass2024"));
    }

    @Test
    public void registerInThreeStepsThenLogInHereAndOnTheProgram() throws Exception {
        String phone = "13700000001";
        LoginActivity login = open(LoginActivity.class, null);
        // The register link shows a dialog, and its external_tv must be tapped before the first
        // registration screen is started.
        Screen.click(login.findViewById(R.id.tvRegister));
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.external_tv));
        RegisterActivity1 first = open(RegisterActivity1.class, waitForScreen(login));
        type(first, R.id.etUserName, phone);
        assertEquals("验证码已发送", tapForToast(first, R.id.btnCode));
        type(first, R.id.etCode, Server.lastCode(phone));
        Screen.click(first.findViewById(R.id.cbAgreement));
        // Each step's started intent becomes the next screen, so btnNext must lead to
        // RegisterActivity2 and then to RegisterActivity3.
        RegisterActivity2 second = open(RegisterActivity2.class, waitForScreen(first, R.id.btnNext));
        type(second, R.id.etUserName, "陈远");
        type(second, R.id.etCompany, "远航物流");
        type(second, R.id.etEmail, "chenyuan@mail.example");
        type(second, R.id.etPassWord, "chen20240");
        type(second, R.id.etPassWord2, "chen20240");
        RegisterActivity3 third = open(RegisterActivity3.class, waitForScreen(second, R.id.btnNext));
        // The third screen masks the e-mail typed on the second: for this 21-character address it
        // keeps the first three and last three characters with six stars between.
        assertTrue(Screen.shows(third, "che******ple"));
        Screen.click(third.findViewById(R.id.btnLast));
        assertTrue(third.isFinishing());
        // The new account is checked through the old login screen and through Login.as, whose user
        // must carry the company typed at registration.
        assertEquals("陈远", logIn(phone, "chen20240").realname);
        assertEquals("远航物流", Login.as(phone, "chen20240").user.getCompany());
    }

    @Test
    public void wrongCodesAndAKnownPhoneAreRefused() throws Exception {
        String phone = "13700000003";
        RegisterActivity1 first = open(RegisterActivity1.class, null);
        // This phone already has an account on the server, so asking for a code is refused.
        type(first, R.id.etUserName, "13800000001");
        assertEquals("该手机号已注册", tapForToast(first, R.id.btnCode));
        type(first, R.id.etUserName, phone);
        // A code must be issued for the new phone before wrong() can pick a value that differs
        // from it.
        tapForToast(first, R.id.btnCode);
        type(first, R.id.etCode, wrong(Server.lastCode(phone)));
        Screen.click(first.findViewById(R.id.cbAgreement));
        assertEquals("验证码错误", tapForToast(first, R.id.btnNext));
        // A wrong code must keep the first step from starting the next screen.
        assertNull(shadowOf(first).getNextStartedActivity());

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.etTell, phone);
        // Recovery checks the opposite case: an unknown phone gets the not-registered toast.
        assertEquals("该手机号未注册", tapForToast(forget, R.id.btnCode));
        type(forget, R.id.etTell, "13800000002");
        tapForToast(forget, R.id.btnCode);
        type(forget, R.id.etCode, wrong(Server.lastCode("13800000002")));
        type(forget, R.id.etPassWord, "whatever1");
        type(forget, R.id.etSurePassWord2, "whatever1");
        assertEquals("验证码错误", tapForToast(forget, R.id.btnSubmit));
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedAndNotSaved() throws Exception {
        assertEquals("用户名或密码错误", refusal("13800000001", "654321"));
        // After the refused login, reading the password key with #read gives an empty string, so
        // nothing was saved.
        assertEquals("", PUB.SharedPreferences(RuntimeEnvironment.getApplication(), "password", "#read"));
    }

    /**
     * Returns a six-digit code that differs from the issued one: 000000, unless the issued code is
     * itself 000000, in which case 111111.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Creates an account through the server's methods, as the registration screens do. */
    private static void register(String phone, String password) throws Exception {
        // Server.start is called before the posts, as open calls it before building each screen.
        Server.start();
        post("VPhoneCodeGet", "phone=" + phone + "&vtype=0");
        // The password is sent as the upper-case MD5 hex of the plain text, and the code is the
        // one issued by the request just above.
        post("UserRegister", "username=" + phone + "&password=" + dykj.util.MD5Util.string2MD5(password).toUpperCase()
                + "&realname=r&company=c&email=" + phone + "@mail.example&code=" + Server.lastCode(phone));
    }

    private static void post(String method, String form) throws Exception {
        // The answer passes through Xml2String.Do and is parsed as JSON; its message field must be
        // 1, and the whole answer becomes the failure text when it is not.
        String answer = dykj.util.Xml2String.Do(Server.post("UserApi", method, form));
        assertEquals(answer, 1, JSON.parseObject(answer).getIntValue("message"));
    }

    /** Through the old login screen: the Login_Model it hands to MainActivity. */
    private static Login_Model logIn(String account, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etUserName, account);
        type(login, R.id.etPassWord, password);
        // The login succeeds only if the tap starts MainActivity; the login extra of that intent
        // is returned to the caller.
        Intent main = waitForScreen(login, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return (Login_Model) main.getSerializableExtra("login");
    }

    private static String refusal(String account, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etUserName, account);
        type(login, R.id.etPassWord, password);
        String toast = tapForToast(login, R.id.btnLogin);
        // A refused login must start no screen; the toast text is returned for the caller to
        // compare.
        assertNull(shadowOf(login).getNextStartedActivity());
        return toast;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        Server.start();
        // The built screen is settled for 100 ms so its first work is done before the drain below.
        T shown = Screen.settle(Robolectric.buildActivity(screen, intent).setup().get(), 100);
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue and
        // later checks see only screens started after this one was opened.
        while (shadowOf(shown).getNextStartedActivity() != null) {
            // forget the screens started before
        }
        return shown;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String tapForToast(Activity screen, int id) throws Exception {
        int before = ShadowToast.shownToastCount();
        Screen.click(screen.findViewById(id));
        // Settles in 100 ms steps, at most 100 of them (10 s of looper time), until the toast
        // count grows; if no toast appears, the text of the latest earlier toast comes back.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == before; i++) Screen.settle(screen, 100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent waitForScreen(Activity screen, int tap) throws Exception {
        Screen.click(screen.findViewById(tap));
        return waitForScreen(screen);
    }

    private static Intent waitForScreen(Activity screen) throws Exception {
        Intent next = null;
        // Up to 100 rounds of 100 ms each; returns null if the screen started nothing in that
        // time.
        for (int i = 0; i < 100 && next == null; i++) {
            Screen.settle(screen, 100);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
