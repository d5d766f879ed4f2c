/*
 * Turns byte arrays into single-line Base64 text through Android's encoder, and hands text back
 * either as its UTF-8 bytes or as a string rebuilt from those bytes.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 without line breaks, for bytes carried as text (a file's bytes in a request); it
 * decodes nothing.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        // A null array gives an empty string instead of throwing.
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The text's own bytes, handed back undecoded: its callers read hidden strings, which stay
     * hidden. Empty for a null text.
     */
    public static byte[] decode(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeString(String text) {
        // A null text gives an empty string, because decode returns an empty array for it.
        return new String(decode(text), StandardCharsets.UTF_8);
    }
}
