package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.StubServer;

/** The tests' side of the stand-in server: start it once per run, read its outbox. */
public final class Server {
    private Server() {
    }

    public static void start() {
        try {
            StubServer.ensureRunning();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server does not start", e);
        }
    }

    /** A form POST to /mapi/<service>.asmx/<method>, as another client or device would send it; the server's answer. */
    public static String post(String service, String method, String form) throws Exception {
        start();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.HTTP_PORT + "/mapi/" + service + ".asmx/" + method).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The newest code the server sent to a phone number or mailbox, or null. */
    public static String lastCode(String to) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.HTTP_PORT + "/stub/outbox").openStream()) {
            JSONArray outbox = JSON.parseArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = outbox.size() - 1; i >= 0; i--) {
                JSONObject mail = outbox.getJSONObject(i);
                if (mail.getString("to").equals(to)) return mail.getString("code");
            }
            return null;
        }
    }
}
