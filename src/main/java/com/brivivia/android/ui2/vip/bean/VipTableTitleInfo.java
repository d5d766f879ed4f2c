/*
 * Describes one column header of the VIP table: value is the text shown and field names the
 * column. The field strings line up with the keys handled in VipTableItemInfo.getFieldValue, so a
 * header can pick each row's cell. It parcels field and then value.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * vip表格的头部
 */
public class VipTableTitleInfo implements Parcelable {

    // 表格的值
    @SerializedName("value")
    private String value;

    // 表格和表格项的数据关联字段 （重要：该字段和表格的item的数据字段一致）
    @SerializedName("field")
    private String field;

    public VipTableTitleInfo() {
    }

    /**
     * Reads field before value, which is the reverse of the declaration order but matches
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.field = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.field);
        out.writeString(this.value);
    }

    /**
     * Pass this to VipTableItemInfo.getFieldValue; a key it does not handle gives "Invalid field".
     */
    public String getField() {
        return field;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    public VipTableTitleInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipTableTitleInfo> CREATOR = new Creator<VipTableTitleInfo>() {
        @Override
        public VipTableTitleInfo createFromParcel(Parcel source) {
            return new VipTableTitleInfo(source);
        }

        @Override
        public VipTableTitleInfo[] newArray(int size) {
            return new VipTableTitleInfo[size];
        }
    };
}
