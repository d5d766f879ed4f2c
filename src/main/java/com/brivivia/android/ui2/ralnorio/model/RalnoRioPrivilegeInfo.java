/*
 * Holds one privilege row made of three strings: desc, title and icon. The row is filled by Gson
 * or rebuilt from a Parcel. The Parcel constructor reads the strings in the same order that
 * writeToParcel writes them.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One privilege row from ralnorio_privilege_list. All three fields are strings and stay null when
 * the key is absent.
 */
public class RalnoRioPrivilegeInfo implements Parcelable {

    @SerializedName("desc")
    private String desc;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    /**
     * All three values are strings, so a reordered read raises no error. It silently puts, for
     * example, the title text into desc.
     */
    public RalnoRioPrivilegeInfo(Parcel in) {
        desc = in.readString();
        title = in.readString();
        icon = in.readString();
    }

    public RalnoRioPrivilegeInfo(){}

    /**
     * RalnoRioResp passes this CREATOR to createTypedArrayList to rebuild its privilege list.
     */
    public static final Creator<RalnoRioPrivilegeInfo> CREATOR = new Creator<RalnoRioPrivilegeInfo>() {
        @Override
        public RalnoRioPrivilegeInfo createFromParcel(Parcel in) {
            return new RalnoRioPrivilegeInfo(in);
        }

        @Override
        public RalnoRioPrivilegeInfo[] newArray(int size) {
            return new RalnoRioPrivilegeInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(icon);
    }
}
