// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

/** One row of the conversation list, made from an IM conversation; the id is the group id. */
public class ConversationInfo {

    final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getId() {
        return conversation.getGroupID();
    }

    public String getTitle() {
        return conversation.getShowName();
    }

    public String getIconUrl() {
        return conversation.getFaceUrl();
    }

    public int getUnRead() {
        return conversation.getUnreadCount();
    }

    public boolean isTop() {
        return conversation.isPinned();
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }
}
