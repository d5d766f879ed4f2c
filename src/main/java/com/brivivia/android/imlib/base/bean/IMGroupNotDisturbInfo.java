/*
 * Holds a group id and a do-not-disturb flag, set by Gson or the setters and parcelled as a string
 * followed by one byte. The id starts as an empty string, so an object made by the no-arg
 * constructor or parsed from JSON without group_id returns "" rather than null.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMGroupNotDisturbInfo implements Parcelable {

    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId = "";

    /**
     * 是否消息免打扰（true 是 false 否）
     */
    @SerializedName("is_not_disturb")
    private boolean isNotDisturb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        // Stored as byte 1 for true and 0 for false, matching the check in the Parcel constructor.
        dest.writeByte(this.isNotDisturb ? (byte) 1 : (byte) 0);
    }

    public IMGroupNotDisturbInfo() {
    }

    public IMGroupNotDisturbInfo(Parcel in) {
        this.groupId = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.isNotDisturb = in.readByte() != 0;
    }

    public static final Creator<IMGroupNotDisturbInfo> CREATOR = new Creator<IMGroupNotDisturbInfo>() {
        @Override
        public IMGroupNotDisturbInfo createFromParcel(Parcel source) {
            return new IMGroupNotDisturbInfo(source);
        }

        @Override
        public IMGroupNotDisturbInfo[] newArray(int size) {
            return new IMGroupNotDisturbInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isNotDisturb() {
        return isNotDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        isNotDisturb = notDisturb;
    }
}
