// Stand-in for the app's server, which cannot be had: one small server on the JDK's
// com.sun.net.httpserver, listening on 80 and on 443 (self-signed certificate made at build time,
// target/stub-server.p12; the app's assets/hxdi.crt is that certificate). It routes on the path
// alone, always answers HTTP 200, and computes every answer from the request and its state, which
// is seeded from stubs/stubserver/seed.json and kept for the run. Codes it "sends" by phone or
// e-mail go to an outbox, read at /stub/outbox.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final int HTTP_PORT = Integer.getInteger("stub.http.port", 80);
    public static final int HTTPS_PORT = Integer.getInteger("stub.https.port", 443);
    static final String KEYSTORE = System.getProperty("stub.keystore", "target/stub-server.p12");
    static final String SEED = System.getProperty("stub.seed", "stubs/stubserver/seed.json");

    final JSONObject db;
    final JSONArray outbox = new JSONArray();
    final Random random = new Random();

    StubServer(JSONObject db) {
        this.db = db;
    }

    public static void main(String[] args) throws Exception {
        if (!ensureRunning()) System.out.println("stand-in server already running on port " + HTTP_PORT);
        else System.out.println("stand-in server listening on " + HTTP_PORT + " and " + HTTPS_PORT);
    }

    /** Starts the server unless one already answers on the HTTP port; true when it started one. */
    public static synchronized boolean ensureRunning() throws Exception {
        try (Socket probe = new Socket("127.0.0.1", HTTP_PORT)) {
            return false;
        } catch (IOException notRunning) {
            // nothing listens yet
        }
        StubServer server;
        try (InputStream in = new FileInputStream(SEED)) {
            server = new StubServer(JSON.parseObject(readAll(in)));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(HTTP_PORT), 50);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(HTTPS_PORT), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        return true;
    }

    static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(KEYSTORE))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    void handle(HttpExchange exchange) throws IOException {
        String answer = null;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(readAll(exchange.getRequestBody()), params);
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            params.put(SESSION, cookie.matches(".*" + COOKIE + "=\\w+.*") ? cookie.replaceAll(".*" + COOKIE + "=(\\w+).*", "$1") : "");
            String method = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            if (path.matches(Pages.FILE)) {
                synchronized (this) {
                    bytes = Pages.file(this, path);
                }
                type = Pages.type(path);
            } else if (path.toLowerCase(Locale.ROOT).endsWith(".aspx") || path.toLowerCase(Locale.ROOT).endsWith(".html")) {
                type = "text/html; charset=utf-8";
                answer = Pages.page(this, path, params);
            } else if (path.endsWith(".xml")) {
                type = "text/xml; charset=utf-8";
                answer = Pages.page(this, path, params);
            } else if (path.endsWith(".json")) {
                answer = Pages.page(this, path, params);
            } else if (path.equals("/stub/outbox")) {
                synchronized (this) {
                    answer = outbox.toJSONString();
                }
            } else {
                synchronized (this) {
                    JSONObject result = Api.call(this, method, new Params(params));
                    Object session = result.remove(SESSION);
                    if (session != null) exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; path=/");
                    answer = result.containsKey(WRAP) ? wrap(result) : result.toJSONString();
                }
            }
        } catch (RuntimeException e) {
            answer = fail("服务器处理出错：" + e).toJSONString();
        }
        if (bytes == null) bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Sends a code to a phone or a mailbox: it lands in the outbox. */
    String sendCode(String to, String kind) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        JSONObject mail = new JSONObject();
        mail.put("to", to);
        mail.put("kind", kind);
        mail.put("code", code);
        outbox.add(mail);
        return code;
    }

    /** True when the newest code sent to that address is the given one. */
    boolean codeMatches(String to, String code) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            JSONObject mail = outbox.getJSONObject(i);
            if (mail.getString("to").equals(to)) return mail.getString("code").equals(code);
        }
        return false;
    }

    /**
     * The session of a login of the other version, kept in a cookie by its client: the request's session id as a
     * parameter, and in an answer the new session to set. "sessions" maps each id to the user's UID.
     */
    static final String SESSION = "#session", COOKIE = "ASP.NET_SessionId";
    final Map<String, Integer> sessions = new HashMap<>();

    /** Marks an answer of the other version, which reads its JSON out of the ASMX XML wrapper. */
    static final String WRAP = "#wrap";

    static String wrap(JSONObject result) {
        result.remove(WRAP);
        String json = result.toJSONString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + json + "</string>";
    }

    static JSONObject ok(String text) {
        return result(1, text);
    }

    static JSONObject fail(String text) {
        return result(0, text);
    }

    static JSONObject result(int message, String text) {
        JSONObject o = new JSONObject(true);
        o.put("message", message);
        o.put("messagestr", text);
        o.put("data", new JSONObject());
        return o;
    }
}
