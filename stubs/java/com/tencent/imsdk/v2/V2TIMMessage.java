// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * One group message. The store sets the id, seq (1, 2, ... per group), sender, time (seconds) and
 * status when the message is sent; the stand-in makes text messages only.
 */
public class V2TIMMessage implements Serializable {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;

    String msgID;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String groupID;
    long timestamp;
    int elemType;
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Send time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user != null && user.equals(sender);
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
