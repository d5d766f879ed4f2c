/*
 * Records whether a group conversation is pinned, as a group id, a conversation id and a flag. It
 * is keyed for Gson and parcelable, with the two strings written before the flag byte.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * IM 置顶消息体解析
 */
public class IMTopChatInfo implements Parcelable {
    public static final Creator<IMTopChatInfo> CREATOR = new Creator<IMTopChatInfo>() {
        @Override
        public IMTopChatInfo createFromParcel(Parcel in) {
            return new IMTopChatInfo(in);
        }

        @Override
        public IMTopChatInfo[] newArray(int size) {
            return new IMTopChatInfo[size];
        }
    };
    /**
     * 群组ID
     */
    @SerializedName("group_id")
    private String groupId = "";

    /**
     * 会话ID
     */
    @SerializedName("conversation_id")
    private String conversationId = "";
    /**
     * 置顶标记
     */
    @SerializedName("is_top")
    private boolean isTop;

    /**
     * Leaves groupId and conversationId as empty strings from their initializers. Gson builds
     * objects through this constructor, so the strings stay empty when a key is absent from the
     * JSON.
     */
    public IMTopChatInfo() {

    }

    /**
     * Replaces the empty-string defaults with whatever was written. A null set through a setter
     * before parceling therefore comes back as null.
     */
    public IMTopChatInfo(Parcel in) {
        groupId = in.readString();
        conversationId = in.readString();
        isTop = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(conversationId);
        // The flag takes one byte, 1 for true and 0 for false. The reader treats any nonzero byte
        // as true.
        dest.writeByte((byte) (isTop ? 1 : 0));
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
