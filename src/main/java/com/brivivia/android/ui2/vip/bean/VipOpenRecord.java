/*
 * Holds one VIP card activation record with the card name, creation, start and expiry times and a
 * status label, all kept as server strings and not parsed. It is filled by Gson and can be
 * parceled; its five strings are written and read in the same order.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * VIP卡开通记录
 *
 */
public class VipOpenRecord implements Parcelable {

    // VIP卡名
    @SerializedName("card_name")
    private String vipName;


    // 开通时间
    @SerializedName("inserttime")
    private String insertTime;


    // 开始时间
    @SerializedName("starttime")
    private String startTime;

    // 过期时间
    @SerializedName("expiretime")
    private String expireTime;

    // VIP状态
    @SerializedName("status_label")
    private String state;

    public VipOpenRecord() {
    }


    /**
     * Five strings are read in the order they are written; because every value is a String, a
     * swapped order would not fail but would silently put times into the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        this.vipName = in.readString();
        this.insertTime = in.readString();
        this.startTime = in.readString();
        this.expireTime = in.readString();
        this.state = in.readString();
    }

    /**
     * Null strings are allowed and come back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.vipName);
        out.writeString(this.insertTime);
        out.writeString(this.startTime);
        out.writeString(this.expireTime);
        out.writeString(this.state);
    }

    public String getExpireTime() {
        return expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getState() {
        return state;
    }

    public String getVipName() {
        return vipName;
    }

    /**
     * Delegates to readFromParcel so CREATOR and this constructor read in one way.
     */
    public VipOpenRecord(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipOpenRecord> CREATOR = new Creator<VipOpenRecord>() {
        @Override
        public VipOpenRecord createFromParcel(Parcel source) {
            return new VipOpenRecord(source);
        }

        @Override
        public VipOpenRecord[] newArray(int size) {
            return new VipOpenRecord[size];
        }
    };
}
