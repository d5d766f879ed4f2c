/*
 * Represents one option of a select-type form field, with its submitted value, display title, icon
 * and a recent flag. Instances arrive inside IssueConfigInfo's option list, filled by Gson, and
 * are parcelled as elements of that list's typed list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 工单选择数据
 */

public class IssueSelectInfo implements Parcelable {

    /**
     * 选择值
     */
    @SerializedName("val")
    private String val;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 是否最近登录游戏
     */
    @SerializedName("recent")
    private boolean recent;

    public IssueSelectInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getVal() {
        return val;
    }

    public boolean getRecent() {
        return recent;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(val);
        out.writeString(title);
        out.writeString(icon);
        // The recent flag is stored as one byte, 1 or 0, and read back as true for any nonzero
        // byte.
        out.writeByte((byte) (recent ? 1 : 0));
    }

    public static final Parcelable.Creator<IssueSelectInfo> CREATOR = new Parcelable.Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel in) {
            return new IssueSelectInfo(in);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };

    /**
     * Called through CREATOR, including once per element when IssueConfigInfo reads its option
     * list, so the order here must match writeToParcel.
     */
    public IssueSelectInfo(Parcel in) {
        val = in.readString();
        title = in.readString();
        icon = in.readString();
        recent = in.readByte() != 0;
    }
}
