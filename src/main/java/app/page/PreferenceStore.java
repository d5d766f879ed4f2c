/*
 * Wraps one named SharedPreferences file. Every getter and put looks the file up again through
 * context, using prefName and mode, which starts as private.
 */
package app.page;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 封装了一些SharedPreference存取的接口
 */
public abstract class PreferenceStore {

    public Context context;
    public int mode;
    public String prefName;

    /**
     * context is dereferenced on every lookup, so it must stay non-null for as long as the store
     * is used.
     */
    public PreferenceStore(Context context, String prefName) {
        this.context = context;
        this.prefName = prefName;
        this.mode = Context.MODE_PRIVATE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * mode is read on each call, so changing the public field affects later lookups.
     */
    public final SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(this.prefName, mode);
    }

    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * Each put opens its own editor and commits synchronously, returning whether the write
     * succeeded; to write several keys at once, use getEditor and commit once.
     */
    public boolean putBoolean(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return getPrefs().edit().putInt(key, value).commit();
    }

    public boolean putLong(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    public boolean putString(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return getEditor().remove(key).commit();
    }
}
