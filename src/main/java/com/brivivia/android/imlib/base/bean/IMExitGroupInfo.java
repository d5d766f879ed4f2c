/*
 * Wraps a single group id that Gson reads from "group_id" and that is parcelled as one string. No
 * setter or getter is declared, so the id comes only from Gson or the Parcel constructor.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMExitGroupInfo implements Parcelable {

    @SerializedName("group_id")
    private String groupId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
    }

    public IMExitGroupInfo() {
    }

    /**
     * A null id written by writeToParcel reads back as null.
     */
    public IMExitGroupInfo(Parcel in) {
        this.groupId = in.readString();
    }

    public static final Creator<IMExitGroupInfo> CREATOR = new Creator<IMExitGroupInfo>() {
        @Override
        public IMExitGroupInfo createFromParcel(Parcel source) {
            return new IMExitGroupInfo(source);
        }

        @Override
        public IMExitGroupInfo[] newArray(int size) {
            return new IMExitGroupInfo[size];
        }
    };
}
