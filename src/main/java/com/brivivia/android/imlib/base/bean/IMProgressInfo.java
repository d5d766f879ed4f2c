/*
 * Carries a progress notification made of an int progress, a content string and a group id. It can
 * be read from JSON through the Gson keys and passed between components as a Parcel.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * IM 进度通知参数类
 */
public class IMProgressInfo implements Parcelable {
    public static final Creator<IMProgressInfo> CREATOR = new Creator<IMProgressInfo>() {
        @Override
        public IMProgressInfo createFromParcel(Parcel in) {
            return new IMProgressInfo(in);
        }

        @Override
        public IMProgressInfo[] newArray(int size) {
            return new IMProgressInfo[size];
        }
    };
    /**
     * 进度
     */
    @SerializedName("progress")
    private int progress;
    /**
     * 额外信息
     */
    @SerializedName("content")
    private String content;
    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId;

    public IMProgressInfo() {

    }

    /**
     * Reads the int first and then the two strings. This matches writeToParcel, and the two sides
     * must change together.
     */
    public IMProgressInfo(Parcel in) {
        progress = in.readInt();
        content = in.readString();
        groupId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeString(content);
        dest.writeString(groupId);
    }
}
