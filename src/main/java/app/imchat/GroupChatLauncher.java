/*
 * launch builds a GroupInfo with toGroupInfo and joins that group through V2TIMManager. Only on
 * success does it open GroupChatActivity from the top activity, with the group and any gift info
 * as extras. A failed join shows the SDK's description as a toast.
 */
package app.imchat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import app.share.model.ChatMessageItem;
import stack.ActivityStack;
import util.ToastUtil;

/**
 * Opens a group chat for a ChatMessageItem: a conversation of the group list, or a group named by
 * title (group id) and subtitle (group name). The user enters the group in the IM first.
 */
public class GroupChatLauncher {

    public static void launch(ChatMessageItem item) {
        if (item == null) {
            return;
        }
        final GroupInfo groupInfo = toGroupInfo(item);
        // An item with neither a conversation id nor a title stops here, before any IM call.
        if (TextUtils.isEmpty(groupInfo.getId())) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(groupInfo.getId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The top activity is looked up when the join answers, since the screen may have
                // changed meanwhile; with no activity, nothing opens.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, GroupChatActivity.class);
                intent.putExtra("chatInfo", groupInfo);
                if (item.getGiftInfo() != null) {
                    intent.putExtra("GAME_GIFT_INFO", item.getGiftInfo());
                }
                activity.startActivity(intent);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.show(desc);
            }
        });
    }

    public static GroupInfo toGroupInfo(ChatMessageItem item) {
        GroupInfo groupInfo = new GroupInfo();
        ConversationInfo conversation = item.getConversationInfo();
        if (conversation != null) {
            groupInfo.setId(conversation.getId());
            groupInfo.setChatName(conversation.getTitle());
            groupInfo.setFaceUrl(conversation.getIconUrl());
            groupInfo.setTopChat(conversation.isTop());
            // True only when the conversation's receive option equals 2; a missing conversation
            // gives false.
            groupInfo.setMessageReceiveOption(conversation.getConversation() != null
                    && conversation.getConversation().getRecvOpt() == 2);
        } else {
            groupInfo.setId(item.getTitle());
            // Example: title 123 with an empty subtitle gives id 123 and name 123; with subtitle
            // Fans, the name is Fans.
            groupInfo.setChatName(TextUtils.isEmpty(item.getSubtitle()) ? item.getTitle() : item.getSubtitle());
        }
        return groupInfo;
    }
}
