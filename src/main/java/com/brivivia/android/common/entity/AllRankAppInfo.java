/*
 * Parses three ranked app lists from a JSON response through Gson SerializedName keys. It passes
 * them between components as a Parcelable, writing and reading the lists in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 全部榜单实体
 */
public class AllRankAppInfo implements Parcelable {

    // 付费榜
    @SerializedName("payrank")
    private List<AppInfo> payAppList;

    // 下载榜
    @SerializedName("downrank")
    private List<AppInfo> downAppList;

    // 新品榜
    @SerializedName("newpayrank")
    private List<AppInfo> newAppList;

    public AllRankAppInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each list is written with writeTypedList, which also encodes a null list. A missing JSON key
     * therefore survives the round trip as null rather than as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(payAppList);
        dest.writeTypedList(downAppList);
        dest.writeTypedList(newAppList);
    }

    public AllRankAppInfo(Parcel in) {
        // createTypedArrayList needs AppInfo.CREATOR to rebuild each element. The three calls must
        // stay in the order they were written.
        payAppList = in.createTypedArrayList(AppInfo.CREATOR);
        downAppList = in.createTypedArrayList(AppInfo.CREATOR);
        newAppList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Parcelable.Creator<AllRankAppInfo> CREATOR = new Parcelable.Creator<AllRankAppInfo>() {
        @Override
        public AllRankAppInfo createFromParcel(Parcel source) {
            return new AllRankAppInfo(source);
        }

        @Override
        public AllRankAppInfo[] newArray(int size) {
            return new AllRankAppInfo[size];
        }
    };
}
