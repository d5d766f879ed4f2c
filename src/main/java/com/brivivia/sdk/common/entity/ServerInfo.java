/*
 * Holds one server's name, time description, description and opening time from JSON. The opening
 * time arrives as a string of seconds. getOpenTimeMillis converts it to milliseconds, and
 * getFormattedOpenTime builds an hour-and-minute string from that result. The Parcel constructor
 * reads the three string fields in the order writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;

import lombok.Getter;

/**
 * 文件描述: 服务器信息实体类
 */
public class ServerInfo implements Parcelable {

    /**
     * 服务器名称
     */
    @SerializedName("servername")
    @Getter
    private String serverName;

    /**
     * 服务器时间描述
     */
    @SerializedName("servertimestring")
    @Getter
    private String serverTime;

    /**
     * 服务器描述信息
     */
    @SerializedName("serverdesc")
    @Getter
    private String serverDesc;
    /**
     * 秒级别时间戳
     */
    @SerializedName("opentime")
    private String openTime;

    /**
     * 获取开服时间（毫秒），解析失败返回 0
     */
    public long getOpenTimeMillis() {
        // Long.valueOf throws for null, empty or non-numeric text such as "10:00", and the catch
        // turns that into 0. A valid value such as "3600" becomes 3600000. The multiplication is
        // not range checked, so values above Long.MAX_VALUE / 1000 wrap around.
        long lock = 0L;
        try {
            lock = Long.valueOf(openTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return lock * 1000;
    }

    public String getFormattedOpenTime() {
        try {
            // SimpleDateFormat accepts a Number and formats it in the device's default time zone.
            // A failed parse gives 0, which prints the local time of the epoch start; the empty
            // string is returned only if format itself throws.
            return new SimpleDateFormat("HH:mm").format(getOpenTimeMillis());
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serverName);
        dest.writeString(this.serverTime);
        dest.writeString(this.serverDesc);
    }

    public ServerInfo() {
    }

    public ServerInfo(Parcel in) {
        this.serverName = in.readString();
        this.serverTime = in.readString();
        this.serverDesc = in.readString();
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel source) {
            return new ServerInfo(source);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
