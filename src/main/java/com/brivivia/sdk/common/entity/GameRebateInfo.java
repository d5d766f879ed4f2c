/*
 * A Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance crosses a parcel as an empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The rebate block of a game's detail (kept with AppInfo).
 */
public class GameRebateInfo implements Parcelable {

    public GameRebateInfo() {
    }

    /**
     * This reads no data, to match writeToParcel. Any field added to the class must be written and
     * read in the same order in both methods.
     */
    protected GameRebateInfo(Parcel in) {
    }

    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>() {
        @Override
        public GameRebateInfo createFromParcel(Parcel in) {
            return new GameRebateInfo(in);
        }

        @Override
        public GameRebateInfo[] newArray(int size) {
            return new GameRebateInfo[size];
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
