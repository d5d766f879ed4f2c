/*
 * Holds a high-score must-play campaign: a banner URL, a color string, editor text and a list of
 * games. Gson fills it from banner_url, color, desc and list. It is parceled in that same order.
 * The getters use different names (getBannerUrl, getBackgroundColor, getEditorDesc, getAppList)
 * but return the fields unchanged.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 高分必玩活动对象
 */
public class HighScoreMustPlayInfo implements Parcelable {
    public static final Creator<HighScoreMustPlayInfo> CREATOR = new Creator<HighScoreMustPlayInfo>() {
        @Override
        public HighScoreMustPlayInfo createFromParcel(Parcel in) {
            return new HighScoreMustPlayInfo(in);
        }

        @Override
        public HighScoreMustPlayInfo[] newArray(int size) {
            return new HighScoreMustPlayInfo[size];
        }
    };
    @SerializedName("banner_url")
    private String banner;
    /**
     * Kept as text exactly as in the JSON; getBackgroundColor returns it without parsing.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("desc")
    private String desc;
    @SerializedName("list")
    private List<AppInfo> list;

    public HighScoreMustPlayInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, then the typed list.
     */
    public HighScoreMustPlayInfo(Parcel in) {
        banner = in.readString();
        color = in.readString();
        desc = in.readString();
        // Rebuilds each game with AppInfo.CREATOR, pairing with writeTypedList. A null list stays
        // null.
        list = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public String getBannerUrl() {
        return banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackgroundColor() {
        return color;
    }

    public String getEditorDesc() {
        return desc;
    }

    public List<AppInfo> getAppList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banner);
        dest.writeString(color);
        dest.writeString(desc);
        // Writes each AppInfo with its own Parcelable code.
        dest.writeTypedList(list);
    }

}
