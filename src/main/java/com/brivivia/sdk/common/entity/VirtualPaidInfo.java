/*
 * Wraps a single integer paid amount read from the "money_pay" JSON key, and carries it across
 * components as one int in a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 虚拟币支付信息
 */
public class VirtualPaidInfo implements Parcelable {
    /**
     * 支付金额
     */
    @SerializedName("money_pay")
    private int money;

    public VirtualPaidInfo() {
    }

    /**
     * A single readInt mirrors writeToParcel's single writeInt. When the JSON has no such key,
     * Gson leaves the amount at 0.
     */
    public VirtualPaidInfo(Parcel in) {
        money = in.readInt();
    }

    public static final Creator<VirtualPaidInfo> CREATOR = new Creator<VirtualPaidInfo>() {
        @Override
        public VirtualPaidInfo createFromParcel(Parcel in) {
            return new VirtualPaidInfo(in);
        }

        @Override
        public VirtualPaidInfo[] newArray(int size) {
            return new VirtualPaidInfo[size];
        }
    };

    public int getMoney() {
        return money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(money);
    }
}
