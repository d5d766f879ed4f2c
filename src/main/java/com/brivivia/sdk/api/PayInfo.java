/*
 * Holds the details of one payment order (amount, unit, server, role, product, order ids, coupon,
 * subsidy flag and extra data) and can be passed between Android components as a Parcelable. The
 * amount is kept as an integer in a chosen unit, and getRealMoney converts it to fen and caches
 * the result in realMoney. getMoneyYuan and getMoneyText both read through getRealMoney.
 * writeToParcel and the Parcel constructor must handle the fields in the same order for the copy
 * to match the original.
 */
package com.brivivia.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.utils.PackageUtils;

public class PayInfo implements Parcelable {
    private int money;
    /**
     * Holds the last result of getRealMoney and is refreshed only when that method runs. The value
     * written to a parcel is therefore whatever was last computed, or 0.0 if the method was never
     * called.
     */
    private double realMoney;
    /**
     * Defaults to FEN, so money is read as fen unless the unit changes. It can become null after
     * reading a parcel that stored -1.
     */
    private MoneyUnit mMoneyUnit = MoneyUnit.FEN;
    /** 广告金额 */
    private int adMoney;
    /** 购买数量 */
    private int buyNum;

    /**
     * The string fields start empty rather than null, so getters on a freshly built instance
     * return "".
     */
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String orderId = "";
    private String productId = "";
    private String productName = "";
    private String serverPayData = "";

    /** 领取代金券id */
    private String coupon = "";
    /** SDK商品ID */
    private String goodsId = "";
    /** 商家订单编号 **/
    private String altId = "";
    /** 商家游戏ID **/
    private String altAppId = "";
    /** 是否使用津贴支付 **/
    private int isUseSubsidy;
    /** 扩展信息 **/
    private String ext = "";

    public PayInfo() {
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * 设置广告金额
     */
    public void setAdMoney(int adMoney) {
        this.adMoney = adMoney;
    }

    /** 商家游戏ID **/
    public void setAltAppId(String altAppId) {
        this.altAppId = altAppId;
    }

    /** 商家订单编号 **/
    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * 领取代金券id
     */
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * 扩充信息
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * 设置SDK商品ID
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否使用津贴支付
     */
    public void setIsUseSubsidy(int isUseSubsidy) {
        this.isUseSubsidy = isUseSubsidy;
    }

    /**
     * 设置充值金额
     */
    public void setMoney(int money) {
        // The value is read in the current mMoneyUnit. realMoney stays stale until getRealMoney is
        // called.
        this.money = money;
    }

    /**
     * 获取广告金额
     */
    public int getAdMoney() {
        return adMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 商家游戏ID **/
    public String getAltAppId() {
        return altAppId;
    }

    /** 商家订单编号 **/
    public String getAltId() {
        return altId;
    }

    /**
     * 获取金额，单位：元
     */
    public double getMoneyYuan() {
        // Going through getRealMoney also refreshes the cached realMoney before the conversion to
        // yuan.
        return PackageUtils.fenToYuan(getRealMoney());
    }

    public String getCoupon() {
        return coupon;
    }

    /**
     * 自定义扩展信息
     */
    public String getExt() {
        return ext;
    }

    /**
     * 获取SDK商品ID
     */
    public String getGoodsId() {
        return goodsId;
    }

    /**
     * 是否使用津贴支付
     */
    public int getIsUseSubsidy() {
        return isUseSubsidy;
    }

    public String getMoneyText() {
        // Formats the fen amount from getRealMoney, which also updates the cached value.
        return PackageUtils.formatMoney(getRealMoney());
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    /**
     * 按金额单位换算为分
     */
    public double getRealMoney() {
        // Example: with FEN and money 1999, realMoney becomes 1999.0. If the unit is null, no
        // branch runs and the previous realMoney is returned unchanged.
        if (mMoneyUnit == MoneyUnit.FEN) {
            realMoney = money;
        } else if (mMoneyUnit == MoneyUnit.LI) {
            realMoney = PackageUtils.liToFen(money);
        } else if (mMoneyUnit == MoneyUnit.YUAN) {
            realMoney = PackageUtils.yuanToFen(money);
        }
        return realMoney;
    }

    /**
     * The ordinal of each constant is written to the parcel, so reordering the constants changes
     * how stored values are read back.
     */
    public enum MoneyUnit {
        YUAN, FEN, LI
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the fields in exactly
        // this sequence, and any mismatch shifts every later field.
        dest.writeInt(this.money);
        dest.writeDouble(this.realMoney);
        // A null unit is written as -1 because an ordinal is never negative.
        dest.writeInt(this.mMoneyUnit == null ? -1 : this.mMoneyUnit.ordinal());
        dest.writeInt(this.adMoney);
        dest.writeInt(this.buyNum);
        dest.writeString(this.serverId);
        dest.writeString(this.serverName);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.roleLevel);
        dest.writeString(this.orderId);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.serverPayData);
        dest.writeString(this.coupon);
        dest.writeString(this.goodsId);
        dest.writeString(this.altId);
        dest.writeString(this.altAppId);
        dest.writeInt(this.isUseSubsidy);
        dest.writeString(this.ext);
    }

    /**
     * Rebuilds an instance by reading the fields in the same order that writeToParcel wrote them.
     */
    public PayInfo(Parcel in) {
        this.money = in.readInt();
        this.realMoney = in.readDouble();
        int tmpMMoneyUnit = in.readInt();
        // Maps the stored ordinal back through values(), turning -1 back into null.
        this.mMoneyUnit = tmpMMoneyUnit == -1 ? null : MoneyUnit.values()[tmpMMoneyUnit];
        this.adMoney = in.readInt();
        this.buyNum = in.readInt();
        this.serverId = in.readString();
        this.serverName = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.roleLevel = in.readString();
        this.orderId = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.serverPayData = in.readString();
        this.coupon = in.readString();
        this.goodsId = in.readString();
        this.altId = in.readString();
        this.altAppId = in.readString();
        this.isUseSubsidy = in.readInt();
        this.ext = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild PayInfo objects from parcels.
     */
    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            // The array elements start as null, and the framework fills them in.
            return new PayInfo[size];
        }
    };
}
