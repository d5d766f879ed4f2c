package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 试玩任务信息-列表用
 */
public class TrialTaskListInfo implements Parcelable {

    /**
     * 任务AppID
     */
    @SerializedName("appid")
    private int appId;

    /**
     * 任务名称
     */
    @SerializedName("appname")
    private String appName;

    /**
     * 图标
     */
    @SerializedName("img85x85")
    private String imgUrl;

    /**
     * 剩余时间
     */
    @SerializedName("str_time")
    private long remainingTime;

    /**
     * 任务描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 任务状态
     */
    @SerializedName("status")
    private int state;

    /**
     * 副标题
     */
    @SerializedName("suffix_label")
    private String gameSuffixLabel;
    /**
     * 主标题
     */
    @SerializedName("game_title")
    private String gameTitle;



    /** Parcelable start */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. appId and state are ints, remainingTime is a
        // long, and the rest are strings.
        dest.writeInt(appId);
        dest.writeString(appName);
        dest.writeString(imgUrl);
        dest.writeLong(remainingTime);
        dest.writeString(desc);
        dest.writeInt(state);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrialTaskListInfo() {
    }



    /**
     * Reads in the same sequence as writeToParcel.
     */
    public TrialTaskListInfo(Parcel source){
        appId = source.readInt();
        appName = source.readString();
        imgUrl = source.readString();
        remainingTime = source.readLong();
        desc = source.readString();
        state = source.readInt();
        gameSuffixLabel = source.readString();
        gameTitle = source.readString();
    }
    public static final Creator<TrialTaskListInfo> CREATOR = new Creator<TrialTaskListInfo>() {
        @Override
        public TrialTaskListInfo createFromParcel(Parcel source) {
            return new TrialTaskListInfo(source);
        }

        @Override
        public TrialTaskListInfo[] newArray(int size) {
            return new TrialTaskListInfo[size];
        }
    };

    /** Parcelable end */

    public int getAppId() {
        return appId;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Filled from "str_time" as a long. This class does not fix its unit.
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * This is the only setter, so remainingTime is the one value callers may change after parsing. It is
     * parcelled, so a changed value is kept when the object is passed on.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Raw "status" int. No constants are defined for it here.
     */
    public int getState() {
        return state;
    }
}
