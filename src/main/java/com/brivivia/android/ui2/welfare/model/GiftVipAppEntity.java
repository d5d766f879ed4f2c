/*
 * Holds one game and its gift list, filled by Gson through the SerializedName keys. It is
 * Parcelable: the Parcel constructor reads the app first and the typed gift list second, exactly
 * as writeToParcel writes them, so any new field must be added to both in the same position.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One game of the luxury (VIP) gift list with its gifts.
 */
public class GiftVipAppEntity implements Parcelable {

    @SerializedName("app")
    private AppInfo appInfo;

    @SerializedName("giftlist")
    private List<GiftInfo> giftList;

    public GiftVipAppEntity() {
    }

    /**
     * Read order must match writeToParcel; giftList stays null when the parsed JSON had no
     * giftlist.
     */
    public GiftVipAppEntity(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        giftList = in.createTypedArrayList(GiftInfo.CREATOR);
    }

    /**
     * Used by the platform to rebuild entities, and their arrays, from a parcel.
     */
    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel in) {
            return new GiftVipAppEntity(in);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(giftList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }
}
