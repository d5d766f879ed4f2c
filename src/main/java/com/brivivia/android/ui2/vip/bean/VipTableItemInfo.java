/*
 * Holds one row of the VIP comparison table, with every cell kept as a string from the server.
 * getFieldValue lets a caller pick a cell by its JSON key, the same keys the Gson annotations use,
 * so a header's field name can choose the value to show. The row can be parceled; twelve strings
 * are written and read in one shared order that is not the declaration order.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * vip表格的数据项
 */
public class VipTableItemInfo implements Parcelable {

    // 天数
    @SerializedName("days")
    private String days;

    // 赠送积分
    @SerializedName("give_coin")
    private String giveCoin;

    // 每日赠送
    @SerializedName("day_coin")
    private String dayCoin;

    // 比例
    @SerializedName("ratio")
    private String ratio;

    // 签到返利倍率
    @SerializedName("sign_rate")
    private String signRate;

    // 交易折扣
    @SerializedName("trade_rate")
    private String tradeRate;

    // 代金券总额
    @SerializedName("coin_total")
    private String coinTotal;

    // VIP标识
    @SerializedName("viplogo_award")
    private String vipLogoAward;

    // 次数
    @SerializedName("act_times")
    private String actTime;

    // VIP云挂机
    @SerializedName("cloudhook_day")
    private String cloudHookDay;

    // 高级攻略指引
    @SerializedName("support_gameguide")
    private String supportGameGuide;

    // 该展示项的标题
    @SerializedName("title")
    private String title;


    public VipTableItemInfo() {
    }


    /**
     * The order is title, days, giveCoin, dayCoin, signRate, tradeRate, cloudHookDay, actTime,
     * supportGameGuide, ratio, vipLogoAward and coinTotal, matching writeToParcel; because all are
     * strings, a mismatch goes unnoticed and only shows as swapped cells.
     */
    public void readFromParcel(Parcel in) {
        this.title = in.readString();
        this.days = in.readString();
        this.giveCoin = in.readString();
        this.dayCoin = in.readString();
        this.signRate = in.readString();
        this.tradeRate = in.readString();
        this.cloudHookDay = in.readString();
        this.actTime = in.readString();
        this.supportGameGuide = in.readString();
        this.ratio = in.readString();
        this.vipLogoAward = in.readString();
        this.coinTotal = in.readString();
    }

    /**
     * 通过字段名获取对应的值
     **/
    public String getFieldValue(String field) {

        // TextUtils.isEmpty is true for both null and "", so neither reaches the switch; a switch
        // on a null String would throw NullPointerException.
        if (TextUtils.isEmpty(field)) {
            return "Invalid field";
        }
        // Each case returns the raw field, so a key that is known but missing from the JSON gives
        // null, not "Invalid field".
        String value;
        // Matching is exact and case-sensitive against the annotation keys: "sign_rate" returns
        // getSignRate(), while "signRate" or "Sign_rate" falls to default.
        switch (field) {
            case "title":
                value = getTitle();
                break;
            case "days":
                value = getDays();
                break;
            case "give_coin":
                value = getGiveCoin();
                break;
            case "day_coin":
                value = getDayCoin();
                break;
            case "ratio":
                value = getRatio();
                break;
            case "sign_rate":
                value = getSignRate();
                break;
            case "trade_rate":
                value = getTradeRate();
                break;
            case "coin_total":
                value = getCoinTotal();
                break;
            case "viplogo_award":
                value = getVipLogoAward();
                break;
            case "act_times":
                value = getActTime();
                break;
            case "cloudhook_day":
                value = getCloudHookDay();
                break;
            case "support_gameguide":
                value = getSupportGameGuide();
                break;
            // Unknown keys return the same text as an empty key, so callers cannot tell the two
            // apart.
            default:
                value = "Invalid field";
        }
        return value;
    }

    /**
     * Must list the fields in the same order as readFromParcel; a new column needs a line here,
     * one in readFromParcel and a case in getFieldValue.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.days);
        out.writeString(this.giveCoin);
        out.writeString(this.dayCoin);
        out.writeString(this.signRate);
        out.writeString(this.tradeRate);
        out.writeString(this.cloudHookDay);
        out.writeString(this.actTime);
        out.writeString(this.supportGameGuide);
        out.writeString(this.ratio);
        out.writeString(this.vipLogoAward);
        out.writeString(this.coinTotal);
    }

    public String getActTime() {
        return actTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCloudHookDay() {
        return cloudHookDay;
    }

    public String getCoinTotal() {
        return coinTotal;
    }

    public String getDayCoin() {
        return dayCoin;
    }

    public String getDays() {
        return days;
    }

    public String getGiveCoin() {
        return giveCoin;
    }

    public String getRatio() {
        return ratio;
    }

    public String getSignRate() {
        return signRate;
    }

    public String getSupportGameGuide() {
        return supportGameGuide;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeRate() {
        return tradeRate;
    }

    public String getVipLogoAward() {
        return vipLogoAward;
    }

    public VipTableItemInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipTableItemInfo> CREATOR = new Creator<VipTableItemInfo>() {
        @Override
        public VipTableItemInfo createFromParcel(Parcel source) {
            return new VipTableItemInfo(source);
        }

        @Override
        public VipTableItemInfo[] newArray(int size) {
            return new VipTableItemInfo[size];
        }
    };
}
