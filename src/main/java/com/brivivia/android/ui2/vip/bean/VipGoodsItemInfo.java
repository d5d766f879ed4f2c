/*
 * Carries one VIP purchase option (ids, prices and their display texts, bonus points, duration,
 * status, flags and two nested lists) as filled by Gson from the JSON keys in the annotations. It
 * can also pass between Android components as a Parcelable. readFromParcel and writeToParcel must
 * handle the same fields in the same order, and the Parcel constructor and CREATOR both go through
 * readFromParcel. Only the selection flag and status can change after creation.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 拓展VIP充值/续费的营销项
 * 面额等
 *
 */
public class VipGoodsItemInfo implements Parcelable {

    // 填写VIP商品ID
    @SerializedName("id")
    private int id;

    // VIP商品名称
    @SerializedName("name")
    private String name;

    // VIP商品标题
    @SerializedName("title")
    private String title;

    // VIP商品价格
    @SerializedName("selling_price")
    private int price;

    // VIP商品价格文本
    @SerializedName("selling_price_text")
    private String priceText;

    // VIP商品原价
    @SerializedName("price")
    private int realPrice;

    // VIP商品原价文本
    @SerializedName("price_text")
    private String realPriceText;

    // VIP赠送积分
    @SerializedName("give_coin")
    private int giveCoin;

    // VIP每日赠送积分
    @SerializedName("day_coin")
    private int dayCoin;

    // 填写VIP赠送积分的文案提示
    @SerializedName("give_coin_text")
    private String giveCoinText;

    // VIP商品的其他提示
    @SerializedName("tips")
    private String tips;

    // 是否已选中
    @SerializedName("check")
    private boolean isSelected;

    // VIP商品的时长
    @SerializedName("days")
    private int days;

    // 商品状态
    @SerializedName("status")
    private int status = -1;

    // 是否是大额度收费
    @SerializedName("is_large")
    private int isLargePrice;

    // VIP过期时间
    @SerializedName("vip_expire_time")
    private String expiretimeStr;

    // 当天开通VIP即可返的数据项
    @SerializedName("legaldaylist")
    private List<VipOpenReturnImmediatelyInfo> vipOpenReturnImmediatelyInfos;
    // 充值item中，VIP等级的权益
    @SerializedName("privilege_list")
    private List<VipEquityItem> vipRightInfoList;

    /**
     * Gson uses this no-arg constructor when present, so field initializers run and status stays
     * -1 whenever the JSON has no "status" key.
     */
    public VipGoodsItemInfo() {
    }


    /**
     * Reads in exactly the order writeToParcel writes, which is not the declaration order (title
     * comes before name here). Reordering one read shifts every later value into the wrong field.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.name = in.readString();
        this.price = in.readInt();
        this.priceText = in.readString();
        this.realPrice = in.readInt();
        this.realPriceText = in.readString();
        this.giveCoin = in.readInt();
        this.giveCoinText = in.readString();
        this.dayCoin = in.readInt();
        this.tips = in.readString();
        // The boolean travels as one byte, written as 1 or 0 below; any nonzero byte reads back as
        // true.
        this.isSelected = in.readByte() != 0;
        this.days = in.readInt();
        this.status = in.readInt();
        this.isLargePrice = in.readInt();
        this.expiretimeStr = in.readString();
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a missing list stays null after a round trip rather than becoming empty.
        this.vipOpenReturnImmediatelyInfos = in.createTypedArrayList(VipOpenReturnImmediatelyInfo.CREATOR);
        this.vipRightInfoList = in.createTypedArrayList(VipEquityItem.CREATOR);
    }

    /**
     * Mirrors readFromParcel field by field; adding a field means adding it at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.title);
        out.writeString(this.name);
        out.writeInt(this.price);
        out.writeString(this.priceText);
        out.writeInt(this.realPrice);
        out.writeString(this.realPriceText);
        out.writeInt(this.giveCoin);
        out.writeString(this.giveCoinText);
        out.writeInt(this.dayCoin);
        out.writeString(this.tips);
        // Encodes isSelected as 1 or 0 to match the readByte() != 0 test when reading.
        out.writeByte((byte) (this.isSelected ? 1 : 0));
        out.writeInt(this.days);
        out.writeInt(this.status);
        out.writeInt(this.isLargePrice);
        out.writeString(this.expiretimeStr);
        out.writeTypedList(vipOpenReturnImmediatelyInfos);
        out.writeTypedList(vipRightInfoList);
    }

    /**
     * Selection is set locally as well as read from the "check" key, and it is written to the
     * parcel, so a parceled copy keeps the current choice.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDays() {
        return days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public int getIsLargePrice() {
        return isLargePrice;
    }


    public String getPriceText() {
        return priceText;
    }

    public int getRealPrice() {
        return realPrice;
    }


    public String getRealPriceText() {
        return realPriceText;
    }


    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Delegates to readFromParcel so CREATOR and any direct caller share one read path.
     */
    public VipGoodsItemInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Rebuilds items from a parcel, used when this class sits in a typed list such as the one in
     * VipHomeResp.
     */
    public static final Creator<VipGoodsItemInfo> CREATOR = new Creator<VipGoodsItemInfo>() {
        @Override
        public VipGoodsItemInfo createFromParcel(Parcel source) {
            return new VipGoodsItemInfo(source);
        }

        @Override
        public VipGoodsItemInfo[] newArray(int size) {
            return new VipGoodsItemInfo[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public List<VipOpenReturnImmediatelyInfo> getVipOpenReturnImmediatelyInfos() {
        return vipOpenReturnImmediatelyInfos;
    }

    public List<VipEquityItem> getVipRightInfoList() {
        return vipRightInfoList;
    }
}
