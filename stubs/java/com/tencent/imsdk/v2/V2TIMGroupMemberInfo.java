// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** One member of a group; serializable, as the app's bus results carry it. */
public class V2TIMGroupMemberInfo implements Serializable {

    String userID;
    String nickName;
    String faceUrl;
    String nameCard;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }
}
