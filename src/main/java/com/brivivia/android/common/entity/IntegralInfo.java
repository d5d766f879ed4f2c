/*
 * Holds one entry in a user's points history: time, points and operation type. All three are kept
 * as strings straight from JSON, so any numeric or date handling has to parse them first. It is
 * parceled as three strings in the order dateTime, score, operateType.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户积分对象
 */
public class IntegralInfo implements Parcelable {
    public static final Creator<IntegralInfo> CREATOR = new Creator<IntegralInfo>() {
        @Override
        public IntegralInfo createFromParcel(Parcel in) {
            return new IntegralInfo(in);
        }

        @Override
        public IntegralInfo[] newArray(int size) {
            return new IntegralInfo[size];
        }
    };
    @SerializedName("datetime")
    private String dateTime; //时间
    /**
     * Held as text, so getScore returns the JSON value unchanged; arithmetic needs parsing first.
     */
    @SerializedName("score")
    private String score;    //积分数
    @SerializedName("operatetype")
    private String operateType; //操作类型

    public IntegralInfo() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    public IntegralInfo(Parcel in) {
        dateTime = in.readString();
        score = in.readString();
        operateType = in.readString();
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getScore() {
        return score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateTime);
        dest.writeString(score);
        dest.writeString(operateType);
    }
}
