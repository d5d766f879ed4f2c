/*
 * Holds one entry of the personal-center module list: icon, title, jump target, description,
 * big-icon flag and unread-message text. Gson fills it from the annotated keys, and setUnreadCount
 * later turns a plain count into the text to display. All parcel reading goes through
 * readFromParcel, which the Parcel constructor calls, so that method and writeToParcel must keep
 * the same field order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 个人中心模块信息
 */
public class PersonalMouleInfo implements Parcelable {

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
     * 跳转地址
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * 描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 是否大图标 1：是 0：否
     */
    @SerializedName("is_big_icon")
    private int isBigIcon;

    /**
     * 未读消息数量
     */
    @SerializedName("smg_num")
    private String msgNum;

    public PersonalMouleInfo() {

    }

    /**
     * Sets every field from the Parcel in writeToParcel's order. It is public, so an existing
     * instance can be refilled from a Parcel as well as a new one being built through the
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.desc = in.readString();
        this.isBigIcon = in.readInt();
        this.msgNum = in.readString();
    }

    /**
     * Turns a count into display text. Any count above 99 becomes "99+", for example 150 gives
     * "99+". Zero or a negative count gives "", so 0 and -3 both clear the text. Counts from 1 to
     * 99 become their decimal digits, so 42 gives "42".
     */
    public void setUnreadCount(int communityTotal) {
        if (communityTotal > 99) {
            setMsgNum("99+");
        } else {
            if (communityTotal <= 0) {
                setMsgNum("");
            } else {
                setMsgNum("" + communityTotal);
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overwrites the text that Gson filled from the smg_num key. setUnreadCount calls this with
     * its formatted result.
     */
    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(icon);
        out.writeString(title);
        out.writeParcelable(jumpInfo, flags);
        out.writeString(desc);
        out.writeInt(isBigIcon);
        out.writeString(msgNum);
    }

    public static final Parcelable.Creator<PersonalMouleInfo> CREATOR = new Parcelable.Creator<PersonalMouleInfo>() {
        @Override
        public PersonalMouleInfo createFromParcel(Parcel in) {
            return new PersonalMouleInfo(in);
        }

        @Override
        public PersonalMouleInfo[] newArray(int size) {
            return new PersonalMouleInfo[size];
        }
    };

    /**
     * Delegates to readFromParcel so the read order is defined in only one place.
     */
    public PersonalMouleInfo(Parcel in) {
        readFromParcel(in);
    }
}
