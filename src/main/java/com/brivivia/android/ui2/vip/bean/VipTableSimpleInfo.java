/*
 * Holds a simple privilege table cell set (level, privilege and two extra strings). Gson fills it,
 * the setters let it be built by hand, and it parcels the four strings in the order they are
 * declared.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * VIP特权表格的简单数据项
 *
 */
public class VipTableSimpleInfo implements Parcelable {

    // 等级
    @SerializedName("level")
    private String level;

    // 权益
    @SerializedName("equity")
    private String equity;

    // 扩展字段1
    @SerializedName("ext1")
    private String ext1;

    // 扩展字段2
    @SerializedName("ext2")
    private String ext2;

    public VipTableSimpleInfo() {
    }


    /**
     * Reads level, equity, ext1 and ext2 in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        this.level = in.readString();
        this.equity = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.level);
        out.writeString(this.equity);
        out.writeString(this.ext1);
        out.writeString(this.ext2);
    }

    public String getEquity() {
        return equity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The setters let callers build rows without JSON; values are stored as given, including null.
     */
    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Delegates to readFromParcel so this constructor and CREATOR share one read path.
     */
    public VipTableSimpleInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipTableSimpleInfo> CREATOR = new Creator<VipTableSimpleInfo>() {
        @Override
        public VipTableSimpleInfo createFromParcel(Parcel source) {
            return new VipTableSimpleInfo(source);
        }

        @Override
        public VipTableSimpleInfo[] newArray(int size) {
            return new VipTableSimpleInfo[size];
        }
    };
}
