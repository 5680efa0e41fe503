// Part of the stand-in server: the web pages and files it serves beside the API.
package stubserver;

import java.util.Locale;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String page(StubServer s, String path, Map<String, String> params) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith("/appupdate/version.xml")) return HomeApi.versionXml(s);
        if (p.endsWith("/updateapp/app.json")) return LegacyAccountApi.appJson(s);
        if (p.endsWith("/agreement.aspx")) {
            return html("用户协议与隐私条款", s.db.getString("agreement"));
        }
        return html("页面", path);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
    }
}
