/*
 * Runs group requests on a background thread through AsyncHelper and reports each outcome on the
 * event bus. A join first asks the server, then joins in the Tencent IM SDK and writes the
 * server's group name and avatar into the IM group info. A leave asks the server first and then
 * quits in the IM. Recommended groups use the shared list request, and the config request sends
 * the stored read time divided by 1000. The nested classes are the Gson-mapped join reply and the
 * exit result posted to listeners.
 */
package com.brivivia.android.ui2.im_group.loader;

import android.text.TextUtils;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;


import app.bus.BusRequest;
import app.bus.EventBus;
import app.groupstore.GroupReadTimeStore;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.sdk.AsyncHelper;
import app.share.model.ChatMessageItem;
import im.GroupDetail;

/**
 * Server side of the IM groups: recommended groups (14103), joining (14104) and leaving (14105) a
 * group, which the IM is then told of, and a group chat's config (14106).
 */
public class IMGroupChatDL {

    public static final int CMD_RECOMMEND_GROUPS = 14103;
    public static final int CMD_JOIN_GROUP = 14104;
    public static final int CMD_EXIT_GROUP = 14105;
    public static final int CMD_GROUP_CONFIG = 14106;

    /**
     * One page of recommended groups, posted on the list's target.
     */
    public static void loadRecommendGroups(String target, int page, String lastId) {
        // The page size is 20, and lastId is passed through with the page number.
        AppListApi.requestList(target, page, lastId, CMD_RECOMMEND_GROUPS, 20, RecommendGroupChatInfo.class, false);
    }

    /**
     * Joins the group on the server, then in the IM (named as the server names it); the outcome is
     * posted on "BUS_JOIN_GROUP_CHAT_RESULT" with a JoinGroupChatBusInfo.
     */
    public static void joinGroup(final String groupId, final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // build returns the ResponseStore that the checks below read, and the reply is
                // mapped to JoinGroupChatBusInfo.
                ResponseStore store = new BusRequest(CMD_JOIN_GROUP, JoinGroupChatBusInfo.class)
                        .addParam("group_id", groupId)
                        .addParam("appid", appId)
                        .build();
                final JoinGroupChatBusInfo info = store.getCurrentData();
                // A reply without a group counts as a failure even when the server reports
                // success, because the IM join needs the group id from it.
                if (!store.hasSuccessResponse() || info == null || info.getGroupInfo() == null) {
                    EventBus.postError("BUS_JOIN_GROUP_CHAT_RESULT", store.getCurrentMessage());
                    return;
                }
                final JoinGroupInfo group = info.getGroupInfo();
                // The IM join uses the server's group id rather than the groupId argument, with an
                // empty join message.
                V2TIMManager.getInstance().joinGroup(group.getGroupId(), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();
                        groupInfo.setGroupID(group.getGroupId());
                        groupInfo.setGroupName(group.getGroupName());
                        groupInfo.setFaceUrl(group.getGroupAvatar());
                        // setGroupInfo gets a null callback, so its result is not awaited and
                        // success is posted right after.
                        V2TIMManager.getGroupManager().setGroupInfo(groupInfo, null);
                        // The success payload is the server reply, whose getChatInfo builds the
                        // chat to open.
                        EventBus.postSuccess("BUS_JOIN_GROUP_CHAT_RESULT", info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Only the SDK's description is posted on an IM failure, and the error
                        // code is not passed on.
                        EventBus.postError("BUS_JOIN_GROUP_CHAT_RESULT", desc);
                    }
                });
            }
        });
    }

    /**
     * Leaves the group on the server and in the IM; posts "BUS_EXIT_GROUP_CHAT_RESULT" with an
     * ExitGroupChatBusInfo and, once left, "ACTION_GROUP_SELF_LEAVE_NOTICE" with the group id.
     */
    public static void exitGroup(final String groupId, final String groupName) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_EXIT_GROUP)
                        .addParam("group_id", groupId)
                        .build();
                if (!store.hasSuccessResponse()) {
                    // Failures are also posted through postSuccess, so listeners must read
                    // isSuccess on the ExitGroupChatBusInfo.
                    EventBus.postSuccess("BUS_EXIT_GROUP_CHAT_RESULT",
                            new ExitGroupChatBusInfo(false, groupName, store.getCurrentMessage()));
                    return;
                }
                V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        EventBus.postSuccess("BUS_EXIT_GROUP_CHAT_RESULT", new ExitGroupChatBusInfo(true, groupName, ""));
                        // The self-leave notice goes out only after the IM quit succeeds, never
                        // after a failed server call.
                        EventBus.post("ACTION_GROUP_SELF_LEAVE_NOTICE", groupId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        EventBus.postSuccess("BUS_EXIT_GROUP_CHAT_RESULT", new ExitGroupChatBusInfo(false, groupName, desc));
                    }
                });
            }
        });
    }

    /**
     * Loads the group chat's config (GroupDetail) for the notices read up to the stored read
     * time: its notice_ids are the notices newer than that. Posted on "BUS_IM_GROUP_CHAT_CONFIG" +
     * the group id.
     */
    public static void loadGroupConfig(final String groupId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_GROUP_CONFIG, GroupDetail.class)
                        .addParam("group_id", groupId)
                        .addParam("lasttime", GroupReadTimeStore.getInstance().getReadTime(groupId) / 1000L)
                        .build();
                // The key includes the group id, so a listener for one group does not receive
                // another group's config.
                EventBus.postResult(store, "BUS_IM_GROUP_CHAT_CONFIG" + groupId);
            }
        });
    }

    /**
     * The server's answer to a join: the group, the user's IM id and an optional gift.
     */
    public static class JoinGroupChatBusInfo {
        @SerializedName("group")
        private JoinGroupInfo groupInfo;
        @SerializedName("im_userid")
        private String userId;
        @SerializedName("gift")
        private GiftInfo giftInfo;

        public JoinGroupInfo getGroupInfo() {
            return groupInfo;
        }

        public String getUserId() {
            return userId;
        }

        public GiftInfo getGiftInfo() {
            return giftInfo;
        }

        /**
         * The chat to open: title = group id, subtitle = group name.
         */
        public ChatMessageItem getChatInfo() {
            // Without a group, the title and subtitle stay unset, while the gift is copied either
            // way.
            ChatMessageItem item = new ChatMessageItem();
            if (groupInfo != null) {
                item.setTitle(groupInfo.getGroupId());
                item.setSubtitle(groupInfo.getGroupName());
            }
            item.setGiftInfo(giftInfo);
            return item;
        }
    }

    public static class JoinGroupInfo {
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("group_name")
        private String groupName;
        @SerializedName("face_url")
        private String groupAvatar;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            // An empty or missing name returns the id, so id "g1" with name "" returns "g1".
            return TextUtils.isEmpty(groupName) ? groupId : groupName;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }
    }

    public static class ExitGroupChatBusInfo {
        /**
         * The exit result is immutable: a success flag, the name the caller passed, and the server
         * or IM message, which is empty on success.
         */
        private final boolean success;
        private final String groupName;
        private final String message;

        public ExitGroupChatBusInfo(boolean success, String groupName, String message) {
            this.success = success;
            this.groupName = groupName;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getMessage() {
            return message;
        }
    }
}
