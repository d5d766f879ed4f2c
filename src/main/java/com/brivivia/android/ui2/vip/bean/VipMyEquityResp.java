/*
 * Holds the "my VIP privileges" data: the user's VIP info, the rule text and a list of privilege
 * items, all filled by Gson from the annotated keys. It parcels these three values in a fixed
 * order, so readFromParcel and writeToParcel must change together.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的VIP特权的返回数据
 *
 */
public class VipMyEquityResp implements Parcelable {

    // 用户的VIP信息
    @SerializedName("uservipinfo")
    private UserVipInfo userVipInfo;

    // VIP规则说明
    @SerializedName("vip_rule")
    private String equityDesc;

    // VIP权益列表
    @SerializedName("privilege_list")
    private List<VipEquityItem> vipRightInfoList;

    public VipMyEquityResp() {
    }


    /**
     * Reads the rule text first, then the nested user info, then the list, which is the order
     * writeToParcel uses.
     */
    public void readFromParcel(Parcel in) {
        this.equityDesc = in.readString();
        // The class loader lets the platform find UserVipInfo by the name stored in the parcel.
        this.userVipInfo = in.readParcelable(UserVipInfo.class.getClassLoader());

        this.vipRightInfoList = in.createTypedArrayList(VipEquityItem.CREATOR);
    }

    /**
     * A null privilege list is written as -1 and read back as null, not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.equityDesc);
        out.writeParcelable(this.userVipInfo, flags);

        out.writeTypedList(this.vipRightInfoList);
    }

    public String getEquityDesc() {
        return equityDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public List<VipEquityItem> getVipRightInfoList() {
        return vipRightInfoList;
    }

    public VipMyEquityResp(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipMyEquityResp> CREATOR = new Creator<VipMyEquityResp>() {
        @Override
        public VipMyEquityResp createFromParcel(Parcel source) {
            return new VipMyEquityResp(source);
        }

        @Override
        public VipMyEquityResp[] newArray(int size) {
            return new VipMyEquityResp[size];
        }
    };
}
