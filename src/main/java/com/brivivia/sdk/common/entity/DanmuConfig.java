/*
 * Holds five int settings for the comment overlay and moves them through a Parcel. The Parcel
 * constructor hands off to readFromParcel, which reads the ints in the order writeToParcel writes
 * them. The @SerializedName keys let Gson fill the fields from JSON. Any key that is absent leaves
 * its field at 0.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 弹幕配置
 */
public class DanmuConfig implements Parcelable {

    @SerializedName("is_open")
    private int isOpen; // 是否开启弹幕
    @SerializedName("send_interval")
    private int sendInterval; // 发布弹幕间隔时间
    @SerializedName("max_page")
    private int maxPage; // 最大弹幕页数
    @SerializedName("pagesize")
    private int pageSize; // 每页弹幕数量
    @SerializedName("word_limit")
    private int wordLimit; // 弹幕字符数量限制

    public DanmuConfig() {

    }

    public DanmuConfig(Parcel in) {
        readFromParcel(in);
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public int getWordLimit() {
        return wordLimit;
    }

    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel in) {
            return new DanmuConfig(in);
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };

    /**
     * Public, so an existing instance can also be refilled from a Parcel. The five reads must keep
     * the order isOpen, sendInterval, maxPage, pageSize, wordLimit that writeToParcel uses.
     */
    public void readFromParcel(Parcel in) {
        this.isOpen = in.readInt();
        this.sendInterval = in.readInt();
        this.maxPage = in.readInt();
        this.pageSize = in.readInt();
        this.wordLimit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(isOpen);
        parcel.writeInt(sendInterval);
        parcel.writeInt(maxPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(wordLimit);
    }
}
