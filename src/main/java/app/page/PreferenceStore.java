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

    public PreferenceStore(Context context, String prefName) {
        this.context = context;
        this.prefName = prefName;
        // 0 is Context.MODE_PRIVATE.
        this.mode = 0;
    }

    public boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns a fresh editor; its changes are kept only after the caller commits or applies them.
     */
    public SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public int getInt2(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * The preferences are fetched on every call, never cached; context must be non-null.
     */
    public final SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(this.prefName, mode);
    }

    public String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * commit writes synchronously and returns whether it succeeded. Each put is its own commit, so
     * two puts mean two writes.
     */
    public boolean putBoolean2(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    public boolean putInt2(String key, int value) {
        return getPrefs().edit().putInt(key, value).commit();
    }

    public boolean putLong2(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    public boolean putString2(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public boolean remove2(String key) {
        return getEditor().remove(key).commit();
    }
}
