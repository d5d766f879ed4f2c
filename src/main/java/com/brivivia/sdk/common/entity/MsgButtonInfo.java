/*
 * Holds a message button's label, read from "buttontxt", together with the JumpInfo read from
 * "actobj" that the button points to. Both values round-trip through a Parcel, with the title
 * written first.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 消息跳转Button
 */
public class MsgButtonInfo implements Parcelable {
    @SerializedName("buttontxt")
    private String title;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public MsgButtonInfo() {
    }

    /**
     * The order is the string title, then the nested JumpInfo. A null jumpInfo written by
     * writeParcelable reads back as null.
     */
    public MsgButtonInfo(Parcel in) {
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<MsgButtonInfo> CREATOR = new Creator<MsgButtonInfo>() {
        @Override
        public MsgButtonInfo createFromParcel(Parcel in) {
            return new MsgButtonInfo(in);
        }

        @Override
        public MsgButtonInfo[] newArray(int size) {
            return new MsgButtonInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeParcelable(jumpInfo, flags);
    }
}
