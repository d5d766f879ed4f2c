/*
 * Wraps one shared AppCache store in a static manager, so callers can read and write Parcel and
 * String entries without handling its exceptions. getInstance must run first: it creates the
 * shared manager and opens the store named "AppCache". Until that works, the static cache is null,
 * reads return null and writes do nothing. Readers add the current key suffix to the key, while
 * the synchronous writers store the key as given. The async writers add the suffix themselves and
 * then pass the work to those writers on AsyncHelper.
 */
package app.util2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.config.ApiConfig;
import log.Logger;
import app.sdk.AsyncHelper;

/**
 * 缓存管理类
 *
 */
public class AppCacheManager {
    public static final String TAG = "d";
    public static AppCacheManager instance;
    /**
     * Shared by every instance. It stays null when AppCache.create throws, because that exception
     * is swallowed, and getInstance tries to create it again on its next call.
     */
    public static AppCache cache;
    /**
     * Added to keys by the readers and the async writers; it keeps this default until
     * setCacheKeyExtra replaces it.
     */
    public static String cacheKeySuffix = "_v1000";

    public AppCacheManager() {
    }

    /**
     * 初始化缓存控制实例，必须首先调用该方法
     */
    public static AppCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppCacheManager();
        }

        if (cache == null) {
            try {
                cache = AppCache.create(context, "AppCache");
            } catch (Exception e) {
            }
        }

        return instance;
    }

    public static void setCacheKeyExtra(int versionCode, String openId) {
        // For versionCode 12 and openId "abc" the suffix becomes "_v12_chabc_d" followed by
        // ApiConfig's tag. After that, entries stored under the previous suffix are no longer
        // found by the readers.
        cacheKeySuffix = new StringBuilder().append("_v").append(versionCode).append("_ch").append(openId).append("_d").append(ApiConfig.getCacheKeyTag()).toString();
        Logger.log(TAG, "cache_key_extra=" + cacheKeySuffix);
    }

    /**
     * 清除缓存
     *
     * */
    public void clearCache() {
        Logger.log(TAG, "清除AppCache路径中的所有缓存文件");

        try {
            if (cache != null) {
                cache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存内容
     * @param key 缓存查找的键
     */
    public Parcel getParcel(String key) {
        try {
            if (cache != null) {
                Logger.log(TAG, "getParcel,key:" + key + getCacheKeySuffix());
                // The lookup key carries the suffix, so a value is found only if it was stored
                // under key plus the same suffix, as the async writers store it.
                return cache.getParcel(key + getCacheKeySuffix());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取缓存
     * @param key 缓存查找的键
     */
    public String getStringValue(final String key) {

        try {
            if (cache != null) {
                Logger.log(TAG, "getStringValue,key:" + key + getCacheKeySuffix());
                return cache.getStringValue(key + getCacheKeySuffix());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public final void putParcelable(String key, Parcelable data) {
        // A null Parcelable is dropped without touching the store.
        if (data == null) {
            return;
        }
        try {
            if (cache != null) {
                Logger.log(TAG, "putParcelable,key:" + key);
                // Writes under key exactly as passed; no suffix is added here.
                cache.putParcelable(key, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入缓存
     * @param key 写入缓存的键
     * @param value 要写入的内容
     */
    public void putStringValue(String key, String value) {
        // Null and empty strings are not stored, so they can never overwrite an existing entry.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            if (cache != null) {
                Logger.log(TAG, "putStringValue,key:" + key);
                cache.putStringValue(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCacheKeySuffix() {
        return cacheKeySuffix;
    }


    public void putParcelableAsync(final String key, final Parcelable data) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The suffix is read when the task runs, not when it is queued, so a suffix change
                // in between affects this write.
                putParcelable(key + getCacheKeySuffix(), data);
            }
        });
    }

    public void putStringAsync(final String key, final String value) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                putStringValue(key + getCacheKeySuffix(), value);
            }
        });
    }
}
