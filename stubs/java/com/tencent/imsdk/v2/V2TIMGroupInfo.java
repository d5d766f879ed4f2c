// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * A group's profile. The settable fields are the ones V2TIMGroupManager.setGroupInfo takes; the
 * others are the signed-in member's view of the group, filled when the group is read.
 */
public class V2TIMGroupInfo implements Serializable {

    String groupID;
    String groupName;
    String faceUrl;
    /** 0: receive and notify, 2: receive without notifying. */
    int recvOpt;
    long joinTime;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    /** When the signed-in user joined, in seconds. */
    public long getJoinTime() {
        return joinTime;
    }
}
