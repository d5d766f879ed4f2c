/*
 * Holds a group's settings: id, image, name, rule text, and the two boolean flags isTopChat and
 * isNotDisturb. Values come from JSON through the SerializedName keys or are set one at a time
 * through the setters. The object is passed between components as a Parcelable whose write order
 * and read order must match.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群组
 */
public class GroupSettingConfigInfo implements Parcelable {

    public GroupSettingConfigInfo() {
    }

    public static final Creator<GroupSettingConfigInfo> CREATOR = new Creator<GroupSettingConfigInfo>() {
        @Override
        public GroupSettingConfigInfo createFromParcel(Parcel in) {
            return new GroupSettingConfigInfo(in);
        }

        @Override
        public GroupSettingConfigInfo[] newArray(int size) {
            return new GroupSettingConfigInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public boolean isNotDisturb() {
        return isNotDisturb;
    }

    public String getRuleText() {
        return ruleText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupImg);
        dest.writeString(groupName);
        // Each flag is stored as one byte, 1 for true and 0 for false, between groupName and
        // ruleText.
        dest.writeByte(isTopChat ? (byte) 1 : (byte) 0);
        dest.writeByte(isNotDisturb ? (byte) 1 : (byte) 0);
        dest.writeString(ruleText);
    }

    public GroupSettingConfigInfo(Parcel in) {
        groupId = in.readString();
        groupImg = in.readString();
        groupName = in.readString();
        // Any nonzero byte reads back as true. The flags must be read in the order they were
        // written, isTopChat then isNotDisturb, or their values swap.
        isTopChat = in.readByte() != 0;
        isNotDisturb = in.readByte() != 0;
        ruleText = in.readString();
    }

    @SerializedName(value = "group_id")
    private String groupId;
    @SerializedName(value = "group_img")
    private String groupImg;
    @SerializedName(value = "group_name")
    private String groupName;
    /**
     * The JSON key is_top fills isTopChat, not a field named is_top_chat.
     */
    @SerializedName(value = "is_top")
    private boolean isTopChat;
    @SerializedName(value = "is_not_disturb")
    private boolean isNotDisturb;
    @SerializedName(value = "rule_text")
    private String ruleText;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The boolean setters drop the "is" prefix of their fields.
     */
    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public void setNotDisturb(boolean notDisturb) {
        isNotDisturb = notDisturb;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }
}
