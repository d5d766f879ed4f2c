/*
 * Describes one coupon entry from JSON, with amounts, text, nested ShareInfo and AppInfo objects
 * and several int flags. parseList turns a JSON array into a list through a Gson TypeToken. The
 * Parcel constructor and writeToParcel carry twenty-five fields in one shared order, and ShareInfo
 * and AppInfo go through their own Parcelable code. Setters let callers replace the app info, the
 * received flag and the use-time text after parsing. Two methods format the amounts through
 * PackageUtils.formatNumber.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CouponInfo implements Parcelable {

    public static final int TYPE_PARTICULAR = 11;

    /**
     * Fields that start at -1 keep -1 when their key is missing from the JSON. Gson builds the
     * object through the no-arg constructor, which runs these initialisers. A missing key
     * therefore stays apart from a sent 0.
     */
    @SerializedName("is_received")
    private int isReceived = -1;
    @SerializedName("coupon")
    private String couponId;
    @SerializedName("quota")
    private double value;
    @SerializedName("quotalevel")
    private double limitValue;
    @SerializedName("use_cond")
    private String useCond;
    @SerializedName("content")
    private String content;
    @SerializedName("timestring")
    private String time;
    @SerializedName("utime_str")
    private String useTimeStr;
    @SerializedName("range")
    private String range;
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;
    @SerializedName("sharetag")
    private String shareTag;
    @SerializedName("coupontitle")
    private String couponTitle;
    @SerializedName("couponicon")
    private String couponIcon;
    @SerializedName("type")
    private String type;
    @SerializedName("app")
    private AppInfo appInfo;
    @SerializedName("end_receive")
    private String endReceive;   //到期时间
    @SerializedName("ruleid")
    private String ruleId;    //券发行规则id
    @SerializedName("issued_count")
    private int count;  //已发放数量
    @SerializedName("surplus_count")
    private int remainCount = -1;   //剩余数量
    @SerializedName("is_card_coupon")
    private int isCardCoupon = -1;    //是否是卡券
    @SerializedName("is_buy_card")
    private int isBbuyCard = -1;    //是否领取购买月卡与才可使用
    @SerializedName("receive_num")
    private int receiveNum = -1;   //每个用户领取次数
    @SerializedName("use_first")
    private int useFirst = -1;   //在支付中优先级
    @SerializedName("desc")
    private String desc;    //描述
    @SerializedName("title")
    private String title;    //用途描述

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<CouponInfo> element type at runtime, so
     * Gson builds CouponInfo objects rather than maps. A null JSON string gives null, and
     * malformed JSON throws.
     */
    public static List<CouponInfo> parseList(String json) {
        Type listType = new TypeToken<ArrayList<CouponInfo>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    /**
     * The read order mirrors writeToParcel. isReceived is read fourteenth, right after type, not
     * first as it is declared. Keep the two lists aligned whenever a field is added.
     */
    public CouponInfo(Parcel in) {
        couponId = in.readString();
        value = in.readDouble();
        limitValue = in.readDouble();
        useCond = in.readString();
        content = in.readString();
        time = in.readString();
        useTimeStr = in.readString();
        range = in.readString();
        // Each nested object is read with its own class's loader so its CREATOR can be found. A
        // null ShareInfo that was written reads back as null, so getShareInfo may return null.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        shareTag = in.readString();
        couponTitle = in.readString();
        couponIcon = in.readString();
        type = in.readString();
        isReceived = in.readInt();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        endReceive = in.readString();
        ruleId = in.readString();
        count = in.readInt();
        remainCount = in.readInt();
        isCardCoupon = in.readInt();
        isBbuyCard = in.readInt();
        receiveNum = in.readInt();
        useFirst = in.readInt();
        desc = in.readString();
        title = in.readString();
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRuleId() {
        return ruleId;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUseCond() {
        return useCond;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public double getValue() {
        return value;
    }

    /**
     * Returns value as text from PackageUtils.formatNumber. getValue gives the raw double for
     * arithmetic.
     */
    public String getFormattedValue() {
        return PackageUtils.formatNumber(value);
    }

    /**
     * These setters change the object after parsing. A copy made earlier through a Parcel does not
     * see the change unless the object is parceled again.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    /**
     * Must write in the same sequence the Parcel constructor reads. Position, not name, ties each
     * value to its field, and both nested objects receive the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(couponId);
        parcel.writeDouble(value);
        parcel.writeDouble(limitValue);
        parcel.writeString(useCond);
        parcel.writeString(content);
        parcel.writeString(time);
        parcel.writeString(useTimeStr);
        parcel.writeString(range);
        parcel.writeParcelable(shareInfo, flags);
        parcel.writeString(shareTag);
        parcel.writeString(couponTitle);
        parcel.writeString(couponIcon);
        parcel.writeString(type);
        parcel.writeInt(isReceived);
        parcel.writeParcelable(appInfo, flags);
        parcel.writeString(endReceive);
        parcel.writeString(ruleId);
        parcel.writeInt(count);
        parcel.writeInt(remainCount);
        parcel.writeInt(isCardCoupon);
        parcel.writeInt(isBbuyCard);
        parcel.writeInt(receiveNum);
        parcel.writeInt(useFirst);
        parcel.writeString(desc);
        parcel.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndReceive() {
        return endReceive;
    }

    public int getIsBbuyCard() {
        return isBbuyCard;
    }

    public int getIsCardCoupon() {
        return isCardCoupon;
    }

    public int getIsReceived() {
        return isReceived;
    }

    /**
     * limitValue has no raw getter, so this formatted text is its only accessor.
     */
    public String getFormattedLimitValue() {
        return PackageUtils.formatNumber(limitValue);
    }

    public String getRange() {
        return range;
    }

    public CouponInfo() {
    }
}
