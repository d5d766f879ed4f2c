/*
 * Describes one system message's state, title, id and publish time, kept both as a timestamp and
 * as a ready-made string. It is built from JSON by fromJson or carried through an Android Parcel.
 * writeToParcel and the Parcel constructor share one field order: state, title, id, time, timeStr.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 系统消息状态信息
 */
public class SysMsgStateInfo implements Parcelable {

    /**
     * 消息状态
     */
    @SerializedName("state")
    private int state = 0;

    /**
     * 消息标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 消息ID
     */
    @SerializedName("id")
    private String id;
    /**
     * 消息发布时间戳
     */
    @SerializedName("time")
    private long time;
    /**
     * 消息发布时间
     */
    @SerializedName("timestring")
    private String timeStr;

    public SysMsgStateInfo() {
    }

    /**
     * The int and long reads must sit at the same positions as in writeToParcel. Otherwise every
     * later string is read from the wrong offset.
     */
    public SysMsgStateInfo(Parcel in) {
        state = in.readInt();
        title = in.readString();
        id = in.readString();
        time = in.readLong();
        timeStr = in.readString();
    }

    public static final Creator<SysMsgStateInfo> CREATOR = new Creator<SysMsgStateInfo>() {
        @Override
        public SysMsgStateInfo createFromParcel(Parcel in) {
            return new SysMsgStateInfo(in);
        }

        @Override
        public SysMsgStateInfo[] newArray(int size) {
            return new SysMsgStateInfo[size];
        }
    };

    /**
     * When the JSON lacks "state", the field keeps its initial 0. Gson runs the no-argument
     * constructor before assigning the keys it finds.
     */
    public static SysMsgStateInfo fromJson(String json) {
        return new Gson().fromJson(json, SysMsgStateInfo.class);
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeLong(time);
        dest.writeString(timeStr);
    }
}
