/*
 * Wraps the givingscore settings so they can be parsed with Gson and passed inside a Parcel along
 * with the rest of the config. The class declares no fields, so neither step carries any data.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Score-giving settings from the global config (cmd 802, key "givingscore"); stored with the config.
 */
public class GivingScoreInfo implements Parcelable {

    public GivingScoreInfo() {
    }

    /**
     * Gson builds the instance through the no-argument constructor; a null json argument yields
     * null rather than an object.
     */
    public static GivingScoreInfo parse(String json) {
        return new Gson().fromJson(json, GivingScoreInfo.class);
    }

    protected GivingScoreInfo(Parcel in) {
    }

    public static final Creator<GivingScoreInfo> CREATOR = new Creator<GivingScoreInfo>() {
        @Override
        public GivingScoreInfo createFromParcel(Parcel in) {
            return new GivingScoreInfo(in);
        }

        @Override
        public GivingScoreInfo[] newArray(int size) {
            return new GivingScoreInfo[size];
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
