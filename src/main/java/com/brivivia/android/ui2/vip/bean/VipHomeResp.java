/*
 * Holds the VIP home screen data: the user's VIP info, the rule text, a custom coin name, the list
 * of purchase options and a table given as header cells plus rows. Gson fills it from JSON, and it
 * can be parceled as one object with its nested Parcelables. The nested lists are rebuilt through
 * each element type's CREATOR, so every element class must keep its own read and write order in
 * step.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充值的返回信息
 *
 */
public class VipHomeResp implements Parcelable {

    /**
     * Two groups of state codes reuse the same values: 1 means both reward not received and VIP
     * not opened, and 2 means both reward received and VIP opened, so a value only makes sense
     * within its own group.
     */
    public static final int STATE_REWARD_UNRECEIVER = 1; // vip赠送的积分还没有领取

    public static final int STATE_REWARD_RECEIVERED = 2;// vip赠送的积分已经领取

    public static final int STATE_VIP_EXPIRE = 3; // vip过期了

    public static final int STATE_VIP_OPEN = 2;// vip已开通

    public static final int STATE_VIP_UNOPEN = 1;// vip未开通

    // 用户的VIP信息
    @SerializedName("uservipinfo")
    private UserVipInfo userVipInfo;

    // VIP规则说明
    @SerializedName("vip_rule")
    private String equityDesc;

    // 自定义的代金券等名称
    @SerializedName("coinname")
    private String coinName;

    // VIP营销商品列表数据
    @SerializedName("viplist")
    private List<VipGoodsItemInfo> vipGoodsItemInfoList;

    // VIP表格数据头数据
    @SerializedName("tabletitle")
    private List<VipTableTitleInfo> tableHeadList;

    // VIP表格数据内容
    @SerializedName("tablelist")
    private List<VipTableItemInfo> tableList;

    public VipHomeResp() {
    }


    /**
     * The read order is equityDesc, userVipInfo, coinName and then the three lists, which matches
     * writeToParcel; the order of the list reads matters because each list is read with its own
     * element type.
     */
    public void readFromParcel(Parcel in) {
        this.equityDesc = in.readString();
        // The UserVipInfo class loader is passed so the platform can resolve the class name that
        // writeParcelable stored; a null userVipInfo written there reads back as null.
        this.userVipInfo = in.readParcelable(UserVipInfo.class.getClassLoader());
        this.coinName = in.readString();
        this.vipGoodsItemInfoList = in.createTypedArrayList(VipGoodsItemInfo.CREATOR);
        this.tableHeadList = in.createTypedArrayList(VipTableTitleInfo.CREATOR);
        this.tableList = in.createTypedArrayList(VipTableItemInfo.CREATOR);
    }

    /**
     * Writes in the same order that readFromParcel reads, with flags passed on to the nested
     * UserVipInfo.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.equityDesc);
        out.writeParcelable(this.userVipInfo, flags);
        out.writeString(this.coinName);
        out.writeTypedList(this.vipGoodsItemInfoList);
        out.writeTypedList(this.tableHeadList);
        out.writeTypedList(this.tableList);
    }

    public String getCoinName() {
        return coinName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEquityDesc() {
        return equityDesc;
    }

    public List<VipTableTitleInfo> getTableHeadList() {
        return tableHeadList;
    }

    public List<VipTableItemInfo> getTableList() {
        return tableList;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public List<VipGoodsItemInfo> getVipGoodsItemInfoList() {
        return vipGoodsItemInfoList;
    }

    public VipHomeResp(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipHomeResp> CREATOR = new Creator<VipHomeResp>() {
        @Override
        public VipHomeResp createFromParcel(Parcel source) {
            return new VipHomeResp(source);
        }

        @Override
        public VipHomeResp[] newArray(int size) {
            return new VipHomeResp[size];
        }
    };
}
