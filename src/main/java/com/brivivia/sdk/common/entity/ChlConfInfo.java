/*
 * Holds five display strings that Gson fills from a JSON object and that move between Android
 * components as a Parcelable. parse builds an instance from JSON through the @SerializedName keys.
 * The Parcel constructor and writeToParcel move the same five strings in one fixed order. There
 * are no setters, so the strings do not change after creation.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChlConfInfo implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("coinname")
    private String coinName;
    @SerializedName("sdkicon")
    private String floatIcon;
    @SerializedName("coin_pay_able_icon")
    private String coinPayIcon;
    @SerializedName("msg_header")
    private String msgHeaderIcon;

    public ChlConfInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later string into the wrong field.
     */
    public ChlConfInfo(Parcel in) {
        this.title = in.readString();
        this.coinName = in.readString();
        this.floatIcon = in.readString();
        this.coinPayIcon = in.readString();
        this.msgHeaderIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(coinName);
        parcel.writeString(floatIcon);
        parcel.writeString(coinPayIcon);
        parcel.writeString(msgHeaderIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChlConfInfo> CREATOR = new Creator<ChlConfInfo>() {
        @Override
        public ChlConfInfo createFromParcel(Parcel in) {
            return new ChlConfInfo(in);
        }

        @Override
        public ChlConfInfo[] newArray(int size) {
            return new ChlConfInfo[size];
        }
    };

    /**
     * Malformed JSON passes Gson's exception up to the caller, and a null string gives null. Keys
     * missing from the JSON leave their fields null.
     */
    public static ChlConfInfo parse(String json) {
        return new Gson().fromJson(json, ChlConfInfo.class);
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinPayIcon() {
        return coinPayIcon;
    }

    public String getFloatIcon() {
        return floatIcon;
    }

    public String getMsgHeaderIcon() {
        return msgHeaderIcon;
    }

    public String getTitle() {
        return title;
    }
}
