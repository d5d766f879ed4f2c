/*
 * Stores one boolean per group and notice in a private preferences file, behind a lazily created
 * singleton.
 */
package app.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * Which notices of a group the user has opened, kept on the device.
 */
public class GroupNoticeReadManager {

    public static GroupNoticeReadManager instance;

    public static synchronized GroupNoticeReadManager getInstance() {
        if (instance == null) {
            instance = new GroupNoticeReadManager();
        }
        return instance;
    }

    SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("group_notice_read", Context.MODE_PRIVATE);
    }

    /**
     * Example: group g1 and notice n2 give the key g1_n2.
     */
    static String key(String groupId, String noticeId) {
        return groupId + "_" + noticeId;
    }

    public boolean isRead(String groupId, String noticeId) {
        // A notice that was never marked reads as false.
        return prefs().getBoolean(key(groupId, noticeId), false);
    }

    public void setNoticeRead(String groupId, String noticeId, boolean read) {
        // apply writes to disk in the background, but isRead sees the new value at once.
        prefs().edit().putBoolean(key(groupId, noticeId), read).apply();
    }
}
