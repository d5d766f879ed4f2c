/*
 * Carries one long, lasttime, which fromJson parses from a JSON string; the object can be passed
 * between Android components as a Parcelable.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 群组公告扩展信息
 */
public class GroupNoticeExtInfo implements Parcelable {

    public GroupNoticeExtInfo() {
    }

    public GroupNoticeExtInfo(Parcel in) {
        lasttime = in.readLong();
    }

    public static final Creator<GroupNoticeExtInfo> CREATOR = new Creator<GroupNoticeExtInfo>() {
        @Override
        public GroupNoticeExtInfo createFromParcel(Parcel in) {
            return new GroupNoticeExtInfo(in);
        }

        @Override
        public GroupNoticeExtInfo[] newArray(int size) {
            return new GroupNoticeExtInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lasttime);
    }

    /**
     * Builds a new Gson on each call. Gson returns null for null or empty input, throws on
     * malformed JSON, and leaves lasttime at 0 when the key is absent.
     */
    public static GroupNoticeExtInfo fromJson(String ext) {
        Gson gson = new Gson();
        return gson.fromJson(ext, GroupNoticeExtInfo.class);
    }

    public long getLasttime() {
        return lasttime;
    }

    @SerializedName(value = "lasttime")
    private long lasttime;
}
