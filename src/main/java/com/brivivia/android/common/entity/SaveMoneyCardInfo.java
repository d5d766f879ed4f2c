/*
 * Describes one purchasable card option: an ID, a corner tag, a name, a float price and two
 * display strings. The values are mapped from JSON and passed as a Parcelable. The writer and the
 * Parcel constructor follow the order id, tag, name, price, price text, selling text.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SaveMoneyCardInfo implements Parcelable {
    /**
     * ID
     */
    @SerializedName("id")
    private String id;
    /**
     * 角标
     */
    @SerializedName("tag")
    private String topTag;
    /**
     * 类型描述
     */
    @SerializedName("name")
    private String name;
    /**
     * 金额
     */
    @SerializedName("price")
    private float money;
    /**
     * 显示价格文本
     */
    @SerializedName("price_text")
    private String moneyStr;
    /**
     * 出售 【】 左右文本
     */
    @SerializedName("selling_text")
    private String valueStr;


    public String getId() {
        return id;
    }

    public String getTopTag() {
        return topTag;
    }

    public String getName() {
        return name;
    }

    /**
     * The price is parsed into a float, so a value such as 9.9 is stored only approximately. The
     * display text for it is held separately in moneyStr, so code that shows the price need not
     * format this number.
     */
    public float getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.topTag);
        dest.writeString(this.name);
        // writeFloat and readFloat keep the float bits exactly, so money comes out of the parcel
        // with the same value it went in with.
        dest.writeFloat(this.money);
        dest.writeString(this.moneyStr);
        dest.writeString(this.valueStr);
    }

    public SaveMoneyCardInfo() {
    }

    public SaveMoneyCardInfo(Parcel in) {
        this.id = in.readString();
        this.topTag = in.readString();
        this.name = in.readString();
        this.money = in.readFloat();
        this.moneyStr = in.readString();
        this.valueStr = in.readString();
    }

    public static final Parcelable.Creator<SaveMoneyCardInfo> CREATOR = new Parcelable.Creator<SaveMoneyCardInfo>() {
        @Override
        public SaveMoneyCardInfo createFromParcel(Parcel source) {
            return new SaveMoneyCardInfo(source);
        }

        @Override
        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };
}
