/*
 * Encrypts text under a key cut or zero-padded to 16 bytes and passes the cipher bytes as Base64.
 * decode undoes encode only when both use the same key. Empty or null input comes back unchanged
 * in both directions. Any cipher or Base64 failure returns an empty string instead of throwing.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible text encryption for stored and transmitted secrets: AES (ECB, PKCS5 padding) under
 * a 16-byte key, carried as Base64 without line breaks. encode/decode without a key use KEY.
 */
public class StringCodec {

    public static final String KEY = "btgoBoxSecretKey";

    public static String encode(String plain) {
        return encode(plain, KEY);
    }

    public static String decode(String encoded) {
        return decode(encoded, KEY);
    }

    public static String encode(String plain, String key) {
        if (TextUtils.isEmpty(plain)) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A new Cipher and key spec are built on every call, so no cipher state is shared
            // between calls or threads.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns "", the same value an empty input gives back, so callers cannot
            // tell the two apart from the result.
            return "";
        }
    }

    /**
     * The plain text, or "" when the input is not text encoded under this key.
     */
    public static String decode(String encoded, String key) {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The key bytes are the UTF-8 of key, truncated or zero-padded to 16. For example, a 5-byte
     * key gives those 5 bytes followed by 11 zeros, and two keys with the same first 16 bytes give
     * the same AES-128 key. A null key throws here, and encode and decode turn that into "".
     */
    public static SecretKeySpec keySpec(String key) {
        byte[] bytes = new byte[16];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, 16));
        return new SecretKeySpec(bytes, "AES");
    }
}
