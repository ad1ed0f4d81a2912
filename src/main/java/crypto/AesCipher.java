/*
 * Symmetric string encryption helpers built on a javax.crypto Cipher keyed from a caller-supplied
 * string. encrypt returns the Base64 text of the cipher output. decrypt Base64-decodes first and
 * then reverses it. Both print any exception and return null on failure, so callers must check for
 * null.
 */
package crypto;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import util.StringDecoder;

public class AesCipher {
    public static String encrypt(String data, String key) {
        String base64 = null;
        try {
            // A null or empty key prints a message and returns null before any cipher work is
            // done.
            if (TextUtils.isEmpty(key)) {
                System.out.print(StringDecoder.decode(new byte[]{}, ""));
                return null;
            }
            // 判断Key是否为16位
            int len = key.length();
            // The key is normalised to 16 characters. A 20-char key keeps its first 16. A 10-char
            // key gets the decoded filler appended 6 times (16 - 10).
            if (len != 16) {
                if (len > 16) {
                    key = key.substring(0, 16);
                } else if (len < 16) {
                    int plus = 16 - len;
                    for (int i = 0; i < plus; i++) {
                        key += StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, ""));

            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(StringDecoder.decode(new byte[]{}, "")));
            base64 = Base64.encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    public static String decrypt(String dataDev, String key) {
        String originalString = null;
        try {
            // 判断Key是否为16位
            int len = key.length();
            if (len != 16) {
                if (len > 16) {
                    key = key.substring(0, 16);
                } else if (len < 16) {
                    int plus = 16 - len;
                    for (int i = 0; i < plus; i++) {
                        key += StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, ""));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 = Base64.decode(dataDev);//先用base64解密
            // The inner catch handles doFinal failures, such as a different key or altered input.
            // It prints only the exception text, and originalString stays null.
            try {
                byte[] original = cipher.doFinal(encrypted1);
                originalString = new String(original, StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                System.out.println(e.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalString;
    }
}
