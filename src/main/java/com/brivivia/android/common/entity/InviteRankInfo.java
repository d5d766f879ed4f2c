/*
 * Holds one entry in the invite leaderboard: display name, coin amount and total. Gson fills it
 * from showname, coin and total, and it is parceled in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请排行前几名用户对象
 */
public class InviteRankInfo implements Parcelable {
    public static final Creator<InviteRankInfo> CREATOR = new Creator<InviteRankInfo>() {
        @Override
        public InviteRankInfo createFromParcel(Parcel in) {
            return new InviteRankInfo(in);
        }

        @Override
        public InviteRankInfo[] newArray(int size) {
            return new InviteRankInfo[size];
        }
    };

    @SerializedName("showname")
    private String showName;
    /**
     * A float holds about seven significant digits, so a value such as 12345.678 may come back
     * slightly off. readFloat and writeFloat keep whatever float was stored.
     */
    @SerializedName("coin")
    private float coin;
    @SerializedName("total")
    private int total;

    public InviteRankInfo() {
    }

    /**
     * Reads in writeToParcel's order and types: string, float, int. A mismatch would misread the
     * later fields.
     */
    public InviteRankInfo(Parcel in) {
        showName = in.readString();
        coin = in.readFloat();
        total = in.readInt();
    }

    public float getCoin() {
        return coin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShowName() {
        return showName;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Writes the three fields in the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showName);
        dest.writeFloat(coin);
        dest.writeInt(total);
    }
}
