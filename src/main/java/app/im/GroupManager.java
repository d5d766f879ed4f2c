/*
 * Wraps Tencent IM group calls behind GroupOperations: pinning a group conversation, reading and
 * setting its message-receive option, loading members and listing joined groups. Each method
 * starts one asynchronous SDK call and reports back through EventBus, using a post on success and
 * postError with an IMErrorInfo on failure, plus a log line and sometimes a toast. Loading members
 * is a chain. getGroupMembers posts the raw member list under a check action, and onBusCall
 * receives it and hands it to loadGroupUsersPage. That method fetches profiles 80 at a time, each
 * page after the previous callback, and posts the merged list at the end.
 */
package app.im;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.imlib.base.bean.bus.IMGroupUserResult;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.message.ConversationIds;
import app.message.ImConverter;
import app.imdata.ImDataStore;
import log.Logger;
import imapi.GroupOperations;
import app.imbus.BusArgs;
import app.imbus.JoinedGroupStore;

/**
 * 描述：腾讯 IM 群系统行为实现，提供群置顶、免打扰、群成员以及加入群组等能力。
 * 通过 {@link imapi.GroupOperations} 接口向上层封装统一 API。
 */
public class GroupManager implements GroupOperations, EventBus.BusListener {

    /**
     * Holds the object that getInstance creates on first use and returns afterwards.
     */
    public static GroupManager instance;

    /**
     * The null check runs inside a lock on the class, so two first calls through this method at
     * the same time still build one object.
     */
    public static GroupManager getInstance() {
        synchronized (GroupManager.class) {
            if (instance == null) {
                instance = new GroupManager();
            }
        }
        return instance;
    }

    /**
     * Registering here is what drives profile loading: the constructed object subscribes to the
     * check action that getGroupMembers posts. Each object built with this public constructor
     * registers itself in the same way.
     */
    public GroupManager() {
        EventBus.register(this, "ACTION_CHECK_GROUP_ALL_USEREXTINFO_RESULT");
    }

    /**
     * Actions other than the check action are ignored. The page size of 80 sets how many user IDs
     * go into each getUsersInfo request, so a list of 200 members needs pages 0, 1 and 2.
     */
    @Override
    public void onBusCall(String action, Object... params) {
        if ("ACTION_CHECK_GROUP_ALL_USEREXTINFO_RESULT".equals(action)) {
            // 拿到群成员列表后，从第一页开始分页补全用户资料
            IMGroupUserResult result = BusArgs.getGroupUserResult(params);
            loadGroupUsersPage(result.getGroupId(), result.getUserInfoList(), 0, 80);
        }
    }

    /**
     * Pins or unpins the conversation whose ID is derived from the group ID. The success result
     * echoes the requested isTop rather than reading it back from the SDK. Both outcomes post
     * under the same set action and show a toast.
     */
    @Override
    public void setChatTop(String groupId, boolean isTop) {
        // 设置置顶
        String conversationId = ConversationIds.toConversationId(groupId);
        V2TIMManager.getConversationManager().pinConversation(conversationId, isTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // 异步处理
                IMTopChatInfo imTopChatInfo = new IMTopChatInfo();
                imTopChatInfo.setTop(isTop);
                imTopChatInfo.setGroupId(groupId);
                imTopChatInfo.setConversationId(conversationId);
                EventBus.post("ACTION_SET_GROUP_CHAT_TOP_RESULT", imTopChatInfo);
                Logger.log("ACTION_SET_GROUP_CHAT_TOP_RESULT", "groupId = " + groupId + ",conversationId = " + conversationId + " success isTop = " + isTop);
                ToastUtil.show(isTop ? "设为置顶成功" : "取消置顶成功");
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.postError("ACTION_SET_GROUP_CHAT_TOP_RESULT",
                        desc, new IMErrorInfo(code, desc, groupId));
                Logger.log("ACTION_SET_GROUP_CHAT_TOP_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
                ToastUtil.show("设置消息置顶异常 " + desc);
            }
        });
    }

    /**
     * Reads the pinned flag of the group's conversation and posts it under the get action; unlike
     * setChatTop it shows no toast.
     */
    @Override
    public void getChatTop(String groupId) {
        String conversationId = ConversationIds.toConversationId(groupId);
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                boolean isTop = conversation.isPinned();
                // 异步处理
                IMTopChatInfo imTopChatInfo = new IMTopChatInfo();
                imTopChatInfo.setTop(isTop);
                imTopChatInfo.setGroupId(groupId);
                imTopChatInfo.setConversationId(conversationId);
                EventBus.post("ACTION_GET_GROUP_CHAT_TOP_RESULT", imTopChatInfo);
                Logger.log("ACTION_GET_GROUP_CHAT_TOP_RESULT", "groupId = " + groupId + ",conversationId = " + conversationId + " success isTop = " + isTop);
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.postError("ACTION_GET_GROUP_CHAT_TOP_RESULT",
                        desc, new IMErrorInfo(code, desc, groupId));
                Logger.log("ACTION_GET_GROUP_CHAT_TOP_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * Requests info for this one group and reports whether its receive option is 2, the value
     * setNotDisturb writes when muting.
     */
    @Override
    public void queryNotDisturb(String groupId) {
        List<String> list = new ArrayList<>();
        list.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                boolean isSuccess = false;
                // Entries that are null or have no group info are skipped, and only the first
                // entry whose ID equals groupId is used; groupId must be non-null because equals
                // is called on it.
                for (V2TIMGroupInfoResult v2TIMGroupInfoResult : v2TIMGroupInfoResults) {
                    if (v2TIMGroupInfoResult == null || v2TIMGroupInfoResult.getGroupInfo() == null) {
                        continue;
                    }
                    if (groupId.equals(v2TIMGroupInfoResult.getGroupInfo().getGroupID())) {
                        isSuccess = true;
                        V2TIMGroupInfo v2TIMGroupInfo = v2TIMGroupInfoResult.getGroupInfo();
                        int recvOpt = v2TIMGroupInfo.getRecvOpt();
                        // 异步处理
                        IMGroupNotDisturbInfo result = new IMGroupNotDisturbInfo();
                        result.setGroupId(groupId);
                        // Any other option, including 0, is reported as not muted.
                        result.setNotDisturb(recvOpt == 2);
                        EventBus.post("ACTION_GET_GROUP_NOT_DISTURB_RESULT", result);
                        Logger.log("ACTION_GET_GROUP_NOT_DISTURB_RESULT", "success = " + groupId + " notDisturb = " + result.isNotDisturb());
                        break;
                    }
                }
                // When no entry matches, the method still posts a normal result with notDisturb
                // false rather than an error.
                if (!isSuccess) {
                    IMGroupNotDisturbInfo result = new IMGroupNotDisturbInfo();
                    result.setGroupId(groupId);
                    result.setNotDisturb(false);
                    EventBus.post("ACTION_GET_GROUP_NOT_DISTURB_RESULT", result);
                    Logger.log("ACTION_GET_GROUP_NOT_DISTURB_RESULT", "no result success = " + groupId + " notDisturb = " + result.isNotDisturb());
                }
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.postError("ACTION_GET_GROUP_NOT_DISTURB_RESULT",
                        desc, new IMErrorInfo(code, desc, groupId));
                Logger.log("ACTION_GET_GROUP_NOT_DISTURB_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * On success the requested flag is echoed into the result and a toast confirms it; failure
     * posts an error and a toast that shows the SDK description.
     */
    @Override
    public void setNotDisturb(String groupId, boolean isNotDisturb) {
        // 2：接收但不提醒，0：正常接收
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, isNotDisturb ? 2 : 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                IMGroupNotDisturbInfo result = new IMGroupNotDisturbInfo();
                result.setGroupId(groupId);
                result.setNotDisturb(isNotDisturb);
                EventBus.post("ACTION_SET_GROUP_NOT_DISTURB_RESULT", result);
                Logger.log("ACTION_SET_GROUP_NOT_DISTURB_RESULT", "success = " + groupId + " notDisturb = " + isNotDisturb);
                ToastUtil.show(isNotDisturb ? "开启消息免打扰成功" : "取消免打扰成功");
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.postError("ACTION_SET_GROUP_NOT_DISTURB_RESULT",
                        desc, new IMErrorInfo(code, desc, groupId));
                Logger.log("ACTION_SET_GROUP_NOT_DISTURB_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
                ToastUtil.show("设置免打扰异常 " + desc);
            }
        });
    }

    /**
     * First step of the member chain. On success nothing final is posted: the converted list goes
     * out under the check action for onBusCall to pick up. Failure is posted directly under the
     * final all-userinfo action, the same action that later carries the loaded list.
     */
    @Override
    public void getGroupMembers(String groupId) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId,
                0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        List<V2TIMGroupMemberFullInfo> memberFullInfoList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                        IMGroupUserResult result = new IMGroupUserResult();
                        result.setGroupId(groupId);
                        result.setUserInfoList(ImConverter.toUserInfos(memberFullInfoList));
                        EventBus.post("ACTION_CHECK_GROUP_ALL_USEREXTINFO_RESULT", result);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        EventBus.postError("ACTION_GET_GROUP_ALL_USERINFO_RESULT",
                                desc, new IMErrorInfo(code, desc, groupId));
                        Logger.log("ACTION_GET_GROUP_ALL_USERINFO_RESULT", "groupId = " + groupId + " error code = " + code + " desc = " + desc);
                    }
                });
    }

    /**
     * Fetches full profiles for one slice of groupUserList, then either recurses for the next
     * slice or posts the finished list. The slice starts at pageIndex*pageSize and ends at
     * (pageIndex+1)*pageSize, and less = end - size. Only a negative less means members remain;
     * otherwise end is clamped to the size. With 200 members and a page size of 80, page 0 covers
     * 0..79 (less -120), page 1 covers 80..159 (less -40), and page 2 covers 160..199 (less 40,
     * the last page). With exactly 160 members, page 1 has less 0 and is last, so no empty page is
     * requested.
     */
    public static void loadGroupUsersPage(String groupId, List<IMUserInfo> groupUserList, int pageIndex, int pageSize) {
        List<String> userIdList = new ArrayList<>();
        int startIndex = pageIndex * pageSize;
        int end = (pageIndex + 1) * pageSize;
        int less = end - groupUserList.size();
        // hasNext is fixed before the request and captured by the callback, which uses it to
        // choose between recursing and posting.
        boolean hasNext = less < 0;
        if (!hasNext) {
            end = groupUserList.size();
        }
        for (int i = startIndex; i < end; i++) {
            userIdList.add(groupUserList.get(i).getUserId());
        }
        Logger.log("ACTION_GET_GROUP_ALL_USERINFO_RESULT", "less=" + less + ",startIndex=" + startIndex + ",endIndex=" + end + " " + hasNext + "查询userid " + pageIndex + " userIds = " + userIdList);
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The next page receives the list returned by mergeUserInfo, so profiles filled in
                // by earlier pages carry forward to the final post.
                if (hasNext) {
                    Logger.log("ACTION_GET_GROUP_ALL_USERINFO_RESULT", "查询下一页 " + pageIndex);
                    // 查询下一页
                    loadGroupUsersPage(groupId, ImConverter.mergeUserInfo(v2TIMUserFullInfos, groupUserList),
                            pageIndex + 1, pageSize);
                } else {
                    Logger.log("ACTION_GET_GROUP_ALL_USERINFO_RESULT", "查询完毕 " + pageIndex);
                    // Last page: the merged list is posted under the all-userinfo action before
                    // the logging loop runs.
                    IMGroupUserResult result = new IMGroupUserResult();
                    result.setGroupId(groupId);
                    result.setUserInfoList(ImConverter.mergeUserInfo(v2TIMUserFullInfos, groupUserList));
                    EventBus.post("ACTION_GET_GROUP_ALL_USERINFO_RESULT", result);
                    // Logging sits in a try so an exception while building log text cannot affect
                    // the post already made. Null members are skipped, and a null extra-params map
                    // logs as an empty string.
                    try {
                        for (IMUserInfo imUserInfo : result.getUserInfoList()) {
                            if (imUserInfo == null) {
                                continue;
                            }
                            Map<String, String> userOtherParams = imUserInfo.getUserOtherParams();
                            String otherParams = "";
                            if (userOtherParams != null) {
                                otherParams = userOtherParams.toString();
                            }
                            Logger.log("ACTION_GET_GROUP_ALL_USERINFO_RESULT", "getGroupAllUserInfo success groupId = " + groupId + ",昵称 = " + imUserInfo.getUserName()
                                    + ",userid = " + imUserInfo.getUserId() + ",备注名 = " + imUserInfo.getFriendRemark() +
                                    ",角色 = " + imUserInfo.getUserRole() + ",额外参数 = " + otherParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                // A failed page is skipped, not retried: the unmerged list moves on to the next
                // page, so those members get nothing from this request.
                if (hasNext) {
                    loadGroupUsersPage(groupId, groupUserList, pageIndex + 1, pageSize);
                } else {
                    // If the last page fails, the list gathered so far is still posted as a normal
                    // result, not as an error.
                    IMGroupUserResult result = new IMGroupUserResult();
                    result.setGroupId(groupId);
                    result.setUserInfoList(groupUserList);
                    EventBus.post("ACTION_GET_GROUP_ALL_USERINFO_RESULT", result);

                }
            }
        });
    }

    /**
     * isSendEvent gates only the bus posts; the history requests, the JoinedGroupStore update and
     * the logging happen either way.
     */
    @Override
    public void getJoinedGroups(boolean isSendEvent) {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groupList) {
                List<IMGroupInfo<V2TIMGroupInfo>> result = ImConverter.toGroupInfos(groupList);
                if (isSendEvent) {
                    EventBus.post("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT", result);
                }
                // Null groups are skipped. setGroupIds runs after the loop, so an exception inside
                // the loop is swallowed and the store keeps its previous IDs, while the logging
                // below still runs.
                try {
                    List<String> groupIds = new ArrayList<>();
                    for (int i = 0; i < groupList.size(); i++) {
                        V2TIMGroupInfo info = groupList.get(i);
                        if (info == null) {
                            continue;
                        }
                        // Issued once per non-null group, so n joined groups trigger n history
                        // requests from this one callback.
                        ImDataStore.requestHistoryMessages(info.getGroupID(), info.getGroupID(), null, -1, -1, true, false, 0, 1);
                        groupIds.add(info.getGroupID());
                    }
                    JoinedGroupStore.getInstance().setGroupIds(groupIds);
                } catch (Exception e) {

                }
                for (V2TIMGroupInfo imGroupInfo : groupList) {
                    if (imGroupInfo == null) {
                        continue;
                    }
                    Logger.log("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT", "getAllJoinedGroupList success getGroupID = " + imGroupInfo.getGroupID() +
                            ",getGroupName = " + imGroupInfo.getGroupName() + ",getJoinTime = " + imGroupInfo.getJoinTime());
                }

            }

            @Override
            public void onError(int code, String desc) {
                // The error post is also gated by isSendEvent, so a silent refresh that fails
                // leaves only a log line.
                if (isSendEvent) {
                    EventBus.postError("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT",
                            desc, new IMErrorInfo(code, desc));
                }
                Logger.log("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT", " error code = " + code + " desc = " + desc);
            }
        });
    }
}
