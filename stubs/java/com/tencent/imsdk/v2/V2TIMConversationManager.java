// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's conversations: one per joined group, with the id "group_" + group id
 * (a bare group id is taken too), pinned ones first, then the latest message first.
 */
public class V2TIMConversationManager {

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    static final String PREFIX = "group_";

    static String groupIdOf(String conversationID) {
        if (conversationID != null && conversationID.startsWith(PREFIX)) {
            return conversationID.substring(PREFIX.length());
        }
        return conversationID;
    }

    /** Call with the store lock held. */
    static V2TIMConversation conversationOf(V2TIMManager.Group group) {
        String user = V2TIMManager.loginUser;
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.groupID = group.info.groupID;
        conversation.conversationID = PREFIX + group.info.groupID;
        conversation.showName = group.info.groupName;
        conversation.faceUrl = group.info.faceUrl;
        Integer unread = group.unread.get(user);
        conversation.unreadCount = unread == null ? 0 : unread;
        conversation.pinned = Boolean.TRUE.equals(group.pinned.get(user));
        Integer opt = group.recvOpt.get(user);
        conversation.recvOpt = opt == null ? 0 : opt;
        conversation.lastMessage = group.messages.isEmpty() ? null : group.messages.get(group.messages.size() - 1);
        return conversation;
    }

    /** Conversations from index nextSeq on, at most count of them; finished tells whether any are left. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>();
            // The SDK would also list one-to-one conversations for type 0 or C2C (1). This store
            // holds none, so a C2C filter always gives an empty, finished page.
            if (filter == null || filter.conversationType == 0 || filter.conversationType == V2TIMConversation.V2TIM_GROUP) {
                for (V2TIMManager.Group group : V2TIMManager.joinedGroups()) {
                    all.add(conversationOf(group));
                }
            }
            all.sort((a, b) -> {
                if (a.pinned != b.pinned) {
                    return a.pinned ? -1 : 1;
                }
                long ta = a.lastMessage == null ? 0 : a.lastMessage.timestamp;
                long tb = b.lastMessage == null ? 0 : b.lastMessage.timestamp;
                return Long.compare(tb, ta);
            });
            // Here nextSeq is read as a list index. In the SDK it is an opaque cursor taken from
            // the previous page's result, which this result does not carry.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            result.conversationList.addAll(all.subList(from, to));
            result.finished = to >= all.size();
        }
        V2TIMManager.succeed(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation;
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupIdOf(conversationID));
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "no conversation " + conversationID);
                return;
            }
            conversation = conversationOf(group);
        }
        V2TIMManager.succeed(callback, conversation);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupIdOf(conversationID));
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "no conversation " + conversationID);
                return;
            }
            group.pinned.put(V2TIMManager.loginUser, isPinned);
        }
        V2TIMManager.succeed(callback);
    }

    /** The signed-in user's unread messages over all joined groups. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = 0;
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMManager.Group group : V2TIMManager.joinedGroups()) {
                Integer unread = group.unread.get(V2TIMManager.loginUser);
                total += unread == null ? 0 : unread;
            }
        }
        V2TIMManager.succeed(callback, total);
    }
}
