/*
 * Checks login and what guards it. It covers a full login as the seeded user that shows the
 * profile tab and stores the account, and refusals for a wrong password or empty fields. It covers
 * the privacy policy shown before login until confirmed. It also checks that the app's HTTPS
 * client accepts only its own server, under a name its certificate gives. Server.start brings up
 * the stub server; the last test also runs a second HTTPS server with a freshly made certificate.
 */
package com.quavifen.huaxin.loginAndRegister;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.ReadingProtocolActivity;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import host.Login;
import host.Screen;
import host.Server;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;
import tool.PUB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
        // The account number is remembered in shared preferences under account.
        assertEquals("13800000001", PUB.SharedPreferences(main, "account", "#read"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreAskedFor() throws Exception {
        // loginRefusal returns the message shown. A bad password gives the server's message, and
        // blank fields are asked for by the screen.
        assertEquals("用户名或密码错误", Steps.loginRefusal("13800000001", "654321"));
        assertEquals("请输入账号", Steps.loginRefusal("", "123456"));
        assertEquals("请输入密码", Steps.loginRefusal("13800000001", ""));
    }

    @Test
    public void aNewPrivacyPolicyIsShownFirstAndRememberedOnceConfirmed() throws Exception {
        Server.start();
        LoginActivity login = Screen.settle(Robolectric.buildActivity(LoginActivity.class).setup().get(), 1500);
        // On first open the login screen starts the policy screen for a result. The plain
        // started-activity queue is read too and dropped.
        ShadowActivity.IntentForResult read = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        assertEquals(ReadingProtocolActivity.class.getName(), read.intent.getComponent().getClassName());
        ReadingProtocolActivity protocol = Robolectric.buildActivity(ReadingProtocolActivity.class, read.intent).setup().get();
        Screen.click(protocol.findViewById(R.id.tv_click));
        // Hands the policy screen's result code and intent back to the login screen, as the system
        // would after tv_click.
        shadowOf(login).receiveResult(read.intent, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        // Confirming stores policy version 1.
        assertEquals("1", PUB.SharedPreferences(login, "PrivacyVersion", "#read"));
        // Once confirmed, the login screen opens without it; the login form stays on screen.
        LoginActivity again = Screen.settle(Robolectric.buildActivity(LoginActivity.class).setup().get(), 1500);
        // Null means the second login screen started nothing, so the policy is not shown again.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(Screen.shows(again, "登录"));
    }

    @Test
    public void theAppsClientTalksOnlyToItsServerUnderTheNamesItsCertificateGives() throws Exception {
        Server.start();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        assertEquals(200, client.newCall(new Request.Builder().url("https://127.0.0.1:" + StubServer.HTTPS_PORT + "/stub/outbox").build()).execute().code());
        try {  // the same server, reached under a name its certificate does not give
            client.newCall(new Request.Builder().url("https://127.0.0.2:" + StubServer.HTTPS_PORT + "/stub/outbox").build()).execute();
            fail("a certificate for another host was accepted");
        } catch (SSLPeerUnverifiedException expected) {
        }
        File store = new File("target/other-server.p12");
        // Deleted first because keytool refuses to generate a key under an alias the keystore
        // already holds.
        store.delete();
        // keytool from the running JDK makes a new self-signed key with a SAN of 127.0.0.1. The
        // name then matches, but the certificate is not one the client trusts.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "other", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-storepass", "changeit",
                "-keystore", store.getPath()).inheritIO().start().waitFor();
        KeyStore key = KeyStore.getInstance("PKCS12");
        key.load(new FileInputStream(store), "changeit".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(key, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpsServer other = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.setHttpsConfigurator(new HttpsConfigurator(tls));
        other.createContext("/", exchange -> {
            // Status 200 with length -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        other.start();
        try {  // a server whose certificate is not the app's
            // The address matches, so the failure can only come from the untrusted chain during
            // the handshake.
            client.newCall(new Request.Builder().url("https://127.0.0.1:" + other.getAddress().getPort() + "/").build()).execute();
            fail("a server with another certificate was trusted");
        } catch (SSLHandshakeException expected) {
        } finally {
            // The second server is stopped in finally, so it closes even when fail throws.
            other.stop(0);
        }
    }
}
