/*
 * Holds one daily welfare entry as a name string and an int status, which Gson fills from the name
 * and status keys. The Parcel constructor and writeToParcel move the string first and then the
 * int. RalnoRioResp depends on that order when it parcels its day_coin_list through this CREATOR.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RalnoRioWelfareItemInfo implements Parcelable {
    @SerializedName("name")
    private String name;

    /**
     * A missing status key leaves 0.
     */
    @SerializedName("status")
    private int status;

    public static final Creator<RalnoRioWelfareItemInfo> CREATOR = new Creator<RalnoRioWelfareItemInfo>() {
        @Override
        public RalnoRioWelfareItemInfo createFromParcel(Parcel in) {
            return new RalnoRioWelfareItemInfo(in);
        }

        @Override
        public RalnoRioWelfareItemInfo[] newArray(int size) {
            return new RalnoRioWelfareItemInfo[size];
        }
    };

    public RalnoRioWelfareItemInfo(){

    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads name before status; swapping them would make readString consume the int's slot.
     */
    public RalnoRioWelfareItemInfo(Parcel in){
        name = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
    }
}
