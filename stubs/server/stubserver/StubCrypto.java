// Stand-in server: the request protocol's MD5 sign and its encryption of values (app.util.CryptoUtil's AES, same key).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class StubCrypto {
    /** The request key the app encrypts values with (app.util.CryptoUtil.KEY). */
    static final String KEY = "btgoRequestKey16";

    private StubCrypto() {
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app sends some values encrypted, some plain, and a stored token encrypted once more:
     * decrypts while the value is text encrypted under the key.
     */
    static String decryptIfEncrypted(String value) {
        for (int i = 0; i < 3 && value != null && !value.isEmpty(); i++) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key());
                value = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return value;
            }
        }
        return value;
    }

    private static SecretKeySpec key() {
        byte[] bytes = new byte[16];
        byte[] raw = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, 16));
        return new SecretKeySpec(bytes, "AES");
    }
}
