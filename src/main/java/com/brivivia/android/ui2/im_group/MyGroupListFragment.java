/*
 * Adapts a conversation-list fragment to the user's joined groups. The delete and mark-unread menu
 * actions are removed, and the long-press menu is rebuilt with a pin toggle and a do-not-disturb
 * toggle that write through ImDataStore. Tapping a row records the group in JoinedGroupStore and
 * dispatches the conversation through JumpNavigator.dispatchAfterLogin.
 */
package com.brivivia.android.ui2.im_group;

import android.view.View;

import app.share.model.ChatMessageItem;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import app.core.JumpNavigator;

import app.imdata.ImDataStore;

import app.imbus.JoinedGroupStore;

public class MyGroupListFragment extends TUIConversationFragment {

    public void refreshConversationList() {
        // The layout is null before the view is created; exceptions from the getter chain are
        // printed and the refresh is skipped.
        if (null == mConversationLayout) {
            return;
        }
        try {
            mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Left empty so no delete entry is added to the menu.
     */
    @Override
    public void addDeletePopMenuAction() {
    }

    @Override
    public void addMarkUnreadPopMenuAction(boolean isUnread) {
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        // The group id is stored with an empty value before the chat is opened.
        JoinedGroupStore.getInstance().put(messageInfo.getId(), "");
        ChatMessageItem messageItem = new ChatMessageItem();
        messageItem.setConversationInfo(messageInfo);
        JumpNavigator.dispatchAfterLogin(messageItem);
    }

    @Override
    public void initPopMenuAction(ConversationInfo conversationInfo) {
        // Clearing first means each long press shows only these two actions, with labels that
        // match this conversation's current state.
        mConversationPopActions.clear();
        // Pin to top
        PopMenuAction top = new PopMenuAction();
        top.setActionName(conversationInfo.isTop() ? "\u53d6\u6d88\u7f6e\u9876" : "\u8bbe\u4e3a\u7f6e\u9876");
        top.setWeight(400);
        top.setActionClickListener((position, data) -> onTopToggle(conversationInfo, position, data));
        mConversationPopActions.add(top);
        // Do not disturb
        PopMenuAction mute = new PopMenuAction();
        // Only a receive option of exactly 2 counts as muted and gets the first label; any other
        // value gets the second.
        boolean isMute = conversationInfo.getConversation().getRecvOpt() == 2;
        mute.setActionName(isMute ? "\u53d6\u6d88\u514d\u6253\u6270" : "\u6d88\u606f\u514d\u6253\u6270");
        mute.setWeight(400);
        // isMute is captured when the menu is built, so the click sends its inverse; for example,
        // receive option 2 leads to setGroupNotDisturb(id, false).
        mute.setActionClickListener((position, data) -> onMuteToggle(conversationInfo, isMute, position, data));
        mConversationPopActions.add(mute);
    }

    public static void onTopToggle(ConversationInfo conversationInfo, int position, Object data) {
        // Sends the inverse of the pin state read at click time.
        ImDataStore.setGroupChatTop(conversationInfo.getId(), !conversationInfo.isTop());
    }

    public static void onMuteToggle(ConversationInfo conversationInfo, boolean isMute, int position, Object data) {
        ImDataStore.setGroupNotDisturb(conversationInfo.getId(), !isMute);
    }

    @Override
    public void onItemLongClick(View view, final ConversationInfo messageInfo) {
        super.onItemLongClick(view, messageInfo);
    }
}
