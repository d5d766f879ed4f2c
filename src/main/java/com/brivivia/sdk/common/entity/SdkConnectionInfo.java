/*
 * Holds the forced-contact settings of the global config. parse builds them from JSON through
 * Gson, and they travel between components as a Parcelable. showType is an int code left for
 * callers to interpret; alongside it are a nested JumpInfo and two URL strings. Both parcel
 * methods use the order int, JumpInfo, url, altUrl, and a null jumpInfo is written and read back
 * as null.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The forced contact of the global config (cmd 802, key "force_conn").
 */
public class SdkConnectionInfo implements Parcelable {
    @SerializedName("show_type")
    private int showType;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("url")
    private String url;
    @SerializedName("alt_url")
    private String altUrl;

    public SdkConnectionInfo() {
    }

    /**
     * Builds a new Gson on each call. Missing keys stay null or 0, and malformed JSON throws
     * instead of returning a default.
     */
    public static SdkConnectionInfo parse(String json) {
        return new Gson().fromJson(json, SdkConnectionInfo.class);
    }

    public int getShowType() {
        return showType;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getAltUrl() {
        return altUrl;
    }

    protected SdkConnectionInfo(Parcel in) {
        showType = in.readInt();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        url = in.readString();
        altUrl = in.readString();
    }

    public static final Creator<SdkConnectionInfo> CREATOR = new Creator<SdkConnectionInfo>() {
        @Override
        public SdkConnectionInfo createFromParcel(Parcel in) {
            return new SdkConnectionInfo(in);
        }

        @Override
        public SdkConnectionInfo[] newArray(int size) {
            return new SdkConnectionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showType);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(url);
        dest.writeString(altUrl);
    }

}
