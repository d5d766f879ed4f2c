/*
 * Holds a group's id, app id, name and face URL, filled from JSON keys and passed between
 * components as a Parcelable.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群组信息
 */
public class GroupProfileInfo implements Parcelable {

    public GroupProfileInfo() {
    }

    public static final Creator<GroupProfileInfo> CREATOR = new Creator<GroupProfileInfo>() {
        @Override
        public GroupProfileInfo createFromParcel(Parcel in) {
            return new GroupProfileInfo(in);
        }

        @Override
        public GroupProfileInfo[] newArray(int size) {
            return new GroupProfileInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is groupId, appId, name, faceUrl, which is not the order the fields are
        // declared in. The Parcel constructor reads in this same order, so both must change
        // together.
        dest.writeString(groupId);
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(faceUrl);
    }

    public GroupProfileInfo(Parcel in) {
        groupId = in.readString();
        appId = in.readString();
        name = in.readString();
        faceUrl = in.readString();
    }

    /**
     * Gson fills these private fields by reflection through the SerializedName keys, so renaming a
     * key changes which JSON field is read. A missing key leaves its field null.
     */
    @SerializedName(value = "group_id")
    private String groupId;
    @SerializedName(value = "appid")
    private String appId;
    @SerializedName(value = "face_url")
    private String faceUrl;
    @SerializedName(value = "name")
    private String name;
}
