// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** One page of conversations. */
public class V2TIMConversationResult {

    final List<V2TIMConversation> conversationList = new ArrayList<>();
    boolean finished = true;

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }

    public boolean isFinished() {
        return finished;
    }
}
