/*
 * Offers a blank-string test that treats null, empty and all-whitespace text alike.
 */
package dykj.jpush;

public class ExampleUtil {

    /** 字符串为 null 或只有空白时为空 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
