/*
 * Describes one prize entry in a lottery: position index, type, title, icon, and quota, quota
 * level, score, tip and remark strings, all filled by Gson from the annotated JSON keys. quota and
 * score are kept as strings, not numbers. The nine values travel through a Parcel in one fixed
 * order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 奖项信息
 */

public class LotteryItemInfo implements Parcelable {

    /**
     * 奖品索引位置
     */
    @SerializedName("index")
    private int index;

    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * 名称
     */
    @SerializedName("title")
    private String title;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 限量个数
     */
    @SerializedName("quota")
    private String quota;

    @SerializedName("quotalevel")
    private String quotalevel;

    /**
     * 积分数
     */
    @SerializedName("score")
    private String score;

    /**
     * 提示
     */
    @SerializedName("tip")
    private String tip;

    /**
     * 备注
     */
    @SerializedName("remark")
    private String remark;

    /**
     * Gson builds instances through this constructor. index and type stay 0 and the strings stay
     * null when their keys are absent.
     */
    public LotteryItemInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints first and then the seven strings. The Parcel constructor must read them
     * back in this exact sequence.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(index);
        out.writeInt(type);
        out.writeString(title);
        out.writeString(icon);
        out.writeString(quota);
        out.writeString(quotalevel);
        out.writeString(score);
        out.writeString(tip);
        out.writeString(remark);
    }

    public static final Parcelable.Creator<LotteryItemInfo> CREATOR = new Parcelable.Creator<LotteryItemInfo>() {
        @Override
        public LotteryItemInfo createFromParcel(Parcel in) {
            return new LotteryItemInfo(in);
        }

        @Override
        public LotteryItemInfo[] newArray(int size) {
            return new LotteryItemInfo[size];
        }
    };

    /**
     * Reads the fields in writeToParcel's order. Reading a string where an int was written would
     * misalign every later field.
     */
    public LotteryItemInfo(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        title = in.readString();
        icon = in.readString();
        quota = in.readString();
        quotalevel = in.readString();
        score = in.readString();
        tip = in.readString();
        remark = in.readString();
    }
}
