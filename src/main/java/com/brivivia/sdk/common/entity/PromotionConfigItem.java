/*
 * Pairs an int slot type with its list of BannerMsgInfo entries, read by Gson and carried through
 * Parcels. The list is parceled as a typed list through BannerMsgInfo.CREATOR, written after the
 * type and read back in the same order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A promotion slot of the config: its type and its banners.
 */
public class PromotionConfigItem implements Parcelable {
    @SerializedName("type")
    private int type;
    @SerializedName("items")
    private List<BannerMsgInfo> items;

    public PromotionConfigItem() {
    }

    public int getType() {
        return type;
    }

    public List<BannerMsgInfo> getItems() {
        return items;
    }

    protected PromotionConfigItem(Parcel in) {
        type = in.readInt();
        // createTypedArrayList matches writeTypedList: a null list written out comes back as null,
        // not as an empty list.
        items = in.createTypedArrayList(BannerMsgInfo.CREATOR);
    }

    public static final Creator<PromotionConfigItem> CREATOR = new Creator<PromotionConfigItem>() {
        @Override
        public PromotionConfigItem createFromParcel(Parcel in) {
            return new PromotionConfigItem(in);
        }

        @Override
        public PromotionConfigItem[] newArray(int size) {
            return new PromotionConfigItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(items);
    }

}
