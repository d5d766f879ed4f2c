/*
 * Holds one extra item shown inside a purchase option (an icon reference, a title and a
 * description), filled by Gson. VipGoodsItemInfo parcels a list of these through this CREATOR, so
 * the three strings here must be read in the order they are written.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 充值界面下，每个充值Item中的当天赠送的项
 *
 */
public class VipOpenReturnImmediatelyInfo implements Parcelable {

    // 图标
    @SerializedName("icon")
    private String icon;

    // 标题
    @SerializedName("title")
    private String title;

    // 描述
    @SerializedName("desc")
    private String desc;

    public VipOpenReturnImmediatelyInfo() {
    }


    /**
     * Reads icon, title and description in the same order writeToParcel writes them; all three are
     * strings, so a mismatch would swap text without any error.
     */
    public void readFromParcel(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.icon);
        out.writeString(this.title);
        out.writeString(this.desc);
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public VipOpenReturnImmediatelyInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Used by VipGoodsItemInfo.createTypedArrayList to rebuild each element of its list.
     */
    public static final Creator<VipOpenReturnImmediatelyInfo> CREATOR = new Creator<VipOpenReturnImmediatelyInfo>() {
        @Override
        public VipOpenReturnImmediatelyInfo createFromParcel(Parcel source) {
            return new VipOpenReturnImmediatelyInfo(source);
        }

        @Override
        public VipOpenReturnImmediatelyInfo[] newArray(int size) {
            return new VipOpenReturnImmediatelyInfo[size];
        }
    };
}
