/*
 * Describes one medal, with its id, icons, name, description, level, receive time, status,
 * progress, title and type. It is filled through Gson SerializedName keys or rebuilt from a
 * Parcel. The status field holds one of the three MEDAL_STATE_* values: 0 for not obtained, 1 for
 * obtained and 2 for worn. There are getters but no setters, so fields change only through those
 * two paths. The parcel order matches the declaration order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 勋章信息
 */
public class MedalInfo implements Parcelable {
    // 未获取
    public static final int MEDAL_STATE_NOT_GET = 0;
    // 已获取
    public static final int MEDAL_STATE_HAD_GET = 1;
    // 已佩戴
    public static final int MEDAL_STATE_HAD_WEAR = 2;
    @SerializedName("id")
    private int id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("level")
    private int level;
    /**
     * Read from "get_time" and parceled with writeLong or readLong; reading it as an int would
     * misalign every later field.
     */
    @SerializedName("get_time")
    private long receiveTime;
    @SerializedName("status")
    private int status;
    @SerializedName("progress")
    private String progress;
    /**
     * This value is parceled and printed by toString, even though no getter exposes it here.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("smallicon")
    private String smallIcon;

    public MedalInfo() {
    }

    /**
     * The reads follow declaration order, which is the same order used by writeToParcel: int,
     * three strings, int, long, int, two strings, int, string.
     */
    public MedalInfo(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        name = in.readString();
        desc = in.readString();
        level = in.readInt();
        receiveTime = in.readLong();
        status = in.readInt();
        progress = in.readString();
        title = in.readString();
        type = in.readInt();
        smallIcon = in.readString();
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    // 取值见 MEDAL_STATE_* 常量
    public int getStatus() {
        return status;
    }

    public String getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this in step with the Parcel constructor; receiveTime is the single long, and every
     * other non-string field is an int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(icon);
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeInt(level);
        parcel.writeLong(receiveTime);
        parcel.writeInt(status);
        parcel.writeString(progress);
        parcel.writeString(title);
        parcel.writeInt(type);
        parcel.writeString(smallIcon);
    }

    /**
     * Every field is listed, including title, which has no getter, so this is the way to inspect
     * it in logs.
     */
    @Override
    public String toString() {
        return "MedalInfo{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", level=" + level +
                ", receiveTime=" + receiveTime +
                ", status=" + status +
                ", progress='" + progress + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", smallIcon='" + smallIcon + '\'' +
                '}';
    }
}
