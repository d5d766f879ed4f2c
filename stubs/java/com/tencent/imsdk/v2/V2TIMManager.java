// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the in-memory IM: one store for the whole process, so every user who signs in on
 * this machine sees the same groups, members and messages. Results are handed to the callbacks
 * on the main thread.
 */
public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error code for a call made before login. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    /** Error code for a group that does not exist or that the user has not joined. */
    static final int ERR_GROUP = 10010;

    static final V2TIMManager INSTANCE = new V2TIMManager();

    /** The store, guarded by the class lock: groups by id, in the order they were made. */
    static final Map<String, Group> groups = new LinkedHashMap<>();
    /** Profiles of the users who have signed in, by user id. */
    static final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    static String loginUser;

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** One group: its profile, members in join order, and messages in send order. */
    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
        /** Per member: pinned conversation, receive option and unread count. */
        final Map<String, Boolean> pinned = new LinkedHashMap<>();
        final Map<String, Integer> recvOpt = new LinkedHashMap<>();
        final Map<String, Integer> unread = new LinkedHashMap<>();
        long nextSeq = 1;
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /** Signs the user in; any non-empty user id and signature are taken. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // The SDK checks the signature against the app's key on its server. This stub rejects only
        // an empty id or signature.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, 70001, "userID or userSig is empty");
            return;
        }
        synchronized (V2TIMManager.class) {
            loginUser = userID;
            if (!users.containsKey(userID)) {
                V2TIMUserFullInfo user = new V2TIMUserFullInfo();
                user.userID = userID;
                users.put(userID, user);
            }
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            loginUser = null;
        }
        succeed(callback);
    }

    public String getLoginUser() {
        synchronized (V2TIMManager.class) {
            return loginUser;
        }
    }

    /**
     * Never gives V2TIM_STATUS_LOGINING (2) here, because login finishes at once. The SDK reports
     * that status while a login is in progress.
     */
    public int getLoginStatus() {
        return getLoginUser() == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Profiles of the given users; users never seen on this machine get a profile with only an id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserFullInfo user = users.get(id);
                    if (user == null) {
                        user = new V2TIMUserFullInfo();
                        user.userID = id;
                    }
                    result.add(user);
                }
            }
        }
        succeed(callback, result);
    }

    /** Joins the signed-in user to the group, making the group if this machine has not seen it. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_GROUP, "groupID is empty");
            return;
        }
        synchronized (V2TIMManager.class) {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupID);
            // The SDK fails to join a group that was never created. Here the first join makes the
            // group, with its id as its name.
            if (group == null) {
                group = new Group();
                group.info.groupID = groupID;
                group.info.groupName = groupID;
                groups.put(groupID, group);
            }
            if (!group.members.containsKey(loginUser)) {
                V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
                member.userID = loginUser;
                V2TIMUserFullInfo user = users.get(loginUser);
                if (user != null) {
                    member.nickName = user.nickName;
                    member.faceUrl = user.faceUrl;
                }
                member.joinTime = System.currentTimeMillis() / 1000;
                group.members.put(loginUser, member);
            }
        }
        succeed(callback);
    }

    /** Takes the signed-in user out of the group. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            Group group = joinedGroup(groupID);
            if (group == null) {
                fail(callback, ERR_GROUP, "not a member of group " + groupID);
                return;
            }
            group.members.remove(loginUser);
            group.pinned.remove(loginUser);
            group.recvOpt.remove(loginUser);
            group.unread.remove(loginUser);
        }
        succeed(callback);
    }

    /** The group if the signed-in user is a member of it, else null. Call with the class lock held. */
    static Group joinedGroup(String groupID) {
        if (loginUser == null || groupID == null) {
            return null;
        }
        Group group = groups.get(groupID);
        return group != null && group.members.containsKey(loginUser) ? group : null;
    }

    /** The groups the signed-in user has joined, in the order they were made. Call with the class lock held. */
    static List<Group> joinedGroups() {
        List<Group> result = new ArrayList<>();
        for (Group group : groups.values()) {
            if (loginUser != null && group.members.containsKey(loginUser)) {
                result.add(group);
            }
        }
        return result;
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(value));
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
