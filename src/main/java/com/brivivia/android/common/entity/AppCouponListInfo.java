/*
 * Pairs one app with its coupon list parsed from JSON and passes both between components as a
 * Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCouponListInfo implements Parcelable {
    @SerializedName("app")
    private AppInfo appInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public AppCouponListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The app goes out as a nested Parcelable and the coupons as a typed list. Both calls encode
     * null, and the Parcel constructor reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        dest.writeTypedList(this.couponList);
    }

    public AppCouponListInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // CouponInfo.CREATOR rebuilds each element. A null list written above comes back as null,
        // not as an empty list.
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    public static final Parcelable.Creator<AppCouponListInfo> CREATOR = new Parcelable.Creator<AppCouponListInfo>() {
        @Override
        public AppCouponListInfo createFromParcel(Parcel source) {
            return new AppCouponListInfo(source);
        }

        @Override
        public AppCouponListInfo[] newArray(int size) {
            return new AppCouponListInfo[size];
        }
    };
}
