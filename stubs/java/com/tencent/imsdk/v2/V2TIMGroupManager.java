// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Groups and members of the in-memory store, as the signed-in user sees them. */
public class V2TIMGroupManager {

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /** The signed-in user's view of a group. Call with the store lock held. */
    static V2TIMGroupInfo snapshot(V2TIMManager.Group group) {
        // The SDK's group profile also carries the owner, the member count, the notification and
        // more. This stub fills only the id, name, face, receive option and join time.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = group.info.groupID;
        info.groupName = group.info.groupName;
        info.faceUrl = group.info.faceUrl;
        Integer opt = group.recvOpt.get(V2TIMManager.loginUser);
        info.recvOpt = opt == null ? 0 : opt;
        V2TIMGroupMemberFullInfo self = group.members.get(V2TIMManager.loginUser);
        info.joinTime = self == null ? 0 : self.joinTime;
        return info;
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> result = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMManager.Group group : V2TIMManager.joinedGroups()) {
                result.add(snapshot(group));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** One result per asked id; a group this machine does not know gets a non-zero result code. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (V2TIMManager.class) {
            if (V2TIMManager.loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDList != null) {
                for (String id : groupIDList) {
                    V2TIMGroupInfoResult item = new V2TIMGroupInfoResult();
                    V2TIMManager.Group group = V2TIMManager.groups.get(id);
                    if (group == null) {
                        item.resultCode = V2TIMManager.ERR_GROUP;
                    } else {
                        item.groupInfo = snapshot(group);
                    }
                    result.add(item);
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** All members of a group the signed-in user is in; filter and nextSeq are not used. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = V2TIMManager.joinedGroup(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of group " + groupID);
                return;
            }
            result.memberInfoList.addAll(group.members.values());
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Sets the name, face, notification and introduction of a group the signed-in user is in; null fields stay. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            V2TIMManager.Group group = info == null ? null : V2TIMManager.joinedGroup(info.groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP, "not a member of the group");
                return;
            }
            if (info.groupName != null) {
                group.info.groupName = info.groupName;
            }
            if (info.faceUrl != null) {
                group.info.faceUrl = info.faceUrl;
            }
        }
        V2TIMManager.succeed(callback);
    }
}
