/*
 * Holds one VIP gift entry that Gson fills from the JSON keys state, title and content, and
 * carries it across Android Parcels. The Parcel constructor reads back exactly what writeToParcel
 * writes: an int followed by two strings.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The VIP gift of a game.
 */
public class GiftVipInfo implements Parcelable {
    /**
     * Left at 0 when the JSON has no state key.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public GiftVipInfo() {
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    protected GiftVipInfo(Parcel in) {
        state = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<GiftVipInfo> CREATOR = new Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel in) {
            return new GiftVipInfo(in);
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeString(content);
    }

}
