/*
 * Holds a home-page ranking block: one AppInfo list for downloads and one for best sellers, plus a
 * flag that starts true. It is parceled as the download list, the sell-well list, then the flag as
 * one byte. The fields carry no @SerializedName, so any Gson mapping uses their field names under
 * the naming policy in use.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页排行榜对象
 */
public class HomeRankingInfo implements Parcelable {
    public static final Creator<HomeRankingInfo> CREATOR = new Creator<HomeRankingInfo>() {
        @Override
        public HomeRankingInfo createFromParcel(Parcel in) {
            return new HomeRankingInfo(in);
        }

        @Override
        public HomeRankingInfo[] newArray(int size) {
            return new HomeRankingInfo[size];
        }
    };

    public HomeRankingInfo() {
    }

    /**
     * Follows writeToParcel's order. The field initializer sets isSellWell to true first, then the
     * stored byte overwrites it.
     */
    public HomeRankingInfo(Parcel in) {
        downloadAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        sellWellAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        // Nonzero byte means true; writeToParcel writes only 1 or 0.
        isSellWell = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(downloadAppInfos);
        dest.writeTypedList(sellWellAppInfos);
        dest.writeByte((byte) (isSellWell ? 1 : 0));
    }
    private List<AppInfo> downloadAppInfos; //畅玩排行信息
    private List<AppInfo> sellWellAppInfos; //热售游戏排行信息
    /**
     * Default for new objects. An unparcelled object keeps whatever value was written.
     */
    private boolean isSellWell = true;
}
