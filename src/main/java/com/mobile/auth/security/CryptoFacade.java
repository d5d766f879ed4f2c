/*
 * Exposes static entry points for AES encryption and decryption, RSA encryption with a public key,
 * and a hex HMAC-SHA1, each delegating to AesCipher, RsaCipher or Sha1Digest. Each method catches
 * any Throwable from its delegate and passes it to ExceptionProcessor.processException. If that
 * handler throws, its failure is passed back to it once more. A failure in the delegate therefore
 * reaches callers as a null result.
 */
package com.mobile.auth.security;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.security.interfaces.RSAPublicKey;

public class CryptoFacade {

    private static final String TAG = "f";

    public static String aesEncrypt(String content, String key) {
        String str = null;
        try {
            str = AesCipher.encrypt(content, key);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    public static String rsaEncrypt(String content, RSAPublicKey publicKey) {
        String str = null;
        try {
            str = RsaCipher.encrypt(content, publicKey);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    public static RSAPublicKey getPublicKey() {
        RSAPublicKey publicKey = null;
        try {
            // Callers must check for null, because a failure to build the key is reported and
            // yields null rather than an exception.
            publicKey = RsaCipher.publicKey();
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
            publicKey = null;
        }
        return publicKey;
    }

    public static String aesDecrypt(String content, String key) {
        String str = null;
        try {
            str = AesCipher.decrypt(content, key);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    public static String hmacSha1(String message, String key) {
        String str = null;
        try {
            // The digest bytes become uppercase hex, two digits per byte, so a successful call
            // yields 40 characters. An empty key makes Sha1Digest.hmacSha1 return null, which
            // toHexString also maps to null.
            str = Sha1Digest.toHexString(Sha1Digest.hmacSha1(message, key));
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }
}
