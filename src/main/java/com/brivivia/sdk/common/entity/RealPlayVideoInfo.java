/*
 * Makes the real-play video parcelable so it can travel with the object that holds it. The class
 * declares no fields, so its parcel form is empty.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The real-play video of a game (kept with AppInfo).
 */
public class RealPlayVideoInfo implements Parcelable {

    public RealPlayVideoInfo() {
    }

    /**
     * Reads no bytes, so the next item in the Parcel starts right here.
     */
    protected RealPlayVideoInfo(Parcel in) {
    }

    public static final Creator<RealPlayVideoInfo> CREATOR = new Creator<RealPlayVideoInfo>() {
        @Override
        public RealPlayVideoInfo createFromParcel(Parcel in) {
            return new RealPlayVideoInfo(in);
        }

        @Override
        public RealPlayVideoInfo[] newArray(int size) {
            return new RealPlayVideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
