/*
 * Carries the fields of a report: game name, user name, discount, platform, URL, contact and a
 * list of image strings. The values are mapped from JSON keys and sent as a Parcelable. The writer
 * and the Parcel constructor move the six strings and then the image list in one shared order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 版本描述：举报实体
 * <p>
 */

public class ReportInfo implements Parcelable {
    @SerializedName("gamename")
    private String appName;
    @SerializedName("username")
    private String userName;
    /**
     * discount is kept as a String exactly as the JSON gives it, and no number parsing happens
     * here.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("platform")
    private String platform;
    @SerializedName("url")
    private String url;
    @SerializedName("contact")
    private String contact;
    @SerializedName("img")
    private List<String> imgList;

    public String getAppName() {
        return appName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getContact() {
        return contact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.userName);
        dest.writeString(this.discount);
        dest.writeString(this.platform);
        dest.writeString(this.url);
        dest.writeString(this.contact);
        // writeStringList stores the count and then each string. createStringArrayList in the
        // constructor reads them back into a new ArrayList, and a null list comes back as null.
        dest.writeStringList(this.imgList);
    }

    public ReportInfo() {
    }

    public ReportInfo(Parcel in) {
        this.appName = in.readString();
        this.userName = in.readString();
        this.discount = in.readString();
        this.platform = in.readString();
        this.url = in.readString();
        this.contact = in.readString();
        this.imgList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ReportInfo> CREATOR = new Parcelable.Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel source) {
            return new ReportInfo(source);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };
}
