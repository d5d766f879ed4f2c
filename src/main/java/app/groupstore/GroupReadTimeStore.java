/*
 * A lazily created singleton over a private SharedPreferences file, where each group id is a key
 * and its long value is the read time.
 */
package app.groupstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * Per group, the time (ms) up to which the user has read all notices, kept on the device.
 */
public class GroupReadTimeStore {

    public static GroupReadTimeStore instance;

    public static synchronized GroupReadTimeStore getInstance() {
        if (instance == null) {
            instance = new GroupReadTimeStore();
        }
        return instance;
    }

    /**
     * Fetched again on every call rather than kept, so it relies on the application context being
     * available whenever it is used.
     */
    SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("group_notice_read_time", Context.MODE_PRIVATE);
    }

    /**
     * A group never saved reads as 0, so every notice time is newer than it; String.valueOf turns
     * a null id into the key "null".
     */
    public long getReadTime(String groupId) {
        return prefs().getLong(String.valueOf(groupId), 0L);
    }

    public void saveReadTime(String groupId, long time) {
        // apply writes to disk in the background, but the in-memory copy is updated at once, so
        // the next getReadTime already returns the new time.
        prefs().edit().putLong(String.valueOf(groupId), time).apply();
    }
}
