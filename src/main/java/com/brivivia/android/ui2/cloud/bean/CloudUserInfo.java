/*
 * Carries a single user id string that Gson fills from "cloudhook_userid"; CloudDeviceInfo nests
 * it under "cloudhook_userinfo" and parcels it with writeParcelable. Its parcel form is only that
 * one string, which the Parcel constructor reads back.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudUserInfo implements Parcelable {

    @SerializedName("cloudhook_userid")
    private String userId;

    public CloudUserInfo() {
    }

    /**
     * A null id is written as null and read back as null.
     */
    public CloudUserInfo(Parcel in) {
        userId = in.readString();
    }

    public static final Creator<CloudUserInfo> CREATOR = new Creator<CloudUserInfo>() {
        @Override
        public CloudUserInfo createFromParcel(Parcel in) {
            return new CloudUserInfo(in);
        }

        @Override
        public CloudUserInfo[] newArray(int size) {
            return new CloudUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }
}
