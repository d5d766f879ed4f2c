/*
 * Holds one recommended group entry with its id, group id, face URL, name and app id, filled from
 * JSON through the SerializedName keys and passed between components as a Parcelable.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐群频道信息
 */
public class RecommendGroupChatInfo implements Parcelable {

    public RecommendGroupChatInfo() {
    }

    public static final Creator<RecommendGroupChatInfo> CREATOR = new Creator<RecommendGroupChatInfo>() {
        @Override
        public RecommendGroupChatInfo createFromParcel(Parcel in) {
            return new RecommendGroupChatInfo(in);
        }

        @Override
        public RecommendGroupChatInfo[] newArray(int size) {
            return new RecommendGroupChatInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getAppId() {
        return appId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id has no getter but is still parceled. The order is id, groupId, faceUrl, name, appId,
        // and the Parcel constructor reads the same sequence, so any change must be made in both
        // places.
        dest.writeString(id);
        dest.writeString(groupId);
        dest.writeString(faceUrl);
        dest.writeString(name);
        dest.writeString(appId);
    }

    public RecommendGroupChatInfo(Parcel in) {
        id = in.readString();
        groupId = in.readString();
        faceUrl = in.readString();
        name = in.readString();
        appId = in.readString();
    }

    /**
     * Gson sets these private fields by reflection, and a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "group_id")
    private String groupId;
    @SerializedName(value = "face_url")
    private String faceUrl;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "appid")
    private String appId;
}
