/*
 * Flags the home page for refresh on sign-in; on sign-out also empties the joined-group store and
 * zeroes the saved unread total before flagging.
 */
package app.message;

import app.imbus.JoinedGroupStore;
import app.imdata.ImDataStore;

/**
 * What changes when the IM user signs in or out: the home page is told to refresh, and a sign-out
 * forgets the previous user's groups and unread count.
 */
public class ImLifecycle {

    public static void onLogin() {
        ImDataStore.setNeedsRefresh(true);
    }

    public static void onLogout() {
        JoinedGroupStore.getInstance().clear();
        ImDataStore.saveTotalUnread(0);
        ImDataStore.setNeedsRefresh(true);
    }
}
