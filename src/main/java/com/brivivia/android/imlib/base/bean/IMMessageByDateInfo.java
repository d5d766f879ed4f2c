/*
 * Groups a list of IMMessageInfo under one date_time value, filled by Gson and parcelled as a long
 * followed by the typed list.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMMessageByDateInfo implements Parcelable {

    /**
     * 时间
     */
    @SerializedName("date_time")
    private long dateTime;
    /**
     * 消息列表
     */
    @SerializedName("list")
    private List<IMMessageInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dateTime);
        // writeTypedList records a null list as a -1 length, which createTypedArrayList turns back
        // into null, and each element is written through its own writeToParcel.
        dest.writeTypedList(this.list);
    }

    public IMMessageByDateInfo() {
    }

    public IMMessageByDateInfo(Parcel in) {
        this.dateTime = in.readLong();
        // Elements are rebuilt with IMMessageInfo.CREATOR, so its read order must match
        // IMMessageInfo's write order.
        this.list = in.createTypedArrayList(IMMessageInfo.CREATOR);
    }

    public static final Parcelable.Creator<IMMessageByDateInfo> CREATOR = new Parcelable.Creator<IMMessageByDateInfo>() {
        @Override
        public IMMessageByDateInfo createFromParcel(Parcel source) {
            return new IMMessageByDateInfo(source);
        }

        @Override
        public IMMessageByDateInfo[] newArray(int size) {
            return new IMMessageByDateInfo[size];
        }
    };
}
