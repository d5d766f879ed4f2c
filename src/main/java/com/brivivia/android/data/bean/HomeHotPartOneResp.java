/*
 * Part one of the home hot-recommendation response: a banner block, a hot-apps module, a
 * weekly-hot module and a daily-new module. Each is its own Parcelable nested class filled by Gson
 * from the "banner", "showname" or "ext", and "list" keys. The outer class writes and reads the
 * four blocks as nested Parcelables in one fixed order, so the whole response can be handed to
 * another component. The outer fields carry no @SerializedName, so Gson matches them by their
 * field names.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 首页热门推荐Part1实体
 */

public class HomeHotPartOneResp implements Parcelable {
    // Banner
    public HomeBannerListInfo mHomeBannerListInfo;
    // 首页Hot推荐信息
    public HomeCommonModInfo mHomeCommonModInfo;
    // 本周最热信息
    public HomeModuleWeekHotInfo mHomeModuleWeekHotInfo;
    // 每日上新信息
    public HomeModuleNewAppInfo mHomeModuleNewAppInfo;

    public HomeHotPartOneResp() {
    }

    /**
     * Wraps a single BannerInfo read from JSON "banner"; it goes through writeParcelable and
     * readParcelable, so a null banner survives the round trip.
     */
    public static final class HomeBannerListInfo implements Parcelable {

        public HomeBannerListInfo() {
        }

        public HomeBannerListInfo(Parcel in) {
            // The BannerInfo class loader lets readParcelable find the concrete class named in the
            // parcel.
            mBannerInfo = in.readParcelable(BannerInfo.class.getClassLoader());
        }

        /**
         * Each nested CREATOR is what readParcelable uses to rebuild that block once it has found
         * the class.
         */
        public static final Creator<HomeBannerListInfo> CREATOR = new Creator<HomeBannerListInfo>() {
            @Override
            public HomeBannerListInfo createFromParcel(Parcel in) {
                return new HomeBannerListInfo(in);
            }

            @Override
            public HomeBannerListInfo[] newArray(int size) {
                return new HomeBannerListInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mBannerInfo, flags);
        }

        // Banner信息
        @SerializedName("banner")
        private BannerInfo mBannerInfo;

    }

    /**
     * Module title from "showname" and its app list from "list", both exposed through getters.
     */
    public static final class HomeCommonModInfo implements Parcelable {

        public HomeCommonModInfo() {
        }

        public HomeCommonModInfo(Parcel in) {
            mHotAppTitle = in.readString();
            mHotAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public static final Creator<HomeCommonModInfo> CREATOR = new Creator<HomeCommonModInfo>() {
            @Override
            public HomeCommonModInfo createFromParcel(Parcel in) {
                return new HomeCommonModInfo(in);
            }

            @Override
            public HomeCommonModInfo[] newArray(int size) {
                return new HomeCommonModInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title first, then list; the Parcel constructor reads in the same order.
            dest.writeString(mHotAppTitle);
            dest.writeTypedList(mHotAppInfos);
        }

        public String getHotAppTitle() {
            return mHotAppTitle;
        }

        public List<AppInfo> getHotAppInfos() {
            return mHotAppInfos;
        }

        // 模块名称
        @SerializedName("showname")
        private String mHotAppTitle;
        // 首页热门游戏信息列表
        @SerializedName("list")
        private List<AppInfo> mHotAppInfos;
    }

    /**
     * Weekly-hot block with the same JSON keys and title-then-list parcel layout as
     * HomeCommonModInfo.
     */
    public static final class HomeModuleWeekHotInfo implements Parcelable {

        public HomeModuleWeekHotInfo() {
        }

        public HomeModuleWeekHotInfo(Parcel in) {
            mHotAppTitle = in.readString();
            mHotAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public static final Creator<HomeModuleWeekHotInfo> CREATOR = new Creator<HomeModuleWeekHotInfo>() {
            @Override
            public HomeModuleWeekHotInfo createFromParcel(Parcel in) {
                return new HomeModuleWeekHotInfo(in);
            }

            @Override
            public HomeModuleWeekHotInfo[] newArray(int size) {
                return new HomeModuleWeekHotInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mHotAppTitle);
            dest.writeTypedList(mHotAppInfos);
        }

        // 模块名称
        @SerializedName("showname")
        private String mHotAppTitle;
        // 首页热门游戏信息列表
        @SerializedName("list")
        private List<AppInfo> mHotAppInfos;
    }

    /**
     * Daily-new block; unlike the other modules, its title comes from JSON "ext" rather than
     * "showname".
     */
    public static final class HomeModuleNewAppInfo implements Parcelable {

        public HomeModuleNewAppInfo() {
        }

        public HomeModuleNewAppInfo(Parcel in) {
            // String then typed list, mirroring writeToParcel below.
            mNewAppTitle = in.readString();
            mNewAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public static final Creator<HomeModuleNewAppInfo> CREATOR = new Creator<HomeModuleNewAppInfo>() {
            @Override
            public HomeModuleNewAppInfo createFromParcel(Parcel in) {
                return new HomeModuleNewAppInfo(in);
            }

            @Override
            public HomeModuleNewAppInfo[] newArray(int size) {
                return new HomeModuleNewAppInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mNewAppTitle);
            dest.writeTypedList(mNewAppInfos);
        }

        // 模块名称
        @SerializedName("ext")
        private String mNewAppTitle;
        // 首页上新游戏信息列表
        @SerializedName("list")
        private List<AppInfo> mNewAppInfos;
    }

    /**
     * Reads common, weekly-hot, new-app, then banner, which differs from the field declaration
     * order but must match writeToParcel exactly; any block may come back null.
     */
    public HomeHotPartOneResp(Parcel in) {
        mHomeCommonModInfo = in.readParcelable(HomeCommonModInfo.class.getClassLoader());
        mHomeModuleWeekHotInfo = in.readParcelable(HomeModuleWeekHotInfo.class.getClassLoader());
        mHomeModuleNewAppInfo = in.readParcelable(HomeModuleNewAppInfo.class.getClassLoader());
        mHomeBannerListInfo = in.readParcelable(HomeBannerListInfo.class.getClassLoader());
    }

    public static final Creator<HomeHotPartOneResp> CREATOR = new Creator<HomeHotPartOneResp>() {
        @Override
        public HomeHotPartOneResp createFromParcel(Parcel in) {
            return new HomeHotPartOneResp(in);
        }

        @Override
        public HomeHotPartOneResp[] newArray(int size) {
            return new HomeHotPartOneResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores the block's class name before its data, which is why the
        // reader passes a class loader; a null block writes only a null marker.
        dest.writeParcelable(mHomeCommonModInfo, flags);
        dest.writeParcelable(mHomeModuleWeekHotInfo, flags);
        dest.writeParcelable(mHomeModuleNewAppInfo, flags);
        dest.writeParcelable(mHomeBannerListInfo, flags);
    }
}
