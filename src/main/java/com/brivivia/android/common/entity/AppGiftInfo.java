/*
 * Holds a gift's id, name and icon as parsed from JSON by Gson, with read-only getters. It passes
 * them between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppGiftInfo implements Parcelable {
    @SerializedName("giftid")
    private String giftId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;

    public String getGiftId() {
        return giftId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Fields start as null until Gson fills them.
     */
    public AppGiftInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings go out in declaration order, and writeString accepts null. The Parcel
     * constructor must read in the same order, so new fields go at the end of both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.giftId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    public AppGiftInfo(Parcel in) {
        this.giftId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<AppGiftInfo> CREATOR = new Parcelable.Creator<AppGiftInfo>() {
        @Override
        public AppGiftInfo createFromParcel(Parcel source) {
            return new AppGiftInfo(source);
        }

        @Override
        public AppGiftInfo[] newArray(int size) {
            return new AppGiftInfo[size];
        }
    };
}
