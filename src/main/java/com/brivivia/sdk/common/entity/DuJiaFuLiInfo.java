/*
 * Models one welfare list item, with an int type that can hold one of the four ITEM_TYPE values.
 * Six fields carry @SerializedName keys for Gson. chatList, groupInfo and appInfo carry no such
 * key, so Gson matches them only by field name. chatList and groupInfo also have setters. The
 * Parcel constructor and writeToParcel copy type, four strings and three nested Parcelables in one
 * order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.net.model.ChatMessage;

import java.util.List;

public class DuJiaFuLiInfo implements Parcelable {


    /**
     * Known values for the type field. Both are ints, so they compare with getType directly.
     */
    public static final int ITEM_TYPE_CHAT = 1;
    public static final int ITEM_TYPE_SUPER_CARD = 2;
    public static final int ITEM_TYPE_WU_YOU = 3;
    public static final int ITEM_TYPE_HUO_DONG = 4;

    @SerializedName("type")
    private int type;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("bttext")
    private String btText;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    /**
     * chatList is never written to or read from the Parcel. Any copy rebuilt from a Parcel has it
     * null, and it must be set again through setChatList.
     */
    private List<ChatMessage> chatList; //聊天信息
    private GameChatGroupInfo groupInfo;
    private AppInfo appInfo;

    public DuJiaFuLiInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: type, icon, title, desc and btText, then jumpInfo,
     * groupInfo and appInfo. Each nested object uses its own class loader so its CREATOR resolves,
     * and a null that was written comes back as null.
     */
    public DuJiaFuLiInfo(Parcel in) {
        type = in.readInt();
        icon = in.readString();
        title = in.readString();
        desc = in.readString();
        btText = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Creator<DuJiaFuLiInfo> CREATOR = new Creator<DuJiaFuLiInfo>() {
        @Override
        public DuJiaFuLiInfo createFromParcel(Parcel in) {
            return new DuJiaFuLiInfo(in);
        }

        @Override
        public DuJiaFuLiInfo[] newArray(int size) {
            return new DuJiaFuLiInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(btText);
        parcel.writeParcelable(jumpInfo,flags);
        parcel.writeParcelable(groupInfo,flags);
        parcel.writeParcelable(appInfo,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBtText() {
        return btText;
    }

    public List<ChatMessage> getChatList() {
        return chatList;
    }

    public String getDesc() {
        return desc;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setChatList(List<ChatMessage> chatList) {
        this.chatList = chatList;
    }

    public void setGroupInfo(GameChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * Replaces the parsed jump target. The new value reaches other components only when the object
     * is parceled after this call.
     */
    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }
}
