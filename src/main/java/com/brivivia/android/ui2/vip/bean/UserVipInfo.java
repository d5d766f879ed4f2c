/*
 * Holds the current user's VIP state as read from JSON by Gson, and passes it between Android
 * components as a Parcelable. The @SerializedName keys map JSON fields onto the private fields.
 * There are no setters, so values come only from Gson or from a parcel. writeToParcel and
 * readFromParcel must list the fields in the same order with the same types. A Parcel stores no
 * field names, so one mismatch shifts every read that follows. The nested active plan travels as a
 * VipGoodsItemInfo parcelable.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 用户和的vip信息，除了商品信息
public class UserVipInfo implements Parcelable {


    /**
     * Gives an empty instance in which every numeric field is 0 and every reference is null until
     * Gson or readFromParcel fills it.
     */
    public UserVipInfo() {
    }

    public UserVipInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Public, so an existing instance can be refilled from a parcel. The read order is int,
     * string, double, int, ten strings, then the parcelable, which mirrors writeToParcel. A new
     * field must be added at the same point in both methods.
     */
    public void readFromParcel(Parcel in) {
        status = in.readInt();
        expiretimeStr = in.readString();
        coin = in.readDouble();
        rewardState = in.readInt();
        title = in.readString();
        vipTag = in.readString();
        unopenTitle = in.readString();
        unopenDesc = in.readString();
        textStartColor = in.readString();
        textEndColor = in.readString();
        btnTextColor = in.readString();
        btnActiveTextColor = in.readString();
        vipBg = in.readString();
        vipIcon = in.readString();
        // The VipGoodsItemInfo class loader lets the parcel rebuild the nested type, and a null
        // written by writeParcelable reads back as null.
        goodsItemInfo = in.readParcelable(VipGoodsItemInfo.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances from a parcel. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Creator<UserVipInfo> CREATOR = new Creator<UserVipInfo>() {
        @Override
        public UserVipInfo createFromParcel(Parcel in) {
            return new UserVipInfo(in);
        }

        @Override
        public UserVipInfo[] newArray(int size) {
            return new UserVipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(expiretimeStr);
        dest.writeDouble(coin);
        dest.writeInt(rewardState);
        dest.writeString(title);
        dest.writeString(vipTag);
        dest.writeString(unopenTitle);
        dest.writeString(unopenDesc);
        dest.writeString(textStartColor);
        dest.writeString(textEndColor);
        dest.writeString(btnTextColor);
        dest.writeString(btnActiveTextColor);
        dest.writeString(vipBg);
        dest.writeString(vipIcon);
        dest.writeParcelable(goodsItemInfo, flags);
    }

    /**
     * 当前用户vipinfo
     */
    @SerializedName("active_vipinfo")
    private VipGoodsItemInfo goodsItemInfo;
    /**
     * 会员状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 会员过期时间
     */
    @SerializedName("vip_expire_time")
    private String expiretimeStr;
    /**
     * 每日领取的币数
     */
    @SerializedName("day_coin_num")
    private double coin;
    /**
     * 今日领取情况
     */
    @SerializedName("day_coin_status")
    private int rewardState;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * vip卡标签
     */
    @SerializedName("name")
    private String vipTag;
    /**
     * 未开通时的副标题
     */
    @SerializedName("unopen_title")
    private String unopenTitle;
    /**
     * 未开通时的描述
     */
    @SerializedName("unopen_desc")
    private String unopenDesc;

    /**
     * 开始颜色
     */
    @SerializedName("start_color")
    private String textStartColor;
    /**
     * 结束颜色
     */
    @SerializedName("end_color")
    private String textEndColor;
    /**
     * 按钮文字颜色
     */
    @SerializedName("font_color")
    private String btnTextColor;
    /**
     * 可点击的字体颜色
     */
    @SerializedName("active_font_color")
    private String btnActiveTextColor;
    /**
     * vip背景
     */
    @SerializedName("bgurl")
    private String vipBg;
    /**
     * vip头像/图标
     */
    @SerializedName("icon")
    private String vipIcon;

    public String getVipIcon() {
        return vipIcon;
    }

    public String getVipTag() {
        return vipTag;
    }

    public String getBtnActiveTextColor() {
        return btnActiveTextColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    /**
     * Returned as a double, so a fractional daily coin amount survives both the JSON read and the
     * parcel.
     */
    public double getCoin() {
        return coin;
    }

    public String getExpiretimeStr() {
        return expiretimeStr;
    }

    /**
     * Null when the JSON had no active_vipinfo object or when a null was parcelled.
     */
    public VipGoodsItemInfo getGoodsItemInfo() {
        return goodsItemInfo;
    }

    public int getRewardState() {
        return rewardState;
    }

    /**
     * Raw status code from the JSON; nothing in this class gives meaning to its values.
     */
    public int getStatus() {
        return status;
    }

    public String getTextEndColor() {
        return textEndColor;
    }

    /**
     * Colours are kept as raw strings, and parsing them is left to the caller.
     */
    public String getTextStartColor() {
        return textStartColor;
    }

    public String getTitle() {
        return title;
    }

    public String getUnopenDesc() {
        return unopenDesc;
    }

    public String getUnopenTitle() {
        return unopenTitle;
    }

    public String getVipBg() {
        return vipBg;
    }
}
