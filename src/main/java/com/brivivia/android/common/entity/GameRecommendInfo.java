/*
 * Holds one recommendation screen's data: the recommended game, the gift packages offered with it,
 * and a list of further recommended games. Gson builds it from the appinfo, giftlist and
 * recommend_list keys. Parceling nests the Parcelable code of each element type. readFromParcel
 * and writeToParcel must keep the same order: app info, gift list, then app list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏推荐详情
 */
public class GameRecommendInfo implements Parcelable {
    /**
     * Goes through readFromParcel, so the parcel layout lives in one read method and one write
     * method.
     */
    public static final Creator<GameRecommendInfo> CREATOR = new Creator<GameRecommendInfo>() {
        @Override
        public GameRecommendInfo createFromParcel(Parcel in) {
            return new GameRecommendInfo(in);
        }

        @Override
        public GameRecommendInfo[] newArray(int size) {
            return new GameRecommendInfo[size];
        }
    };
    @SerializedName("appinfo")
    private AppInfo appInfo; //推荐的游戏
    @SerializedName("giftlist")
    private List<GameRecommendGiftInfo> giftList; //推荐赠送的礼包链
    @SerializedName("recommend_list")
    private List<GameRecommendAppInfo> appList; //推荐游戏列表

    public GameRecommendInfo() {
    }

    public GameRecommendInfo(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        // Reads AppInfo with its own class loader so that its Parcelable class can be found when
        // unparcelling.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // Each element is rebuilt by GameRecommendGiftInfo.CREATOR. A list written as null by
        // writeTypedList comes back as null, not as an empty list.
        giftList = in.createTypedArrayList(GameRecommendGiftInfo.CREATOR);
        appList = in.createTypedArrayList(GameRecommendAppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags through so the nested AppInfo is written in the same context as this
        // object.
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(giftList);
        dest.writeTypedList(appList);

    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<GameRecommendAppInfo> getAppList() {
        return appList;
    }

    public List<GameRecommendGiftInfo> getGiftList() {
        return giftList;
    }
}
