/*
 * Holds a popup icon and the jump target opened by tapping it. It is created by fromJson from one
 * JSON object or rebuilt from a Parcel. The JSON key actobj fills jumpData. Both fields are
 * read-only to callers.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 节日弹出icon实体
 */

public class FestivalPopInfo implements Parcelable {
    public FestivalPopInfo() {

    }

    /**
     * Reads the icon first, then the jump data, matching writeToParcel; the jump data is null if
     * null was written.
     */
    public FestivalPopInfo(Parcel in) {
        icon = in.readString();
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<FestivalPopInfo> CREATOR = new Creator<FestivalPopInfo>() {
        @Override
        public FestivalPopInfo createFromParcel(Parcel in) {
            return new FestivalPopInfo(in);
        }

        @Override
        public FestivalPopInfo[] newArray(int size) {
            return new FestivalPopInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    /**
     * 图标地址
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 点击跳转bean
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeParcelable(jumpData, flags);
    }

    /**
     * Makes a new Gson on each call and returns null for null or empty input; JSON without actobj
     * leaves getJumpData() null.
     */
    public static FestivalPopInfo fromJson(String json){
        return new Gson().fromJson(json,FestivalPopInfo.class);
    }
}
