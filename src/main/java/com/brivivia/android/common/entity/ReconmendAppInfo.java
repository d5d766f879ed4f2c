/*
 * Pairs an app with a recommendation text, read from the JSON keys appobj and recommend_desc and
 * carried as a Parcelable. The class has no getters or setters, so the fields are filled only by
 * Gson or by the Parcel constructor.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 版本描述：荐号实体类
 * <p>
 */

public class ReconmendAppInfo implements Parcelable {
    @SerializedName("appobj")
    private AppInfo appInfo;
    @SerializedName("recommend_desc")
    private String recommendDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The app is written first and the text second, the same order the Parcel constructor
        // reads them. The class loader passed there lets Android find the AppInfo class when it
        // rebuilds the nested object.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.recommendDesc);
    }

    public ReconmendAppInfo() {
    }

    public ReconmendAppInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.recommendDesc = in.readString();
    }

    public static final Parcelable.Creator<ReconmendAppInfo> CREATOR = new Parcelable.Creator<ReconmendAppInfo>() {
        @Override
        public ReconmendAppInfo createFromParcel(Parcel source) {
            return new ReconmendAppInfo(source);
        }

        @Override
        public ReconmendAppInfo[] newArray(int size) {
            return new ReconmendAppInfo[size];
        }
    };
}
