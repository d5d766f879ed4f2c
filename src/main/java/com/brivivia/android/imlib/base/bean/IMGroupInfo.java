/*
 * Pairs a group's id and name with a caller-chosen Serializable payload, filled by Gson or the
 * setters and parcelled as two strings then the payload. The payload goes through Java
 * serialization inside the Parcel, so every object it reaches must be serializable. For Gson to
 * build a real G, the caller has to pass the full parameterized type.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMGroupInfo<G extends Serializable> implements Parcelable {
    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId;
    /**
     * 群名称
     */
    @SerializedName("group_name")
    private String groupName;

    /**
     * 群信息
     */
    @SerializedName("groupInfo")
    private G groupInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeSerializable(this.groupInfo);
    }

    public IMGroupInfo() {
    }

    public IMGroupInfo(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        // The cast is unchecked because of erasure, so a payload of the wrong class is not caught
        // here but where the caller first uses it as G.
        this.groupInfo = (G) in.readSerializable();
    }

    public static final Creator<IMGroupInfo> CREATOR = new Creator<IMGroupInfo>() {
        @Override
        public IMGroupInfo createFromParcel(Parcel source) {
            return new IMGroupInfo(source);
        }

        @Override
        public IMGroupInfo[] newArray(int size) {
            return new IMGroupInfo[size];
        }
    };

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupInfo(G groupInfo) {
        this.groupInfo = groupInfo;
    }
}
