/*
 * Holds one welfare-coin record and passes it between Android components as a Parcelable. Gson
 * fills it from the JSON keys name, time, coin, orderid and detail, and every value stays a
 * string. writeToParcel and readFromParcel must keep the same field order (title, time, coin,
 * orderNumber, remark) because a Parcel is read back in sequence. A new field has to go in at the
 * same position in both methods.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 *  福利币记录实体信息
 */
public class WelfareCoinRecordInfo implements Parcelable {

    /**
     * The JSON key "name" fills title, so the field name is not the wire name.
     */
    @SerializedName("name")
    private String title; // 标题

    @SerializedName("time")
    private String time; // 时间

    /**
     * The amount stays a string exactly as received; nothing here parses it as a number.
     */
    @SerializedName("coin")
    private String coin; // 福利币数量

    @SerializedName("orderid")
    private String orderNumber; // 订单号

    @SerializedName("detail")
    private String remark; // 备注

    public String getCoin() {
        return coin;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them. A mismatch would silently put
     * values into the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        title = in.readString();
        time = in.readString();
        coin = in.readString();
        orderNumber = in.readString();
        remark = in.readString();

    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(coin);
        dest.writeString(orderNumber);
        dest.writeString(remark);
    }

    /**
     * The framework uses this to rebuild instances through the Parcel constructor.
     */
    public static final Creator<WelfareCoinRecordInfo> CREATOR = new Creator<WelfareCoinRecordInfo>() {

        public WelfareCoinRecordInfo createFromParcel(Parcel source) {
            return new WelfareCoinRecordInfo(source);
        }

        public WelfareCoinRecordInfo[] newArray(int size) {
            return new WelfareCoinRecordInfo[size];
        }

    };

    public WelfareCoinRecordInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Gives an empty instance whose fields stay null until deserialization or readFromParcel fills
     * them.
     */
    public WelfareCoinRecordInfo() {
    }

}
