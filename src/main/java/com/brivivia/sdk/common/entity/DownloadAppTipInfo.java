/*
 * Carries the data for a download prompt: a package name, a nested BtgoAppInfo, an int channel
 * flag and three display strings. parse fills it from JSON through Gson. The Parcel constructor
 * and writeToParcel copy the six fields in one order and pass the nested object to its own
 * Parcelable code.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DownloadAppTipInfo implements Parcelable {

    @SerializedName("android_btgo_pkgname")
    private String packageName;
    /**
     * The field type is BtgoAppInfo, so Gson expects a JSON object under the download_url key. A
     * plain string there makes parse throw.
     */
    @SerializedName("download_url")
    private BtgoAppInfo appInfo;
    @SerializedName("is_mailiang_channel")
    private int isMailingChannel; //是否为买量渠道
    @SerializedName("service_qq")
    private String serviceQq;
    @SerializedName("button_label")
    private String downloadBtnTxt; //下载按钮文案
    @SerializedName("tips")
    private String tips; //说明文字

    public DownloadAppTipInfo(Parcel in) {
        packageName = in.readString();
        // Uses BtgoAppInfo's class loader so its CREATOR resolves. A null object that was written
        // reads back as null, so getAppInfo may return null.
        appInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        isMailingChannel = in.readInt();
        serviceQq = in.readString();
        downloadBtnTxt = in.readString();
        tips = in.readString();
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>() {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel in) {
            return new DownloadAppTipInfo(in);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size) {
            return new DownloadAppTipInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeParcelable(appInfo,flags);
        parcel.writeInt(isMailingChannel);
        parcel.writeString(serviceQq);
        parcel.writeString(downloadBtnTxt);
        parcel.writeString(tips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Throws on malformed JSON. Missing keys leave the strings and appInfo null and
     * isMailingChannel 0.
     */
    public static DownloadAppTipInfo parse(String json) {
        return new Gson().fromJson(json, DownloadAppTipInfo.class);
    }

    public BtgoAppInfo getAppInfo() {
        return appInfo;
    }

    public String getDownloadBtnTxt() {
        return downloadBtnTxt;
    }

    public int getIsMailingChannel() {
        return isMailingChannel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getTips() {
        return tips;
    }

    public DownloadAppTipInfo() {
    }

}
