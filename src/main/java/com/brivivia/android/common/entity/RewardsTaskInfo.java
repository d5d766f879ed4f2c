/*
 * Describes a coin-earning task: a type, a speed string, a title, a description and a status whose
 * two known values are named by the constants. fromJson parses a JSON array into a list of these.
 * The Parcelable methods move the five fields between components in one fixed order: type, speed,
 * title, desc, status.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 版本描述：赚金币任务信息
 * <p>
 */
public class RewardsTaskInfo implements Parcelable {

    //未完成
    public static final int STATE_UN_FINISH = 0;
    //已完成
    public static final int STATE_FINISH = 1;

    /**
     * 任务类型标识
     */
    @SerializedName("type")
    private int type;
    /**
     * speed is a String taken as given from the JSON, and no numeric meaning is applied to it
     * here.
     */
    @SerializedName("speed")
    private String speed;
    /**
     * 任务标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 任务描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 任务状态:
     * 0未完成
     * 1已完成
     */
    @SerializedName("status")
    private int status;

    public static List<RewardsTaskInfo> fromJson(String json) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<RewardsTaskInfo>,
        // which erasure would otherwise drop, so Gson builds RewardsTaskInfo objects rather than
        // generic maps.
        Type type = new TypeToken<ArrayList<RewardsTaskInfo>>() {
        }.getType();

        // The input must be a JSON array. For example, [{"type":1,"status":0}] gives a one-element
        // list whose status equals STATE_UN_FINISH, while a single JSON object instead makes Gson
        // throw.
        return new Gson().fromJson(json, type);
    }

    public int getType() {
        return type;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads back in the same order in the Parcel constructor. A missing status key leaves 0,
        // which equals STATE_UN_FINISH.
        dest.writeInt(this.type);
        dest.writeString(this.speed);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
    }

    public RewardsTaskInfo() {
    }

    public RewardsTaskInfo(Parcel in) {
        this.type = in.readInt();
        this.speed = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<RewardsTaskInfo> CREATOR = new Parcelable.Creator<RewardsTaskInfo>() {
        @Override
        public RewardsTaskInfo createFromParcel(Parcel source) {
            return new RewardsTaskInfo(source);
        }

        @Override
        public RewardsTaskInfo[] newArray(int size) {
            return new RewardsTaskInfo[size];
        }
    };
}
