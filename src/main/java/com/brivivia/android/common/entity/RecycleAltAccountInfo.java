/*
 * Groups one app with a list of alt-account entries, filled from the JSON keys appinfo and
 * altaccountlist and passed between components as a Parcelable. Writing and reading follow the
 * same order: the app first, then the list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 版本描述：回收商品
 * <p>
 */
public class RecycleAltAccountInfo implements Parcelable {


    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountInfos;


    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<AltAccountInfo> getAltAccountInfos() {
        return altAccountInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        // writeTypedList stores the list length and then each entry through that entry's own
        // writeToParcel. A null list is written as a marker, so createTypedArrayList in the
        // constructor returns null for it, not an empty list.
        dest.writeTypedList(this.altAccountInfos);
    }

    public RecycleAltAccountInfo() {
    }

    public RecycleAltAccountInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.altAccountInfos = in.createTypedArrayList(AltAccountInfo.CREATOR);
    }

    public static final Creator<RecycleAltAccountInfo> CREATOR = new Creator<RecycleAltAccountInfo>() {
        @Override
        public RecycleAltAccountInfo createFromParcel(Parcel source) {
            return new RecycleAltAccountInfo(source);
        }

        @Override
        public RecycleAltAccountInfo[] newArray(int size) {
            return new RecycleAltAccountInfo[size];
        }
    };
}
