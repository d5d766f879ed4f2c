package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An exclusive benefit of a game (kept with AppInfo).
 */
public class ExclusiveBenefitsInfo implements Parcelable {

    public ExclusiveBenefitsInfo() {
    }

    protected ExclusiveBenefitsInfo(Parcel in) {
    }

    public static final Creator<ExclusiveBenefitsInfo> CREATOR = new Creator<ExclusiveBenefitsInfo>() {
        @Override
        public ExclusiveBenefitsInfo createFromParcel(Parcel in) {
            return new ExclusiveBenefitsInfo(in);
        }

        @Override
        public ExclusiveBenefitsInfo[] newArray(int size) {
            return new ExclusiveBenefitsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
