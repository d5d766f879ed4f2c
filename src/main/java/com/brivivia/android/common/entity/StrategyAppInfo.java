/*
 * Pairs a game's AppInfo with a login-status int read from "app_obj" and "login_status", and
 * carries both across a Parcel. The Parcel constructor reads the nested AppInfo and then the int,
 * the exact order writeToParcel writes them; reordering either side shifts every later read.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * APP 游戏信息
 */
public class StrategyAppInfo implements Parcelable {

    /**
     * 游戏信息
     */
    @SerializedName("app_obj")
    private AppInfo appInfo;
    /**
     * 登录状态
     */
    @SerializedName("login_status")
    private int hasLogin;

    public StrategyAppInfo() {
    }

    public StrategyAppInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // hasLogin is a plain int, not a boolean, so whatever int the server sends is kept
        // unchanged.
        hasLogin = in.readInt();
    }

    public static final Creator<StrategyAppInfo> CREATOR = new Creator<StrategyAppInfo>() {
        @Override
        public StrategyAppInfo createFromParcel(Parcel in) {
            return new StrategyAppInfo(in);
        }

        @Override
        public StrategyAppInfo[] newArray(int size) {
            return new StrategyAppInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getHasLogin() {
        return hasLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(appInfo, i);
        parcel.writeInt(hasLogin);
    }
}
