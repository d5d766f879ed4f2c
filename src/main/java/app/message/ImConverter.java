/*
 * Static converters from Tencent IM SDK types to the app's IM beans. Member lists map the SDK's
 * role numbers onto the app's three roles, and mergeUserInfo fills gaps from separately fetched
 * profiles. Message, history and search conversions all go through toMessageInfo, which keeps the
 * SDK message on the bean. The list converters return an empty list for null input and skip null
 * elements; toMessageInfo returns an empty bean for null.
 */
package app.message;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the IM SDK's objects into the app's IM beans.
 */
public class ImConverter {

    /** SDK member roles: 300 admin, 400 owner; anything else is an ordinary member. */
    public static final int SDK_ROLE_ADMIN = 300;
    public static final int SDK_ROLE_OWNER = 400;

    public static List<IMUserInfo> toUserInfos(List<V2TIMGroupMemberFullInfo> members) {
        List<IMUserInfo> result = new ArrayList<>();
        if (members == null) {
            return result;
        }
        for (V2TIMGroupMemberFullInfo member : members) {
            if (member == null) {
                continue;
            }
            IMUserInfo user = new IMUserInfo();
            user.setUserId(member.getUserID());
            // The group name card takes priority over the nickname; if both are empty the name
            // stays empty until mergeUserInfo fills it.
            user.setUserName(!TextUtils.isEmpty(member.getNameCard()) ? member.getNameCard() : member.getNickName());
            user.setUserImg(member.getFaceUrl());
            int role = member.getRole();
            // E.g. role 400 maps to owner, 300 to admin, and 200 or any other value to normal.
            user.setUserRole(role == SDK_ROLE_OWNER ? IMUserInfo.GROUP_OWNER_USER_ROLE
                    : role == SDK_ROLE_ADMIN ? IMUserInfo.GROUP_ADMIN_USER_ROLE : IMUserInfo.GROUP_NORMAL_USER_ROLE);
            result.add(user);
        }
        return result;
    }

    /**
     * Fills the members' missing names and avatars from the profiles; returns the same list.
     */
    public static List<IMUserInfo> mergeUserInfo(List<V2TIMUserFullInfo> profiles, List<IMUserInfo> users) {
        if (profiles == null || users == null) {
            return users;
        }
        // Every profile is compared with every user, so the cost grows with the product of the two
        // sizes; when several profiles match one user, the first that supplies a non-empty value
        // wins, since later ones find the field already set.
        for (V2TIMUserFullInfo profile : profiles) {
            if (profile == null) {
                continue;
            }
            for (IMUserInfo user : users) {
                if (user == null || !TextUtils.equals(user.getUserId(), profile.getUserID())) {
                    continue;
                }
                // Only empty fields are filled, so a name already taken from a group name card is
                // never replaced by the profile nickname.
                if (TextUtils.isEmpty(user.getUserName())) {
                    user.setUserName(profile.getNickName());
                }
                if (TextUtils.isEmpty(user.getUserImg())) {
                    user.setUserImg(profile.getFaceUrl());
                }
            }
        }
        return users;
    }

    public static List<IMGroupInfo<V2TIMGroupInfo>> toGroupInfos(List<V2TIMGroupInfo> groups) {
        List<IMGroupInfo<V2TIMGroupInfo>> result = new ArrayList<>();
        if (groups == null) {
            return result;
        }
        for (V2TIMGroupInfo group : groups) {
            if (group == null) {
                continue;
            }
            IMGroupInfo<V2TIMGroupInfo> info = new IMGroupInfo<>();
            info.setGroupId(group.getGroupID());
            info.setGroupName(group.getGroupName());
            // The SDK group object is kept on the bean, so callers can reach fields not copied
            // here.
            info.setGroupInfo(group);
            result.add(info);
        }
        return result;
    }

    /**
     * One message; the time is in milliseconds.
     */
    public static IMMessageInfo<V2TIMMessage> toMessageInfo(V2TIMMessage message) {
        IMMessageInfo<V2TIMMessage> info = new IMMessageInfo<>();
        if (message == null) {
            return info;
        }
        info.setMsgId(message.getMsgID());
        info.setSeq(message.getSeq());
        info.setGroupId(message.getGroupID());
        info.setSenderId(message.getSender());
        // The sender id is stored as both the sender id and the user id.
        info.setUserId(message.getSender());
        info.setNickName(message.getNickName());
        info.setFaceUrl(message.getFaceUrl());
        // The SDK timestamp is in seconds, e.g. 60 becomes 60 000.
        info.setTimestamp(message.getTimestamp() * 1000L);
        info.setElemType(message.getElemType());
        info.setStatus(message.getStatus());
        info.setSelf(message.isSelf());
        // Content is copied only when a text element is present; otherwise it stays unset.
        if (message.getTextElem() != null) {
            info.setTextMsgContent(message.getTextElem().getText());
        }
        info.setSdkMessage(message);
        return info;
    }

    public static List<IMMessageInfo> toMessageInfos(List<V2TIMMessage> messages) {
        List<IMMessageInfo> result = new ArrayList<>();
        if (messages != null) {
            for (V2TIMMessage message : messages) {
                if (message != null) {
                    result.add(toMessageInfo(message));
                }
            }
        }
        return result;
    }

    /**
     * A history page; lastSeq is the seq of the last message in the list's order (the one to go on
     * from), 0 for an empty page.
     */
    public static IMSearchResult toHistoryResult(String resultTag, String groupId, boolean isFromLast,
                                                 List<V2TIMMessage> messages) {
        IMSearchResult result = new IMSearchResult();
        result.setResultTag(resultTag);
        result.setGroupId(groupId);
        // Null messages are dropped before counting, so totalCount is the size of the converted
        // list, not of the SDK list.
        List<IMMessageInfo> list = toMessageInfos(messages);
        result.setSearchList(list);
        result.setTotalCount(list.size());
        // E.g. messages with seq 50, 49 and 48, in that order, give lastSeq 48.
        result.setLastSeq(list.isEmpty() ? 0 : list.get(list.size() - 1).getSeq());
        return result;
    }

    public static IMSearchResult toSearchResult(String resultTag, String groupId, V2TIMMessageSearchResult searchResult) {
        IMSearchResult result = new IMSearchResult();
        result.setResultTag(resultTag);
        result.setGroupId(groupId);
        List<IMMessageInfo> list = new ArrayList<>();
        if (searchResult != null && searchResult.getMessageSearchResultItems() != null) {
            for (V2TIMMessageSearchResultItem item : searchResult.getMessageSearchResultItems()) {
                if (item != null) {
                    // Messages from all matched items are flattened into one list, and the groupId
                    // set above applies to the whole result.
                    list.addAll(toMessageInfos(item.getMessageList()));
                }
            }
        }
        result.setSearchList(list);
        // totalCount is the number of messages returned in this result.
        result.setTotalCount(list.size());
        return result;
    }
}
