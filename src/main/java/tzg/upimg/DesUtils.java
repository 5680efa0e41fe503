/*
 * Encrypts text with one DES cipher that the constructor builds once. Each encrypt call UTF-8
 * encodes its input, runs doFinal and renders the ciphertext as lowercase hex.
 */
package tzg.upimg;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding），密钥取给定字符串的前 8 个字节（不足补 0），密文以十六进制字符串给出
 */
public class DesUtils {
    /**
     * Set up once and reused, since doFinal leaves the cipher ready for the next call.
     */
    private Cipher encryptCipher;

    public DesUtils(String strKey) throws Exception {
        byte[] keyBytes = new byte[8];
        byte[] src = strKey.getBytes("UTF-8");
        System.arraycopy(src, 0, keyBytes, 0, Math.min(src.length, keyBytes.length));
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
    }

    public String encrypt(String strIn) throws Exception {
        // PKCS5 padding rounds the input up to the next multiple of 8 bytes. For example, 5 input
        // bytes give 8 cipher bytes and 16 hex digits.
        byte[] out = encryptCipher.doFinal(strIn.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            // Each byte gives two digits, high nibble first, so the byte 0x3A becomes "3a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
