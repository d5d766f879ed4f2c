/*
 * Both directions go through StringCodec with the one KEY, so a value from encrypt reads back
 * through decrypt only while KEY stays the same.
 */
package app.util;

import app.util2.StringCodec;

/**
 * Encrypts sensitive request values (passwords, sms codes, tokens) and decrypts stored ones,
 * with StringCodec under the request key. The server decrypts with the same key.
 */
public class CryptoUtil {

    /**
     * Shared with the server, so changing it on one side alone breaks decryption on the other.
     */
    public static final String KEY = "btgoRequestKey16";

    public static String encrypt(String plain) {
        return StringCodec.encode(plain, KEY);
    }

    /**
     * The plain text, or "" when the value was not encrypted with this key.
     */
    public static String decrypt(String encrypted) {
        return StringCodec.decode(encrypted, KEY);
    }
}
