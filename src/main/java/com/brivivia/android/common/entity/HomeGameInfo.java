/*
 * Holds one item of the home-page feed. itemtype carries one of the INFO_TYPE_ codes, which names
 * the kind of payload the item represents: a single game, a banner, a ranking block, topic apps,
 * game classes or H5 recommendations. Every payload field is parceled whatever the type, so unused
 * ones travel as null. The Parcel constructor and writeToParcel share one order, from type through
 * homeRankingInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页游戏对象
 */
public class HomeGameInfo implements Parcelable {
    public static final Creator<HomeGameInfo> CREATOR = new Creator<HomeGameInfo>() {
        @Override
        public HomeGameInfo createFromParcel(Parcel in) {
            return new HomeGameInfo(in);
        }

        @Override
        public HomeGameInfo[] newArray(int size) {
            return new HomeGameInfo[size];
        }
    };
    /**
     * Codes 0 to 5 are the values expected in the type field, read from itemtype.
     */
    public static final int INFO_TYPE_APP = 0;   //单个游戏信息
    public static final int INFO_TYPE_BANNER = 1; //轮播图信息
    public static final int INFO_TYPE_RANKING = 2;  //排行榜信息
    public static final int INFO_TYPE_TOPIC = 3;    //推荐话题
    public static final int INFO_TYPE_SPECIAL_CLASS = 4; //游戏分类

    public static final int INFO_TYPE_H5_GOOD = 5; //H5精品推荐
    @SerializedName("itemtype")
    private int type;//类型 0=游戏信息 1=轮播信息 2=排行榜 3=推荐话题 4=游戏分类 5=H5精品推荐

    public HomeGameInfo() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. Fields are declared further down, but only
     * the order inside these two methods defines the layout.
     */
    public HomeGameInfo(Parcel in) {
        type = in.readInt();
        title = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        bannerInfo = in.readParcelable(BannerInfo.class.getClassLoader());
        topicAppList = in.createTypedArrayList(AppInfo.CREATOR);
        classList = in.createTypedArrayList(ClassInfo.CREATOR);
        h5RecommendList = in.createTypedArrayList(AppInfo.CREATOR);
        h5PlayIngList = in.createTypedArrayList(AppInfo.CREATOR);
        // A boolean travels as one byte; any nonzero value reads back as true.
        isH5Recommend = in.readByte() != 0;
        // Nested ranking block, rebuilt with HomeRankingInfo's class loader. A null written on the
        // other side reads back as null.
        homeRankingInfo = in.readParcelable(HomeRankingInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(bannerInfo, flags);
        dest.writeTypedList(topicAppList);
        dest.writeTypedList(classList);
        dest.writeTypedList(h5RecommendList);
        dest.writeTypedList(h5PlayIngList);
        // Writes 1 for true and 0 for false, matching the nonzero check on read.
        dest.writeByte((byte) (isH5Recommend ? 1 : 0));
        dest.writeParcelable(homeRankingInfo, flags);
    }
    @SerializedName("title")
    private String title; //标题
    @SerializedName("app")
    private AppInfo appInfo;//游戏信息
    @SerializedName("banner")
    private BannerInfo bannerInfo; //轮播信息
    @SerializedName("topicapplist")
    private List<AppInfo> topicAppList; //推荐话题列表
    @SerializedName("classlist")
    private List<ClassInfo> classList; //游戏分类列表

    @SerializedName("h5recommend")
    private List<AppInfo> h5RecommendList; //H5精品推荐

    /**
     * Second H5 app list, parceled right after h5RecommendList.
     */
    @SerializedName("playingh5list")
    private List<AppInfo> h5PlayIngList; //小程序在玩

    private boolean isH5Recommend = true;
    private HomeRankingInfo homeRankingInfo;

}
