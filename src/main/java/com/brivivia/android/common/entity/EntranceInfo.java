/*
 * Describes an entry point: icon, title, a 0/1 visibility flag, a description and a jump target.
 * It is filled by Gson or from a Parcel. Getters expose only the icon, the title and the jump
 * target. isShow and desc are carried through parcelling but cannot be read from outside.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 入口Bean
 */

public class EntranceInfo implements Parcelable {

    public EntranceInfo() {

    }

    /**
     * The JumpInfo comes last in both directions and may be null; readParcelable uses JumpInfo's
     * class loader to find its class.
     */
    public EntranceInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        isShow = in.readInt();
        desc = in.readString();
        actobj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<EntranceInfo> CREATOR = new Creator<EntranceInfo>() {
        @Override
        public EntranceInfo createFromParcel(Parcel in) {
            return new EntranceInfo(in);
        }

        @Override
        public EntranceInfo[] newArray(int size) {
            return new EntranceInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the actobj field, which Gson fills from the JSON key of the same name.
     */
    public JumpInfo getJumpInfo() {
        return actobj;
    }

    /**
     * 入口图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 入口标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 是否显示入口  0：隐藏   1:显示
     */
    @SerializedName("isshow")
    private int isShow;

    /**
     * 入口描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 点击跳转Bean
     */
    @SerializedName("actobj")
    private JumpInfo actobj;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order icon, title, isShow, desc, actobj must match the Parcel constructor; isShow is the
     * only int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeInt(isShow);
        dest.writeString(desc);
        dest.writeParcelable(actobj, flags);
    }
}
