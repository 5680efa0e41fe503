// Part of the stand-in server: the web pages and files it serves beside the API.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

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

    /** The types of the files it serves, by the path's ending. */
    static final String FILE = "(?i).*\\.(png|jpe?g|gif|pdf)";

    static String type(String path) {
        String end = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return end.equals("pdf") ? "application/pdf" : end.equals("png") || end.equals("gif") ? "image/" + end : "image/jpeg";
    }

    /** A picture uploaded as an avatar; any other picture one colour that differs by path; a PDF a page naming its file. */
    static byte[] file(StubServer s, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (type(path).equals("application/pdf")) return pdf(name);
        for (Object o : MeApi.rows(s, "icons")) {
            if (path.equals(((JSONObject) o).getString("Path"))) return Base64.getMimeDecoder().decode(((JSONObject) o).getString("Icon"));
        }
        BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) picture.setRGB(i % 48, i / 48, path.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, type(path).substring(6).replace("jpeg", "jpg"), out);
        return out.toByteArray();
    }

    /** A one-page PDF whose page shows the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 20 50 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + content.length() + ">>stream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
