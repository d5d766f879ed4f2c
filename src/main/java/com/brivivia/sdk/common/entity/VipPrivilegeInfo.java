/*
 * Holds one VIP privilege's icon, title and description. Gson creates it as an element of the
 * privilege list, or CREATOR rebuilds it from a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * vip特权信息
 */
public class VipPrivilegeInfo implements Parcelable {
    /**
     * icon
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 描述
     */
    @SerializedName("description")
    private String description;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    public VipPrivilegeInfo() {
    }

    /**
     * Reads description, title, icon, the same order writeToParcel writes. Since all three are
     * strings, a mismatch would swap text silently instead of failing.
     */
    public VipPrivilegeInfo(Parcel in) {
        description = in.readString();
        title = in.readString();
        icon = in.readString();
    }

    public static final Creator<VipPrivilegeInfo> CREATOR = new Creator<VipPrivilegeInfo>() {
        @Override
        public VipPrivilegeInfo createFromParcel(Parcel in) {
            return new VipPrivilegeInfo(in);
        }

        @Override
        public VipPrivilegeInfo[] newArray(int size) {
            return new VipPrivilegeInfo[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declarations; keep it in step with the Parcel
        // constructor.
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(icon);
    }
}
