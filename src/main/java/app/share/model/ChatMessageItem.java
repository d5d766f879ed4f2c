/*
 * A plain holder for one chat list entry: the message, its title, subtitle and tag, the
 * conversation it belongs to, and optional gift data. Every field is public and also has a getter
 * and a setter, so callers may use either. Nothing is checked, copied or defaulted, so each field
 * stays null until it is set.
 */
package app.share.model;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ChatMessageItem {

    public V2TIMMessage message;   // 消息
    public String title;   // 标题
    public String subtitle;    // 副标题
    public String tag; // 标签
    public ConversationInfo conversationInfo;  // 会话信息
    /**
     * This field has no label. It stays null for entries that carry no gift.
     */
    public GiftInfo giftInfo;

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
