package dykj.util;

/**
 * The server methods answer with their JSON as the text of one XML element:
 * <pre>
 * &lt;?xml version="1.0" encoding="utf-8"?&gt;
 * &lt;string xmlns="http://tempuri.org/"&gt;{"message":"1",...}&lt;/string&gt;
 * </pre>
 * Do returns that text with the XML escapes resolved; a response without the element comes back as
 * it is.
 */
public class Xml2String {

    public static String Do(String xml) {
        int tag = xml.indexOf("<string");
        int end = xml.lastIndexOf("</string>");
        if (tag < 0 || end < 0) {
            return xml;
        }
        int start = xml.indexOf('>', tag) + 1;
        return xml.substring(start, end)
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
