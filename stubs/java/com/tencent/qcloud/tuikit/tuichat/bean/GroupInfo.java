// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.bean;

/** A group chat; the id is the group id. */
public class GroupInfo extends ChatInfo {

    /** true: messages come in without notifying. */
    boolean messageReceiveOption;

    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }
}
