/*
 * Holds one item in the points store. Gson fills its fields, with remaining_time going into
 * originEndTime as seconds left. endTime is a separate value set through setEndTime. The Parcel
 * constructor and writeToParcel carry every field except endTime, in one shared order, so an
 * unparcelled copy has endTime 0 until it is set again.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 积分商品信息
 */
public class IntegralGoodsInfo implements Parcelable {
    public static final Creator<IntegralGoodsInfo> CREATOR = new Creator<IntegralGoodsInfo>() {
        @Override
        public IntegralGoodsInfo createFromParcel(Parcel in) {
            return new IntegralGoodsInfo(in);
        }

        @Override
        public IntegralGoodsInfo[] newArray(int size) {
            return new IntegralGoodsInfo[size];
        }
    };
    @SerializedName("id")
    private int id; //id
    @SerializedName("type")
    private int type; //礼品类型
    @SerializedName("title")
    private String title; //礼品名
    @SerializedName("imgurl")
    private String imgurl; //封面
    /**
     * Stored as long, so large point costs cannot overflow an int.
     */
    @SerializedName("cost")
    private long cost; //消耗积分
    @SerializedName("desclist")
    private String descList; //说明简介
    @SerializedName("remark")
    private String remark; //详细说明
    @SerializedName("status")
    private int status; //兑换状态
    @SerializedName("statustxt")
    private String statusTxt; //状态信息
    @SerializedName("remaining_time")
    private long originEndTime; //剩余秒数

    private long endTime; //兑换截止时间

    /**
     * Face value and limit are kept as the server's text, not parsed numbers.
     */
    @SerializedName("money")
    private String money; //面值

    @SerializedName("limit_money")
    private String limitMoney; //限额

    public IntegralGoodsInfo() {
    }

    /**
     * Mirrors writeToParcel's sequence field for field. endTime is neither read nor written, so it
     * stays 0 here.
     */
    public IntegralGoodsInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        imgurl = in.readString();
        cost = in.readLong();
        descList = in.readString();
        remark = in.readString();
        status = in.readInt();
        statusTxt = in.readString();
        originEndTime = in.readLong();
        money = in.readString();
        limitMoney = in.readString();
     }

    public long getCost() {
        return cost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescList() {
        return descList;
    }

    /**
     * Returns 0 until setEndTime has been called on this instance, including after unparcelling.
     */
    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getMoney() {
        return money;
    }

    public long getOriginEndTime() {
        return originEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The only way endTime changes. It must be called again on any copy rebuilt from a Parcel.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(imgurl);
        dest.writeLong(cost);
        dest.writeString(descList);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeString(statusTxt);
        // The raw seconds count is parceled; the derived endTime is not.
        dest.writeLong(originEndTime);
        dest.writeString(money);
        dest.writeString(limitMoney);
    }
}
