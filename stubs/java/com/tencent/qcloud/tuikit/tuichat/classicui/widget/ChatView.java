// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/** A group chat: the message list above the input, fed and sent through the presenter. */
public class ChatView extends LinearLayout {

    /** The box's hook for complaining about a message. */
    public interface SomeBusinessApiListener {
        void ComplaintMessage(IMMessageInfo messageInfo);
    }

    final MessageRecyclerView messageLayout;
    final InputView inputLayout;
    GroupChatPresenter presenter;
    ChatInfo chatInfo;
    SomeBusinessApiListener someBusinessApiListener;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setOnComplainListener(this::complain);
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            presenter.setMessageListener(this::refresh);
        }
    }

    /** Shows the chat's messages, loading them through the presenter. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (presenter != null) {
            presenter.loadMessages();
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /**
     * The retry flag is ignored in this stub and the message always goes out as a new send,
     * whereas TUIKit's own chat view passes it on so that a failed message can be resent.
     */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (presenter != null) {
            presenter.sendMessage(message);
        }
    }

    /** A reply is sent as a plain message. */
    public void sendReplyMessage(TUIMessageBean message, boolean retry) {
        sendMessage(message, retry);
    }

    public void scrollToEnd() {
        if (messageLayout.getAdapter() != null && messageLayout.getAdapter().getItemCount() > 0) {
            messageLayout.scrollToPosition(messageLayout.getAdapter().getItemCount() - 1);
        }
    }

    public void setSomeBusinessApiListener(SomeBusinessApiListener listener) {
        this.someBusinessApiListener = listener;
    }

    void refresh() {
        messageLayout.setMessages(presenter.getMessages());
        scrollToEnd();
    }

    /** Hands the message, in the box's own form, to the complaint hook. */
    void complain(TUIMessageBean bean) {
        V2TIMMessage message = bean.getV2TIMMessage();
        if (someBusinessApiListener == null || message == null) {
            return;
        }
        IMMessageInfo<V2TIMMessage> info = new IMMessageInfo<>();
        info.setMsgId(message.getMsgID());
        info.setSeq(message.getSeq());
        info.setGroupId(message.getGroupID());
        info.setSenderId(message.getSender());
        info.setNickName(message.getNickName());
        info.setFaceUrl(message.getFaceUrl());
        info.setElemType(message.getElemType());
        info.setTimestamp(message.getTimestamp());
        info.setStatus(message.getStatus());
        info.setSelf(message.isSelf());
        info.setTextMsgContent(message.getTextElem() == null ? null : message.getTextElem().getText());
        info.setSdkMessage(message);
        someBusinessApiListener.ComplaintMessage(info);
    }
}
