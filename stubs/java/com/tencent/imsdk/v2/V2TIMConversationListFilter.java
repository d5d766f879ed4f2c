// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

/** Which conversations to list; the store holds group conversations only. */
public class V2TIMConversationListFilter {

    int conversationType;

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}
