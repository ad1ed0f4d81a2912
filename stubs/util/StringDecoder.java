// Stand-in for the SDK's hidden-string decoder: it decodes nothing and hands the bytes back as they are,
// so every string the code hides stays hidden.
package util;

import java.nio.charset.StandardCharsets;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
