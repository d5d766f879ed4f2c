/*
 * Holds a task description and its end time. fromJson parses them from JSON, the Parcel
 * constructor rebuilds them from a Parcel, and toString gives a readable form. The parcel order is
 * the string first, then the long.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ReturnTaskInfo implements Parcelable {
    /**
     * 任务描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 结束时间
     */
    @SerializedName("end_time")
    private long endTime;

    public String getDesc() {
        return desc;
    }

    /**
     * endTime is the long taken straight from the end_time key, with no unit conversion here.
     */
    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeLong(this.endTime);
    }

    public ReturnTaskInfo() {
    }

    public ReturnTaskInfo(Parcel in) {
        this.desc = in.readString();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<ReturnTaskInfo> CREATOR = new Parcelable.Creator<ReturnTaskInfo>() {
        @Override
        public ReturnTaskInfo createFromParcel(Parcel source) {
            return new ReturnTaskInfo(source);
        }

        @Override
        public ReturnTaskInfo[] newArray(int size) {
            return new ReturnTaskInfo[size];
        }
    };

    /**
     * Creates a new Gson on each call. If end_time is absent, endTime stays 0, and malformed JSON
     * makes Gson throw.
     */
    public static ReturnTaskInfo fromJson(String json) {
        return new Gson().fromJson(json, ReturnTaskInfo.class);
    }

    @Override
    public String toString() {
        // Prints desc in single quotes and endTime as a plain number. For example, desc "x" with
        // no end time gives ReturnTaskInfo{desc='x', endTime=0}.
        return "ReturnTaskInfo{" +
                "desc='" + desc + '\'' +
                ", endTime=" + endTime +
                '}';
    }
}
