/*
 * Wraps android.util.Base64 with DEFAULT flags, which insert line breaks into the output.
 */
package tzg.upimg;

import android.util.Base64;

public class Base64Coder {

    /**
     * Base64 编码，分成每行 76 个字符的多行
     */
    public static char[] encodeLines(byte[] in) {
        return new String(Base64.encode(in, Base64.DEFAULT)).toCharArray();
    }
}
