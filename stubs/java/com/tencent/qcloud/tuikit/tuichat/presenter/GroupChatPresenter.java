// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loads and sends one group's messages through the IM and keeps them, oldest first, for the chat view. */
public class GroupChatPresenter {

    /** How many of the latest messages a chat page shows. */
    static final int PAGE = 100;

    GroupInfo groupInfo;
    final List<TUIMessageBean> messages = new ArrayList<>();
    Runnable listener;

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /** The loaded messages, oldest first. */
    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /** Run on the main thread each time the messages change. */
    public void setMessageListener(Runnable listener) {
        this.listener = listener;
    }

    /** Loads the latest messages of the group and marks them read. */
    public void loadMessages() {
        if (groupInfo == null) {
            return;
        }
        String groupId = groupInfo.getId();
        // This stub asks only once for the latest PAGE messages, with no earlier-message cursor,
        // and it never loads older pages; TUIKit's presenter loads further history as the list is
        // scrolled up.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, PAGE, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        messages.clear();
                        List<V2TIMMessage> oldestFirst = new ArrayList<>(list);
                        Collections.reverse(oldestFirst);
                        for (V2TIMMessage message : oldestFirst) {
                            TUIMessageBean bean = new TextMessageBean();
                            bean.setV2TIMMessage(message);
                            messages.add(bean);
                        }
                        changed();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toast(desc);
                    }
                });
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, null);
    }

    /** Sends the message to the group; once stored it is listed after the others. */
    public void sendMessage(final TUIMessageBean bean) {
        if (groupInfo == null || bean == null || bean.getV2TIMMessage() == null) {
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), groupInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        messages.add(bean);
                        changed();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toast(desc);
                    }
                });
    }

    public void sendMessages(List<TUIMessageBean> beans) {
        if (beans == null) {
            return;
        }
        for (TUIMessageBean bean : beans) {
            sendMessage(bean);
        }
    }

    void changed() {
        if (listener != null) {
            listener.run();
        }
    }

    static void toast(String text) {
        if (ServiceInitializer.getAppContext() != null) {
            Toast.makeText(ServiceInitializer.getAppContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
