/*
 * Holds an integer price range that Gson fills from the min_price and max_price keys. It also has
 * setters for both ends, a display string joining them, and parcelling of the two ints in
 * min-then-max order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 价格区间信息
 */
public class PriceRangeInfo implements Parcelable {

    /**
     * 最低价格
     */
    @SerializedName("min_price")
    private int minPrice;

    /**
     * 最高价格
     */
    @SerializedName("max_price")
    private int maxPrice;

    public PriceRangeInfo() {

    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int describeContents() {
        return 0;
    }

    public int getMinPrice() {
        return minPrice;
    }

    /**
     * 获取价格区间文案
     */
    public String getRangeText() {
        // Joins the two bounds with a hyphen and no padding. For example, min 10 and max 50 give
        // "10-50". The order of the two values is not checked.
        return minPrice + "-" + maxPrice;
    }


    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(minPrice);
        out.writeInt(maxPrice);
    }

    public static final Parcelable.Creator<PriceRangeInfo> CREATOR = new Parcelable.Creator<PriceRangeInfo>() {
        @Override
        public PriceRangeInfo createFromParcel(Parcel in) {
            return new PriceRangeInfo(in);
        }

        @Override
        public PriceRangeInfo[] newArray(int size) {
            return new PriceRangeInfo[size];
        }
    };

    /**
     * Reads minPrice and then maxPrice, the same order writeToParcel uses.
     */
    public PriceRangeInfo(Parcel in) {
        minPrice = in.readInt();
        maxPrice = in.readInt();
    }
}
