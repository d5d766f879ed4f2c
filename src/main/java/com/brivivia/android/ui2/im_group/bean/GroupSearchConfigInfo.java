/*
 * Holds the group id, user id, user name and group name for a group search. Values come from JSON
 * through the SerializedName keys or from the setters, and the object travels between components
 * as a Parcelable.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群组搜索配置
 */
public class GroupSearchConfigInfo implements Parcelable {

    public GroupSearchConfigInfo() {
    }

    public static final Creator<GroupSearchConfigInfo> CREATOR = new Creator<GroupSearchConfigInfo>() {
        @Override
        public GroupSearchConfigInfo createFromParcel(Parcel in) {
            return new GroupSearchConfigInfo(in);
        }

        @Override
        public GroupSearchConfigInfo[] newArray(int size) {
            return new GroupSearchConfigInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in the order groupId, userId, userName, groupName, and the
        // Parcel constructor must read them in that order. A null string reads back as null.
        dest.writeString(groupId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(groupName);
    }

    public GroupSearchConfigInfo(Parcel in) {
        groupId = in.readString();
        userId = in.readString();
        userName = in.readString();
        groupName = in.readString();
    }

    @SerializedName(value = "group_id")
    private String groupId;
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "user_name")
    private String userName;
    @SerializedName(value = "group_name")
    private String groupName;

    /**
     * The setters let callers build this config in code without JSON, for example before putting
     * it into a Parcel.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
