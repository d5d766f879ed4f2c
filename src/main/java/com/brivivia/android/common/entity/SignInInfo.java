/*
 * Holds one day in a sign-in calendar: the day label, a gift flag, a state and the score gained.
 * The values are mapped from JSON and carried as a Parcelable. The writer and the Parcel
 * constructor use the order day, gift flag, state, score.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 签到数据项
 */

public class SignInInfo implements Parcelable {
    /**
     * 天数
     */
    @SerializedName("day")
    private String day;
    /**
     * 是否有礼包
     */
    @SerializedName("ismoneytag")
    private int isMoneyTag;
    /**
     * 签到状态
     */
    @SerializedName("state")
    private int state;
    /**
     * 获得积分数量
     */
    @SerializedName("sorceobtain")
    private int scoreObtain;

    public String getDay() {
        return day;
    }

    public int getState() {
        return state;
    }

    /**
     * scoreObtain is read from the JSON key sorceobtain. That key must match the server's key
     * exactly as spelled, or the field stays 0.
     */
    public int getScoreObtain() {
        return scoreObtain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        // isMoneyTag is written between day and state and read back in the same slot. Dropping it
        // from only one side would shift state and score into the wrong fields.
        dest.writeInt(this.isMoneyTag);
        dest.writeInt(this.state);
        dest.writeInt(this.scoreObtain);
    }

    public SignInInfo() {
    }

    public SignInInfo(Parcel in) {
        this.day = in.readString();
        this.isMoneyTag = in.readInt();
        this.state = in.readInt();
        this.scoreObtain = in.readInt();
    }

    public static final Parcelable.Creator<SignInInfo> CREATOR = new Parcelable.Creator<SignInInfo>() {
        @Override
        public SignInInfo createFromParcel(Parcel source) {
            return new SignInInfo(source);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }
    };
}
