/*
 * Holds the cloud_hook_type integer for the cloud-hook setting. parse fills it from JSON, and the
 * Parcelable methods copy it across a parcel as one int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Cloud-hook mode from the global config (cmd 802, key "cloudhook").
 */
public class GameCloudHookConfigInfo implements Parcelable {
    /**
     * Gson leaves this at 0 when the cloud_hook_type key is missing, the same value an explicit 0
     * would give.
     */
    @SerializedName("cloud_hook_type")
    private int cloudHookType;

    public GameCloudHookConfigInfo() {
    }

    /**
     * Uses a new Gson instance on each call. A null or empty string yields null rather than an
     * object with a 0 type, and invalid JSON throws.
     */
    public static GameCloudHookConfigInfo parse(String json) {
        return new Gson().fromJson(json, GameCloudHookConfigInfo.class);
    }

    public int getCloudHookType() {
        return cloudHookType;
    }

    protected GameCloudHookConfigInfo(Parcel in) {
        cloudHookType = in.readInt();
    }

    public static final Creator<GameCloudHookConfigInfo> CREATOR = new Creator<GameCloudHookConfigInfo>() {
        @Override
        public GameCloudHookConfigInfo createFromParcel(Parcel in) {
            return new GameCloudHookConfigInfo(in);
        }

        @Override
        public GameCloudHookConfigInfo[] newArray(int size) {
            return new GameCloudHookConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this int, matching the single readInt in the Parcel constructor.
        dest.writeInt(cloudHookType);
    }

}
