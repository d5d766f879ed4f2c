/*
 * Holds one ad entry for the game detail screen: an id, an icon and a JumpInfo target. It is
 * filled either from JSON by Gson, using the @SerializedName keys, or from a Parcel when passed
 * between components. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them: id, icon, then jumpData.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏详情广告信息
 */

public class GameAdInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("actobj")
    private JumpInfo jumpData;

    public GameAdInfo() {
    }

    public GameAdInfo(Parcel in) {
        id = in.readString();
        icon = in.readString();
        // jumpData is read with JumpInfo's class loader so that its creator can be found; if null
        // was written, null comes back here.
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeParcelable(jumpData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<GameAdInfo> CREATOR = new Creator<GameAdInfo>() {
        @Override
        public GameAdInfo createFromParcel(Parcel in) {
            return new GameAdInfo(in);
        }

        @Override
        public GameAdInfo[] newArray(int size) {
            return new GameAdInfo[size];
        }
    };


    /**
     * Builds a new Gson on every call. Any key missing from the JSON leaves the matching field
     * null.
     */
    public static GameAdInfo fromJson(String json) {
        return new Gson().fromJson(json, GameAdInfo.class);
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }
}
