/*
 * Describes one purchasable VIP option: title, description, price strings, rebate coins, level,
 * recommend and discount flags, and a grade icon. Gson builds it as an element of a VIP list, or
 * it is restored from a Parcel. The parcel order is title, desc, price, oldPrice, moneyStr,
 * rebateCoin, level, two flag bytes, icon. It differs from the declaration order and must match
 * between writeToParcel and the Parcel constructor.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipOptionInfo implements Parcelable {
    @SerializedName("monthdesc")
    private String title;
    @SerializedName("desc")
    private String desc;
    /**
     * Money, prices and coins are kept as the strings the JSON supplies; nothing here parses them
     * into numbers.
     */
    @SerializedName("money")
    private String moneyStr;
    @SerializedName("price")
    private String price;
    @SerializedName("originalprice")
    private String oldPrice;
    @SerializedName("coin")
    private String rebateCoin;
    @SerializedName("vip_level")
    private int vipLevel;
    /**
     * Gson expects a JSON boolean for "isrecommend"; a missing key leaves false.
     */
    @SerializedName("isrecommend")
    private boolean isRecommend;
    @SerializedName("isdiscount")
    private boolean isDiscount;
    @SerializedName("icon")
    private String vipGradeIcon;

    public VipOptionInfo() {
    }

    public VipOptionInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        price = in.readString();
        oldPrice = in.readString();
        moneyStr = in.readString();
        rebateCoin = in.readString();
        vipLevel = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads as true. This matches the
        // 1 or 0 that writeToParcel stores.
        isRecommend = in.readByte() != 0;
        isDiscount = in.readByte() != 0;
        vipGradeIcon = in.readString();
    }

    public static final Creator<VipOptionInfo> CREATOR = new Creator<VipOptionInfo>() {
        @Override
        public VipOptionInfo createFromParcel(Parcel in) {
            return new VipOptionInfo(in);
        }

        @Override
        public VipOptionInfo[] newArray(int size) {
            return new VipOptionInfo[size];
        }
    };

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getRebateCoin() {
        return rebateCoin;
    }

    public String getTitle() {
        return title;
    }

    public String getVipGradeIcon() {
        return vipGradeIcon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(price);
        dest.writeString(oldPrice);
        dest.writeString(moneyStr);
        dest.writeString(rebateCoin);
        dest.writeInt(vipLevel);
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeByte((byte) (isDiscount ? 1 : 0));
        dest.writeString(vipGradeIcon);
    }
}
