/*
 * Describes a game listed for sale: a numeric app ID, the name, the category name, the icon, a
 * description, a title and a suffix label. The values are mapped from JSON keys and sent as a
 * Parcelable. The writer puts the int ID first and the six strings after it, and the Parcel
 * constructor reads them back in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 版本描述：商品信息
 */

public class SaleAppInfo implements Parcelable {
    /**
     * 游戏ID
     */
    @SerializedName("appid")
    private int appId;
    /**
     * 游戏名称
     */
    @SerializedName("appname")
    private String appName;
    /**
     * 游戏分类名称
     */
    @SerializedName("apptypename")
    private String className;
    /**
     * 游戏图标
     */
    @SerializedName("icon")
    private String iconUrl;
    /**
     * 商品描述
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 游戏标题
     */
    @SerializedName( "game_title" )
    private String gameTitle;
    /**
     * 游戏后缀
     */
    @SerializedName( "suffix_label" )
    private String gameSuffixLabel;


    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    /**
     * appId is an int, so a JSON appid that Gson cannot read as an int makes parsing throw. If the
     * key is missing, appId stays 0.
     */
    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the category name from the apptypename key, not a Java class name.
     */
    public String getClassName() {
        return className;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.className);
        dest.writeString(this.iconUrl);
        dest.writeString(this.desc);
        // gameTitle and gameSuffixLabel come last, after desc. Both sides handle them in the same
        // order, so swapping them on one side only would exchange the two strings after a round
        // trip.
        dest.writeString(this.gameTitle);
        dest.writeString(this.gameSuffixLabel);
    }

    public SaleAppInfo() {
    }

    public SaleAppInfo(Parcel in) {
        this.appId = in.readInt();
        this.appName = in.readString();
        this.className = in.readString();
        this.iconUrl = in.readString();
        this.desc = in.readString();
        this.gameTitle = in.readString();
        this.gameSuffixLabel = in.readString();
    }

    public static final Parcelable.Creator<SaleAppInfo> CREATOR = new Parcelable.Creator<SaleAppInfo>() {
        @Override
        public SaleAppInfo createFromParcel(Parcel source) {
            return new SaleAppInfo(source);
        }

        @Override
        public SaleAppInfo[] newArray(int size) {
            return new SaleAppInfo[size];
        }
    };


}
