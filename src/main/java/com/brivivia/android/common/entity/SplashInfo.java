/*
 * Holds the splash-screen image address and the jump target for a tap, filled by Gson from the
 * "imageurl1" and "actobj" keys and passed between components as a Parcelable. writeToParcel and
 * the Parcel constructor must move the two fields in the same order: the string first, then the
 * nested JumpInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 开屏信息
 */
public class SplashInfo implements Parcelable {

    @SerializedName("imageurl1")
    private String imageUrl; // 开屏图片地址

    @SerializedName("actobj")
    private JumpInfo jumpInfo; // 点击跳转信息

    /** Parcelable start */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        // Passing flags on lets JumpInfo use the same write mode. A null jumpInfo is written as a
        // null marker and reads back as null.
        dest.writeParcelable(jumpInfo, flags);
    }

    public SplashInfo() {
    }

    public SplashInfo(Parcel source) {
        imageUrl = source.readString();
        jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<SplashInfo> CREATOR = new Creator<SplashInfo>() {
        @Override
        public SplashInfo createFromParcel(Parcel source) {
            return new SplashInfo(source);
        }

        @Override
        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };
    /** Parcelable end */

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

}
