package app.imdata;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import app.im.GroupManager;
import app.im.ImConversationCounter;
import app.im.ImLoginManager;
import app.im.MessageQuery;
import app.imapi.ImAccountApi;
import app.imapi.ImConversationApi;
import imapi.GroupOperations;
import imapi.MessageOperations;

/**
 * The app's one door to the IM: login state, group actions and message queries go through the
 * implementations in app.im; their results come back on the event bus. Also keeps the total
 * unread count and whether the IM data changed since the home page last looked.
 */
public class ImDataStore {

    public static ImAccountApi account = ImLoginManager.getInstance();
    public static GroupOperations groups = GroupManager.getInstance();
    public static MessageOperations<V2TIMMessage> messages = MessageQuery.getInstance();
    public static ImConversationApi conversations = ImConversationCounter.getInstance();

    public static long totalUnread;
    public static boolean needsRefresh;

    public static void login(Context context, String userId, String userSig, int sdkAppId) {
        account.login(context, userId, userSig, sdkAppId);
    }

    public static void logout() {
        account.logout();
    }

    public static boolean isImLogin() {
        return account.isLoggedIn();
    }

    /**
     * After the SDK login: asks for the unread count and loads the joined groups' recent history.
     */
    public static void onLoggedIn() {
        messages.getTotalUnreadCount();
        groups.getJoinedGroups(false);
    }

    public static boolean needsRefresh() {
        return needsRefresh;
    }

    public static void setNeedsRefresh(boolean refresh) {
        needsRefresh = refresh;
    }

    public static void saveTotalUnread(long count) {
        totalUnread = count;
    }

    public static void requestGroupConversationCount() {
        conversations.countGroupConversations();
    }

    public static void requestJoinedGroupList() {
        groups.getJoinedGroups(true);
    }

    public static void requestGroupMembers(String groupId) {
        groups.getGroupMembers(groupId);
    }

    public static void requestGroupNotDisturb(String groupId) {
        groups.queryNotDisturb(groupId);
    }

    public static void requestGroupChatTop(String groupId) {
        groups.getChatTop(groupId);
    }

    public static void setGroupNotDisturb(String groupId, boolean notDisturb) {
        groups.setNotDisturb(groupId, notDisturb);
    }

    public static void setGroupChatTop(String groupId, boolean top) {
        groups.setChatTop(groupId, top);
    }

    public static void requestGroupMediaMessages(String groupId) {
        messages.searchVideoImageMessages(groupId);
    }

    public static void queryFirstMessage(String groupId, long time) {
        messages.getFirstMessageByDate(groupId, time);
    }

    public static void searchLocal(String resultTag, String groupId, String keywords, List<String> senderList,
                                   long startTime, long endTime) {
        messages.searchLocalMessages(resultTag, groupId, keywords, senderList, startTime, endTime);
    }

    /**
     * Fetches a group's history; the result is posted as ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT.
     */
    public static void requestHistoryMessages(String resultTag, String groupId, List<Integer> elemType, long startTime,
                                              long endTime, boolean isFromLast, boolean needFirst, long lastSeq, int count) {
        messages.getHistoryMessages(resultTag, groupId, elemType, startTime, endTime, isFromLast, needFirst,
                lastSeq, count);
    }
}
