/*
 * Holds the feature's global settings as parsed by Gson from JSON: a banner image URL, a list of
 * tip items, a status int and a rule text. It can be passed between Android components as a
 * Parcelable, writing and reading its four fields in one fixed order.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TelbeDexGlobalConfigInfo implements Parcelable  {

    @SerializedName("banner")
    private String bannerImgUrl;

    @SerializedName("rule_list")
    private List<TelbeDexTipsItemInfo> tipsList;

    /**
     * This field is filled from the JSON key "status", and setCloseDialogStatus lets callers
     * overwrite it after parsing.
     */
    @SerializedName("status")
    private int isCloseDialog;

    @SerializedName("rule")
    private String ruleText;

    public TelbeDexGlobalConfigInfo() {

    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public int getCloseDialogStatus() {
        return isCloseDialog;
    }

    public String getRuleText() {
        return ruleText;
    }

    public List<TelbeDexTipsItemInfo> getTipsList() {
        return tipsList;
    }

    public void setCloseDialogStatus(int isClose) {
        this.isCloseDialog = isClose;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order. A null tips list is written as
        // length -1 and read back as null.
        dest.writeString(this.bannerImgUrl);
        dest.writeTypedList(this.tipsList);
        dest.writeInt(this.isCloseDialog);
        dest.writeString(this.ruleText);
    }

    public TelbeDexGlobalConfigInfo(Parcel in) {
        this.bannerImgUrl = in.readString();
        this.tipsList = in.createTypedArrayList(TelbeDexTipsItemInfo.CREATOR);
        this.isCloseDialog = in.readInt();
        this.ruleText = in.readString();
    }

    public static final Parcelable.Creator<TelbeDexGlobalConfigInfo> CREATOR = new Parcelable.Creator<TelbeDexGlobalConfigInfo>() {
        @Override
        public TelbeDexGlobalConfigInfo createFromParcel(Parcel source) {
            return new TelbeDexGlobalConfigInfo(source);
        }

        @Override
        public TelbeDexGlobalConfigInfo[] newArray(int size) {
            return new TelbeDexGlobalConfigInfo[size];
        }
    };

    /**
     * A new Gson is built on each call. Only the SerializedName keys are mapped, so JSON fields
     * with other names are ignored.
     */
    public static TelbeDexGlobalConfigInfo fromJson(String json) {
        return new Gson().fromJson(json, TelbeDexGlobalConfigInfo.class);
    }
}
