// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Messages of the in-memory store: send, history, search and receive options. */
public class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    /**
     * Stores the message in a group the signed-in user is in, as sent by that user, and counts it
     * unread for every other member. The callback gets the stored message.
     */
    public void sendMessage(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // The SDK's sendMessage also takes a receiver, priority, online-only flag and offline push
        // info, and returns the new message id. This one takes only a group and returns nothing.
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupID);
            if (group == null || message == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of group " + groupID);
                return;
            }
            String sender = V2TIMManager.loginUser;
            V2TIMUserFullInfo user = V2TIMManager.users.get(sender);
            message.seq = group.nextSeq++;
            message.msgID = groupID + "-" + message.seq;
            message.groupID = groupID;
            message.sender = sender;
            message.nickName = user == null ? null : user.nickName;
            message.faceUrl = user == null ? null : user.faceUrl;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            group.messages.add(message);
            for (String member : group.members.keySet()) {
                if (!member.equals(sender)) {
                    Integer count = group.unread.get(member);
                    group.unread.put(member, count == null ? 1 : count + 1);
                }
            }
        }
        V2TIMManager.succeed(callback, message);
    }

    /** Up to count messages of the group, newest first, older than lastMsg when it is given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.groupID = groupID;
        option.count = count;
        option.lastMsgSeq = lastMsg == null ? 0 : lastMsg.seq - 1;
        if (lastMsg != null && option.lastMsgSeq <= 0) {
            V2TIMManager.succeed(callback, new ArrayList<V2TIMMessage>());
            return;
        }
        getHistoryMessageList(option, callback);
    }

    /**
     * Older messages (types 1 and 3) come newest first, from lastMsgSeq down (that seq included)
     * and within [begin - period, begin]; newer ones (2 and 4) come oldest first, from lastMsgSeq
     * up and within [begin, begin + period]. A zero anchor, begin or period leaves that bound off.
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option,
                                      V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = option == null ? null : V2TIMManager.joinedGroup(option.groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of the group");
                return;
            }
            boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                    || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
            List<V2TIMMessage> messages = new ArrayList<>(group.messages);
            if (older) {
                Collections.reverse(messages);
            }
            int count = option.count > 0 ? option.count : Integer.MAX_VALUE;
            for (V2TIMMessage message : messages) {
                if (result.size() >= count) {
                    break;
                }
                if (option.lastMsgSeq > 0 && (older ? message.seq > option.lastMsgSeq : message.seq < option.lastMsgSeq)) {
                    continue;
                }
                if (option.getTimeBegin > 0) {
                    long from = older ? option.getTimeBegin - option.getTimePeriod : option.getTimeBegin;
                    long to = older ? option.getTimeBegin : option.getTimeBegin + option.getTimePeriod;
                    boolean open = option.getTimePeriod <= 0;
                    if (older ? (message.timestamp > to || (!open && message.timestamp < from))
                            : (message.timestamp < from || (!open && message.timestamp > to))) {
                        continue;
                    }
                }
                if (!typeMatches(option.messageTypeList, message)) {
                    continue;
                }
                result.add(message);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /**
     * Messages of the conversation's group (or of every joined group when no conversation is
     * given) that match all set filters, newest first, paged when a page size is set.
     */
    public void searchLocalMessages(V2TIMMessageSearchParam param,
                                    V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.loginUser == null || param == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMManager.Group> scope = new ArrayList<>();
            if (TextUtils.isEmpty(param.conversationID)) {
                scope.addAll(V2TIMManager.joinedGroups());
            } else {
                V2TIMManager.Group group = V2TIMManager.joinedGroup(
                        V2TIMConversationManager.groupIdOf(param.conversationID));
                if (group == null) {
                    V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of the group");
                    return;
                }
                scope.add(group);
            }
            long end = param.searchTimePosition > 0 ? param.searchTimePosition : Long.MAX_VALUE;
            long start = param.searchTimePeriod > 0 && end != Long.MAX_VALUE ? end - param.searchTimePeriod : 0;
            for (V2TIMManager.Group group : scope) {
                List<V2TIMMessage> matches = new ArrayList<>();
                for (int i = group.messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage message = group.messages.get(i);
                    if (message.timestamp > end || message.timestamp < start
                            || !typeMatches(param.messageTypeList, message)
                            || (param.senderUserIDList != null && !param.senderUserIDList.isEmpty()
                                && !param.senderUserIDList.contains(message.sender))
                            || !keywordMatches(param.keywordList, message)) {
                        continue;
                    }
                    matches.add(message);
                }
                if (matches.isEmpty()) {
                    continue;
                }
                V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
                item.conversationID = V2TIMConversationManager.PREFIX + group.info.groupID;
                int from = param.pageSize > 0 ? param.pageIndex * param.pageSize : 0;
                int to = param.pageSize > 0 ? Math.min(matches.size(), from + param.pageSize) : matches.size();
                if (from < to) {
                    item.messageList.addAll(matches.subList(from, to));
                }
                result.totalCount += matches.size();
                result.messageSearchResultItems.add(item);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** 0: receive and notify, 2: receive without notifying; kept per member. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of group " + groupID);
                return;
            }
            group.recvOpt.put(V2TIMManager.loginUser, opt);
        }
        V2TIMManager.succeed(callback);
    }

    /** Clears the signed-in user's unread count of the group. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of group " + groupID);
                return;
            }
            group.unread.remove(V2TIMManager.loginUser);
        }
        V2TIMManager.succeed(callback);
    }

    static boolean typeMatches(List<Integer> types, V2TIMMessage message) {
        return types == null || types.isEmpty() || types.contains(message.elemType);
    }

    static boolean keywordMatches(List<String> keywords, V2TIMMessage message) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        String text = message.textElem == null || message.textElem.text == null ? "" : message.textElem.text;
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
