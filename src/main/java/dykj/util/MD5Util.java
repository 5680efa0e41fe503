package dykj.util;

public class MD5Util {

    /** 32 lowercase hex digits (the callers upper-case them). */
    public static String string2MD5(String inStr) {
        return tool.PUB.md5(inStr);
    }
}
