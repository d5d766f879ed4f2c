/*
 * Wraps a single player summary object read from the "playerobj" JSON key: avatar URLs, a player
 * count string and a description. When parcelled, the outer class writes only this nested object
 * and leaves its fields to PlayObj.writeToParcel.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamePlayUserInfo implements Parcelable {
    @SerializedName("playerobj")
    private PlayObj playobj;

    public GamePlayUserInfo() {
    }

    public GamePlayUserInfo(Parcel in) {
        // Reads the nested object with PlayObj's class loader; it must mirror the single
        // writeParcelable call in writeToParcel.
        playobj = in.readParcelable(PlayObj.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(playobj, flags);
    }

    public static final Creator<GamePlayUserInfo> CREATOR = new Creator<GamePlayUserInfo>() {
        @Override
        public GamePlayUserInfo createFromParcel(Parcel in) {
            return new GamePlayUserInfo(in);
        }

        @Override
        public GamePlayUserInfo[] newArray(int size) {
            return new GamePlayUserInfo[size];
        }
    };

    /**
     * An inner, non-static class whose fields Gson fills from the "headurls", "playernum" and
     * "desc" keys.
     */
    public class PlayObj implements Parcelable {
        @SerializedName("headurls")
        private List<String> iconList;

        @SerializedName("playernum")
        private String playerNum;

        @SerializedName("desc")
        private String desc;

        public Parcelable.Creator<PlayObj> CREATOR;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Any reader must take the values in this order: the string list, then playerNum, then
            // desc.
            parcel.writeStringList(iconList);
            parcel.writeString(playerNum);
            parcel.writeString(desc);
        }
    }

}
