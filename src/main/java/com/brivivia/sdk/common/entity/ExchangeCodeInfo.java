/*
 * Holds the result of an exchange: a content string, an int type meant to match one of the
 * EXCHANGE_TYPE constants, and a double total. The fields come from JSON through their
 * @SerializedName keys. They move through a Parcel in the order content, type, total.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExchangeCodeInfo implements Parcelable {

    /**
     * 兑换类型列表，1-节省卡;2-积分;3-打赏币;4-现金券;5VIP
     */

    //节省卡
    public final static int EXCHANGE_TYPE_SAVE_MONEY_CARD = 1;
    //积分
    public final static int EXCHANGE_TYPE_INTEGRAL = 2;
    //打赏币
    public final static int EXCHANGE_TYPE_COIN = 3;
    //现金券
    public final static int EXCHANGE_TYPE_COUPONS = 4;
    //VIP
    public final static int EXCHANGE_TYPE_VIP = 5;
    //福利
    public final static int EXCHANGE_TYPE_WELFARE = 6;
    //点券
    public final static int EXCHANGE_TYPE_DIANQUAN = 7;
    //超级节省卡
    public final static int EXCHANGE_TYPE_SUPER_SAVINGS_CARD = 8;

    @SerializedName("content")
    private String content;   //兑换内容
    @SerializedName("type")
    private int type;   //兑换类型,1-节省卡,2-积分,3-打赏币,4-现金券
    /**
     * total is a double and is parceled with writeDouble and readDouble, so fractional amounts
     * survive the copy.
     */
    @SerializedName("total")
    private double total;

    /**
     * Order must match writeToParcel: string, then int, then double. Swapping the int and the
     * double would misread both and shift the read position.
     */
    public ExchangeCodeInfo(Parcel in) {
        content = in.readString();
        type = in.readInt();
        total = in.readDouble();
    }

    public static final Creator<ExchangeCodeInfo> CREATOR = new Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel in) {
            return new ExchangeCodeInfo(in);
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            return new ExchangeCodeInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(content);
        parcel.writeInt(type);
        parcel.writeDouble(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public double getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public ExchangeCodeInfo() {
    }
}
