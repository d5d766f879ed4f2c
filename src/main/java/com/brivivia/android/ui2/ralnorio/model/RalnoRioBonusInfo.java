/*
 * Holds one daily coin bonus: an icon, a coin count, a coin name and a status code. Gson builds it
 * through the no-argument constructor. CREATOR rebuilds it by passing the Parcel to the Parcel
 * constructor, which must read the four values in the order writeToParcel writes them.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Daily coin bonus from the ralnorio_day_coin key. Gson fills it by field name; the Parcel
 * constructor fills it by position.
 */
public class RalnoRioBonusInfo implements Parcelable {

    /**
     * The two strings and the two ints alternate, so swapping two reads of the same kind still
     * runs but silently puts each value in the other field.
     */
    public RalnoRioBonusInfo(Parcel in) {
        icon = in.readString();
        number = in.readInt();
        coinName = in.readString();
        status = in.readInt();
    }

    @SerializedName("icon")
    private String icon;

    /**
     * An absent coin_num leaves number at 0, the same as a real zero count.
     */
    @SerializedName("coin_num")
    private int number;

    @SerializedName("coin_name")
    private String coinName;

    @SerializedName("status")
    private int status;

    public String getCoinName() {
        return coinName;
    }

    public static final Creator<RalnoRioBonusInfo> CREATOR = new Creator<RalnoRioBonusInfo>() {
        @Override
        public RalnoRioBonusInfo createFromParcel(Parcel in) {
            return new RalnoRioBonusInfo(in);
        }

        @Override
        public RalnoRioBonusInfo[] newArray(int size) {
            return new RalnoRioBonusInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public RalnoRioBonusInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeInt(number);
        dest.writeString(coinName);
        dest.writeInt(status);
    }
}
