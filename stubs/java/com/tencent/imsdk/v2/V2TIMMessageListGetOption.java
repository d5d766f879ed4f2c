// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * What V2TIMMessageManager.getHistoryMessageList reads: the group, the direction, an optional
 * window of time (seconds) and seq anchor, a type filter and a count.
 */
public class V2TIMMessageListGetOption {

    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    String groupID;
    int getType = V2TIM_GET_CLOUD_OLDER_MSG;
    long getTimeBegin;
    long getTimePeriod;
    List<Integer> messageTypeList;
    long lastMsgSeq;
    int count;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setGetTimeBegin(long getTimeBegin) {
        this.getTimeBegin = getTimeBegin;
    }

    public void setGetTimePeriod(long getTimePeriod) {
        this.getTimePeriod = getTimePeriod;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public void setLastMsgSeq(long lastMsgSeq) {
        this.lastMsgSeq = lastMsgSeq;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
