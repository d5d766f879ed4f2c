/*
 * Carries one alternate account record that Gson maps from JSON and that is passed between
 * components as a Parcelable. Only the nickname and the total money have getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccountInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;

    @SerializedName("altnickname")
    private String altnickName;

    /**
     * Kept as a String here, while AccountRoleInfo maps the same alttotalmoney key to a double.
     * Values from this class therefore need parsing before any arithmetic.
     */
    @SerializedName("alttotalmoney")
    private String alttotalMoney;

    @SerializedName("overtime")
    private int overTime;       //授权时长
    @SerializedName("coin")
    private float coin;         //硬币

    @SerializedName("tip")
    private String tip;         //提示

    @SerializedName("ext")
    private String ext;         //扩展


    /**
     * Leaves strings null and numbers zero until JSON or a Parcel fills the fields.
     */
    public AltAccountInfo() {
    }

    public String getAltnickName() {
        return altnickName;
    }

    public String getAlttotalMoney() {
        return alttotalMoney;
    }

    public static final Creator<AltAccountInfo> CREATOR = new Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel in) {
            return new AltAccountInfo(in);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes seven values in field order: three strings, an int, a float, then two strings.
        // AltAccountInfo(Parcel) reads them back in the same order and with the same types.
        dest.writeString(altId);
        dest.writeString(altnickName);
        dest.writeString(alttotalMoney);
        dest.writeInt(overTime);
        dest.writeFloat(coin);
        dest.writeString(tip);
        dest.writeString(ext);
    }

    public AltAccountInfo(Parcel in) {
        altId = in.readString();
        altnickName = in.readString();
        alttotalMoney = in.readString();
        overTime = in.readInt();
        coin = in.readFloat();
        tip = in.readString();
        ext = in.readString();
    }
}
