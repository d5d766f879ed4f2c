/*
 * Holds a rule text and two app lists parsed from JSON and passes them between components as a
 * Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BossBillInfo implements Parcelable {

    @SerializedName("rule")
    private String rule;
    @SerializedName("online")
    private List<AppInfo> online;
    @SerializedName("subscribe")
    private List<AppInfo> subscribe;

    /**
     * This is the class's only constructor. It reads the rule first and then the two lists with
     * AppInfo.CREATOR, the same order writeToParcel uses.
     */
    public BossBillInfo(Parcel in) {
        this.rule = in.readString();
        this.online = in.createTypedArrayList(AppInfo.CREATOR);
        this.subscribe = in.createTypedArrayList(AppInfo.CREATOR);

    }

    public static final Creator<BossBillInfo> CREATOR = new Creator<BossBillInfo>() {
        @Override
        public BossBillInfo createFromParcel(Parcel in) {
            return new BossBillInfo(in);
        }

        @Override
        public BossBillInfo[] newArray(int size) {
            return new BossBillInfo[size];
        }
    };

    public List<AppInfo> getOnline() {
        return online;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList encodes a null list, so an absent online or subscribe array stays null after
     * the round trip. Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rule);
        dest.writeTypedList(online);
        dest.writeTypedList(subscribe);
    }

    public String getRule() {
        return rule;
    }

    public List<AppInfo> getSubscribe() {
        return subscribe;
    }

}
