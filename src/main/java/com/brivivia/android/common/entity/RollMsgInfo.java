/*
 * Holds one scrolling message: an icon string, a title and the jump data to follow. It is filled
 * from JSON or through the setters, and it is carried as a Parcelable. The writer and the Parcel
 * constructor share the order icon, title, jump data.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 版本描述：滚动信息
 * <p>
 */

public class RollMsgInfo implements Parcelable {
    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 跳转信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;

    /**
     * The setters let code build a message without JSON. Nothing checks for null, so a null icon
     * or title is stored and parceled as null.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJumpData(JumpInfo jumpData) {
        this.jumpData = jumpData;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // JumpInfo is written with its own parcel encoding. The Parcel constructor reads it with
        // JumpInfo's class loader so Android can find that class, and a null jumpData comes back
        // as null.
        dest.writeParcelable(this.jumpData, flags);
    }

    public RollMsgInfo() {
    }

    public RollMsgInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RollMsgInfo> CREATOR = new Parcelable.Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel source) {
            return new RollMsgInfo(source);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

}
