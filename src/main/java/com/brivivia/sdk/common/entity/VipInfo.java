/*
 * Bundles the data for a VIP page: QQ texts and link, intro and level texts, a list of purchasable
 * options, coin and sign-in icons with their text arrays, pricing, package and rebate text, and a
 * list of privileges. fromJson lets Gson build the whole tree, including the nested VipOptionInfo
 * and VipPrivilegeInfo lists. writeToParcel and the Parcel constructor carry it across components
 * field by field. The two nested lists go through each element type's own CREATOR, so those
 * classes must keep their own write and read orders in step too.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfo implements Parcelable {
    @SerializedName("qqtitle")
    private String qqTitle;
    @SerializedName("qqvip")
    private String qqVip;
    @SerializedName("qqvipurl")
    private String qqVipChatUrl;
    @SerializedName("qqviptip")
    private String qqVipTip;
    /**
     * Starts as an empty string, and Gson keeps that when the key is missing. An explicit JSON
     * null, or a null read from a Parcel, replaces it with null.
     */
    @SerializedName("qqviptip2")
    private String qqVipTip2 = "";
    @SerializedName("introtitle")
    private String introTitle;
    @SerializedName("introcontent")
    private String introContent;
    /**
     * Filled from the "leveldescription" JSON key and returned by getIntroContent2.
     */
    @SerializedName("leveldescription")
    private String introContent2 = "";
    @SerializedName("leveltitle")
    private String levelTitle = "";
    @SerializedName("levelcontent")
    private String levelContent = "";
    /**
     * Null when the JSON has no "viplist"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("viplist")
    private List<VipOptionInfo> vipOptionInfos;
    @SerializedName("welfaretitle")
    private String welfareTitle = "";
    @SerializedName("coinicon")
    private String coinIcon;
    @SerializedName("signinicon")
    private String signinIcon;
    @SerializedName("coincontent")
    private String[] coinContent;
    @SerializedName("signincontent")
    private String[] signInContent;
    /**
     * vip列表标题
     */
    @SerializedName("viplisttitle")
    private String vipListTitle;
    /**
     * vip过期tips
     */
    @SerializedName("vip_expire_warn")
    private String vipExpireWarn;

    /**
     * 积分累加
     */
    @SerializedName("additionscoretotal")
    private String additionScoreTotal;
    /**
     * VIP价格
     */
    @SerializedName("price")
    private String price;
    /**
     * 开卡类型
     */
    @SerializedName("opentype")
    private int openType;
    /**
     * VIP会员套餐
     */
    @SerializedName("vippackage")
    private String vipPackage;
    /**
     * VIP会员返利
     */
    @SerializedName("vipreturn")
    private String vipReturn;
    /**
     * vip icon
     */
    @SerializedName("vipicon")
    private String vipIcon;
    /**
     * vip特权
     */
    @SerializedName("vipprivilege")
    private List<VipPrivilegeInfo> vipPrivilegeInfos;

    public VipInfo() {
    }

    /**
     * Reads 25 values in exactly the order writeToParcel writes them. The typed lists and string
     * arrays each carry their own length prefix, so a null list or array is restored as null
     * rather than as empty.
     */
    public VipInfo(Parcel in) {
        qqTitle = in.readString();
        qqVip = in.readString();
        qqVipChatUrl = in.readString();
        qqVipTip = in.readString();
        qqVipTip2 = in.readString();
        introTitle = in.readString();
        introContent = in.readString();
        introContent2 = in.readString();
        levelTitle = in.readString();
        levelContent = in.readString();
        // Hands each element to VipOptionInfo.CREATOR, which reads it through that class's Parcel
        // constructor.
        vipOptionInfos = in.createTypedArrayList(VipOptionInfo.CREATOR);
        welfareTitle = in.readString();
        coinIcon = in.readString();
        signinIcon = in.readString();
        coinContent = in.createStringArray();
        signInContent = in.createStringArray();
        vipListTitle = in.readString();
        vipExpireWarn = in.readString();
        additionScoreTotal = in.readString();
        price = in.readString();
        openType = in.readInt();
        vipPackage = in.readString();
        vipReturn = in.readString();
        vipIcon = in.readString();
        vipPrivilegeInfos = in.createTypedArrayList(VipPrivilegeInfo.CREATOR);
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    /**
     * Builds a fresh Gson on each call. Absent keys leave the nested lists null and the strings at
     * their declared defaults, and malformed JSON makes Gson throw.
     */
    public static VipInfo fromJson(String json) {
        return new Gson().fromJson(json, VipInfo.class);
    }

    public String getAdditionScoreTotal() {
        return additionScoreTotal;
    }

    public String getIntroContent2() {
        return introContent2;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public int getOpenType() {
        return openType;
    }

    public String getPrice() {
        return price;
    }

    public String getVipExpireWarn() {
        return vipExpireWarn;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public List<VipOptionInfo> getVipOptionInfos() {
        return vipOptionInfos;
    }

    public String getVipPackage() {
        return vipPackage;
    }

    public List<VipPrivilegeInfo> getVipPrivilegeInfos() {
        return vipPrivilegeInfos;
    }

    public String getVipReturn() {
        return vipReturn;
    }

    public String getWelfareTitle() {
        return welfareTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qqTitle);
        dest.writeString(qqVip);
        dest.writeString(qqVipChatUrl);
        dest.writeString(qqVipTip);
        dest.writeString(qqVipTip2);
        dest.writeString(introTitle);
        dest.writeString(introContent);
        dest.writeString(introContent2);
        dest.writeString(levelTitle);
        dest.writeString(levelContent);
        // writeTypedList writes the list size and then each element through its writeToParcel,
        // matching createTypedArrayList in the constructor.
        dest.writeTypedList(vipOptionInfos);
        dest.writeString(welfareTitle);
        dest.writeString(coinIcon);
        dest.writeString(signinIcon);
        dest.writeStringArray(coinContent);
        dest.writeStringArray(signInContent);
        dest.writeString(vipListTitle);
        dest.writeString(vipExpireWarn);
        dest.writeString(additionScoreTotal);
        dest.writeString(price);
        // openType is the only int in the layout, and it sits between price and vipPackage on both
        // sides.
        dest.writeInt(openType);
        dest.writeString(vipPackage);
        dest.writeString(vipReturn);
        dest.writeString(vipIcon);
        dest.writeTypedList(vipPrivilegeInfos);
    }
}
