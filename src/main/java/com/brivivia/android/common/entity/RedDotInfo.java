/*
 * Describes the red-dot badge for one module: its ID, whether the dot shows, an unread count and a
 * version string. All four come from JSON and travel as a Parcelable. The writer and the reader
 * handle three ints and then one string in the same order, so their sequence must stay matched.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 版本描述：红点信息类
 */

public class RedDotInfo implements Parcelable {
    /**
     * 模块ID
     */
    @SerializedName("modid")
    private int modId;
    /**
     * 该模块是否需要显示红点
     */
    @SerializedName("state")
    private int state;
    /**
     * 该模块红点数量
     */
    @SerializedName("unreadnum")
    private int unReadNum;
    /**
     * 该模块版本号
     */
    @SerializedName("version")
    private String version;


    public int getModId() {
        return modId;
    }

    /**
     * Returns the raw state int from the JSON. The class defines no constants for its values, so
     * it does no checking or mapping of them.
     */
    public int getState() {
        return state;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a JSON key is absent, its int stays 0 and version stays null, and these defaults are
        // what gets parceled.
        dest.writeInt(this.modId);
        dest.writeInt(this.state);
        dest.writeInt(this.unReadNum);
        dest.writeString(this.version);
    }

    public RedDotInfo() {
    }

    public RedDotInfo(Parcel in) {
        this.modId = in.readInt();
        this.state = in.readInt();
        this.unReadNum = in.readInt();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<RedDotInfo> CREATOR = new Parcelable.Creator<RedDotInfo>() {
        @Override
        public RedDotInfo createFromParcel(Parcel source) {
            return new RedDotInfo(source);
        }

        @Override
        public RedDotInfo[] newArray(int size) {
            return new RedDotInfo[size];
        }
    };
}
