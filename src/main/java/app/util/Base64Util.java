package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 without line breaks, for bytes carried as text (a file's bytes in a request).
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The bytes of a Base64 text; empty for a null or malformed text.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String decodeString(String text) {
        return new String(decode(text), StandardCharsets.UTF_8);
    }
}
