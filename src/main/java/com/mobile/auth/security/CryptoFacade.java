package com.mobile.auth.security;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.security.interfaces.RSAPublicKey;

/**
 * Thin wrappers over the ciphers and the digest. Each one catches every throwable, reports it and
 * returns null, so callers must check for null.
 */
public class CryptoFacade {

    private static final String TAG = "f";

    public static String aesEncrypt(String content, String key) {
        String encrypted = null;
        try {
            encrypted = AesCipher.encrypt(content, key);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return encrypted;
    }

    public static String rsaEncrypt(String content, RSAPublicKey publicKey) {
        String encrypted = null;
        try {
            encrypted = RsaCipher.encrypt(content, publicKey);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return encrypted;
    }

    public static RSAPublicKey getPublicKey() {
        RSAPublicKey publicKey = null;
        try {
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
        String decrypted = null;
        try {
            decrypted = AesCipher.decrypt(content, key);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return decrypted;
    }

    public static String hmacSha1(String message, String key) {
        String hmac = null;
        try {
            // Produces the uppercase hex of the 20-byte HMAC, which is 40 characters. An empty key
            // gives null, because both steps pass null through.
            hmac = Sha1Digest.toHexString(Sha1Digest.hmacSha1(message, key));
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return hmac;
    }
}
