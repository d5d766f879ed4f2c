/*
 * Holds an id, label, type and icon for a ranked app. It travels only as a Parcelable and has no
 * JSON mapping here.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppRankInfo implements Parcelable
{
    private int id;
    private String label;
    private int type;
    private String icon;

    public AppRankInfo() {
    }

    public String getIcon()
    {
        return icon;
    }

    public int getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public static final Creator<AppRankInfo> CREATOR = new Creator<AppRankInfo>() {
        @Override
        public AppRankInfo createFromParcel(Parcel in) {
            // The fully qualified names here refer to this same class.
            return new com.brivivia.sdk.common.entity.AppRankInfo(in);
        }

        @Override
        public com.brivivia.sdk.common.entity.AppRankInfo[] newArray(int size) {
            return new com.brivivia.sdk.common.entity.AppRankInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The label is written before the two ints, not in declaration order. AppRankInfo(Parcel)
        // reads label, id, type and icon in this same sequence.
        dest.writeString(label);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(icon);
    }

    public AppRankInfo(Parcel in) {
        label = in.readString();
        id = in.readInt();
        type = in.readInt();
        icon = in.readString();
    }
}
