/*
 * Produces two kinds of identifier: a fresh random 32-character hex id on each call to generateId,
 * and a persistent device id kept in a static cache and in PreferenceStore. getDeviceId first
 * checks the cache, then loads the stored value under "key_d_i_u". Only when both are empty does
 * it create a new id from a random UUID through toHex and save it, so later loads find the same
 * value. Failures are passed to ExceptionProcessor and turn into a null result.
 */
package com.mobile.auth.security;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * Empty means not yet loaded, and a null stored here also counts as empty, so getDeviceId
     * repeats the load-or-create step on its next call.
     */
    private static String cachedDeviceId = "";

    private static final String TAG = "com.mobile.auth.c.e";

    public static String generateId() {
        String str=null;
        try {
            String uuid = UUID.randomUUID().toString();
            try{
                // Hashing the random UUID together with the current time and Math.random() gives a
                // name-based UUID. If that fails, the random UUID from the previous line is kept.
                uuid = UUID.nameUUIDFromBytes((uuid + System.currentTimeMillis() + Math.random()).getBytes(StandardCharsets.UTF_8)).toString();
            }catch (Throwable e){
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(uuid)) {
                // Removing the four dashes from the 36-character UUID text leaves 32 hex
                // characters.
                uuid = uuid.replace("-", "");
            }
            str = uuid;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    public static String getDeviceId(Context context) {
        String str = null;
        try {
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = loadDeviceId(context);
                if (TextUtils.isEmpty(cachedDeviceId)) {
                    cachedDeviceId = createDeviceId(context);
                    // Only a newly created id is written back, since a loaded one is already
                    // stored.
                    saveDeviceId(context, cachedDeviceId);
                }
            }
            str = cachedDeviceId;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    private static String toHex(String input) {
        String str = null;
        try {
            char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            byte[] bytes = HashUtils.toBytes(input);
            char[] chars = new char[bytes.length * 2];
            int i = 0;
            int pos = 0;
            // only the first half of the bytes is encoded; trim() drops the unused tail
            while (i < bytes.length / 2) {
                // Example: if toBytes returns 20 bytes, only bytes 0 to 9 are encoded, giving 20
                // hex characters followed by 20 NUL characters.
                int value = bytes[i];
                int next = pos + 1;
                chars[pos] = hexDigits[(value >>> 4) & 15];
                pos = next + 1;
                chars[next] = hexDigits[value & 15];
                ++i;
            }
            String hexText = new String(chars);
            // The hex digits are ASCII, so re-decoding their ISO-8859-1 bytes as UTF-8 leaves the
            // text unchanged.
            str = new String(hexText.trim().getBytes(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8"));
        } catch (Exception e) {
            // ordinary failures yield null without being reported
            return null;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    private static void saveDeviceId(Context context, String value) {
        try {
            // Empty ids and a null context are skipped without a report, so an empty id is never
            // written.
            if (!TextUtils.isEmpty(value) && context != null) {
                PreferenceStore.put(context, "key_d_i_u", value);
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
    }

    private static String loadDeviceId(Context context) {
        String str = null;
        try {
            str = PreferenceStore.get(context, "key_d_i_u", "");
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }

    private static String createDeviceId(Context context) {
        String str = "default";
        try {
            String uuid = UUID.randomUUID().toString();
            // A UUID string is never empty, so hex is always chosen over "default", even when
            // toHex returned null. In that case getDeviceId caches null, saves nothing and tries
            // again on the next call.
            String hex = toHex(uuid + "default");
            if (!TextUtils.isEmpty(uuid)) {
                str = hex;
            }
        } catch (Throwable e) {
            try {
                // The result stays "default" after a failure. It becomes null only if printing the
                // stack trace itself throws.
                e.printStackTrace();
            } catch (Throwable e0) {
                try {
                    ExceptionProcessor.processException(e0);
                } catch (Throwable e1) {
                    ExceptionProcessor.processException(e1);
                }
                str = null;
            }
        }
        return str;
    }
}
