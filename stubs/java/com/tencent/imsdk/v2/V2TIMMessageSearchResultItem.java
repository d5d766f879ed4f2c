// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** The matches of one conversation: the asked-for page of them, newest first. */
public class V2TIMMessageSearchResultItem {

    String conversationID;
    final List<V2TIMMessage> messageList = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public List<V2TIMMessage> getMessageList() {
        return messageList;
    }
}
