/*
 * Maps one account record from JSON through Gson field keys and exposes it read-only through
 * getters. It carries the record between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccountInfo implements Parcelable {
    @SerializedName("altid")
    private String altId;
    @SerializedName("altnickname")
    private String nickName;
    @SerializedName("alttotalmoney")
    private String totalMoney;
    @SerializedName("overtime")
    private int overTime;
    /**
     * Kept as a double. The money and price fields stay as the raw JSON strings, so no number
     * parsing happens here for them.
     */
    @SerializedName("coin")
    private double coin;
    @SerializedName("price")
    private String price;
    @SerializedName("tip")
    private String tip;
    /**
     * Has no getter, yet it is still written to and read from the parcel, so it survives a
     * hand-off between components.
     */
    @SerializedName("notes")
    private String notes;

    public String getAltId() {
        return altId;
    }

    public double getCoin() {
        return coin;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Used by Gson and by callers; every field starts as null or zero.
     */
    public AltAccountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight fields go out in declaration order. The Parcel constructor must read the same types in
     * the same order, so a new field has to be appended to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.altId);
        dest.writeString(this.nickName);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.overTime);
        dest.writeDouble(this.coin);
        dest.writeString(this.price);
        dest.writeString(this.tip);
        dest.writeString(this.notes);
    }

    public AltAccountInfo(Parcel in) {
        this.altId = in.readString();
        this.nickName = in.readString();
        this.totalMoney = in.readString();
        this.overTime = in.readInt();
        this.coin = in.readDouble();
        this.price = in.readString();
        this.tip = in.readString();
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<AltAccountInfo> CREATOR = new Parcelable.Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel source) {
            return new AltAccountInfo(source);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };
}
