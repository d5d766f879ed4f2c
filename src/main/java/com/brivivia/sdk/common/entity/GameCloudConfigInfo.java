/*
 * Holds the cloud_type integer. parse fills it from a JSON string, and the Parcelable methods copy
 * it as a single int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Cloud-game mode from the global config (cmd 802, key "cloud").
 */
public class GameCloudConfigInfo implements Parcelable {
    /**
     * An absent cloud_type key leaves this at 0, so a value of 0 cannot be told apart from a
     * missing key.
     */
    @SerializedName("cloud_type")
    private int cloudType;

    public GameCloudConfigInfo() {
    }

    /**
     * Creates a fresh Gson on each call. Null or empty input returns null, so a caller must handle
     * a null result before calling getCloudType; malformed JSON throws.
     */
    public static GameCloudConfigInfo parse(String json) {
        return new Gson().fromJson(json, GameCloudConfigInfo.class);
    }

    public int getCloudType() {
        return cloudType;
    }

    protected GameCloudConfigInfo(Parcel in) {
        cloudType = in.readInt();
    }

    public static final Creator<GameCloudConfigInfo> CREATOR = new Creator<GameCloudConfigInfo>() {
        @Override
        public GameCloudConfigInfo createFromParcel(Parcel in) {
            return new GameCloudConfigInfo(in);
        }

        @Override
        public GameCloudConfigInfo[] newArray(int size) {
            return new GameCloudConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel is one int, which the Parcel constructor reads back with readInt.
        dest.writeInt(cloudType);
    }

}
