/*
 * Carries a membership level string and an integer paid amount. Gson fills it from JSON through
 * the serialized names, or it is rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 会员简易信息
 */
public class SimpleVipInfo implements Parcelable {
    /**
     * 等级
     */
    @SerializedName("level")
    private String level;
    /**
     * 支付金额
     */
    @SerializedName("paymoney")
    private int payMoney;

    public SimpleVipInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: the level string first, then the amount int.
     * Swapping the two reads would misread the parcel.
     */
    public SimpleVipInfo(Parcel in) {
        level = in.readString();
        payMoney = in.readInt();
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel in) {
            return new SimpleVipInfo(in);
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };

    public String getLevel() {
        return level;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeInt(payMoney);
    }
}
