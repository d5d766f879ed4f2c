/*
 * Groups an app with its alt-account list: the app id, name, icon, an AppInfo and a list of
 * AltAccountInfo. It also has an expandState value that has a setter. All of these go through a
 * Parcel in one order, with expandState last.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用及其小号列表
 */
public class OpAltAccountInfo implements Parcelable {
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountList;

    /**
     * Starts at 0 and has no SerializedName, so Gson would fill it only from a key named
     * "expandState". Because it is parceled, a value set by setExpandState survives transfer
     * between components.
     */
    private int expandState = 0;

    public OpAltAccountInfo() {
    }

    /**
     * The reads mirror writeToParcel: three strings, the nested AppInfo, the typed list and
     * finally the int expandState. A null altAccountList stays null after the round trip.
     */
    public OpAltAccountInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        altAccountList = in.createTypedArrayList(AltAccountInfo.CREATOR);
        expandState = in.readInt();
    }

    public static final Creator<OpAltAccountInfo> CREATOR = new Creator<OpAltAccountInfo>() {
        @Override
        public OpAltAccountInfo createFromParcel(Parcel in) {
            return new OpAltAccountInfo(in);
        }

        @Override
        public OpAltAccountInfo[] newArray(int size) {
            return new OpAltAccountInfo[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public List<AltAccountInfo> getAltAccountList() {
        return altAccountList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is passed to the nested AppInfo. writeTypedList writes each AltAccountInfo
     * through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(appName);
        parcel.writeString(icon);
        parcel.writeParcelable(appInfo, flags);
        parcel.writeTypedList(altAccountList);
        parcel.writeInt(expandState);
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandState(int expandState) {
        this.expandState = expandState;
    }
}
