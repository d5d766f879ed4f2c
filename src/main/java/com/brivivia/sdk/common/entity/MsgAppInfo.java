/*
 * Pairs an AppInfo with the JumpInfo read from "actobj", and passes both through a Parcel as
 * nested Parcelables. Unlike its sibling classes, it declares no no-argument constructor.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 消息内容
 */
public class MsgAppInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Both objects are read with readParcelable in the order they were written, appInfo first.
     * Either one comes back null if it was null when written.
     */
    public MsgAppInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<MsgAppInfo> CREATOR = new Creator<MsgAppInfo>() {
        @Override
        public MsgAppInfo createFromParcel(Parcel in) {
            return new MsgAppInfo(in);
        }

        @Override
        public MsgAppInfo[] newArray(int size) {
            return new MsgAppInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores each class name ahead of its data, which is what the class loaders in
     * the constructor resolve.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(appInfo, flags);
        parcel.writeParcelable(jumpInfo, flags);
    }
}
