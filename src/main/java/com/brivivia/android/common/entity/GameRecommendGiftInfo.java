/*
 * Holds one gift package from a recommendation. Gson fills it from JSON, and the Parcelable
 * methods carry id, name and desc in that order so the object can be passed between Android
 * components.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐有礼赠送礼包链对象
 */
public class GameRecommendGiftInfo implements Parcelable {
    /**
     * Rebuilds each object through the Parcel constructor, which hands off to readFromParcel.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<GameRecommendGiftInfo> CREATOR = new Creator<GameRecommendGiftInfo>() {
        @Override
        public GameRecommendGiftInfo createFromParcel(Parcel in) {
            return new GameRecommendGiftInfo(in);
        }

        @Override
        public GameRecommendGiftInfo[] newArray(int size) {
            return new GameRecommendGiftInfo[size];
        }
    };

    @SerializedName("id")
    private int id; //礼包ID
    @SerializedName("giftname")
    private String name; //礼包名称
    @SerializedName("giftcontent")
    private String desc; //礼包描述

    public GameRecommendGiftInfo() {
    }

    public GameRecommendGiftInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the same sequence and with the same types as writeToParcel (int, string, string).
     * Any change in one must be made in the other, or every later field is misread. This method is
     * public, so it can also refill an existing instance.
     */
    public void readFromParcel(Parcel in){
        id = in.readInt();
        name = in.readString();
        desc = in.readString();
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(desc);
    }
}
