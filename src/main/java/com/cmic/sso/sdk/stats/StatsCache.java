/*
 * Keeps a process-wide in-memory map of string stats: incrementCount counts hits per key and
 * stores a timestamp under the key plus "Time".
 */
package com.cmic.sso.sdk.stats;

import android.text.TextUtils;

import com.mobile.auth.util.TimeUtils;

import java.util.HashMap;

public class StatsCache {

    private static CacheMap<String, String> cache = new CacheMap<>();

    public static class CacheMap<K, V> extends HashMap<K, V> {
        private CacheMap() {
        }
    }

    public static void incrementCount(String key) {
        try {
            String countValue = cache.get(key);
            // A missing or empty count starts at 0; a non-numeric value throws, is caught, and
            // leaves both entries untouched.
            int count = TextUtils.isEmpty(countValue) ? 0 : Integer.parseInt(countValue);
            cache.put(key, String.valueOf(count + 1));
            cache.put(key + "Time", TimeUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putValue(String key, String value) {
        cache.put(key, value);
    }

}
