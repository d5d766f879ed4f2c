/*
 * Describes one entry in the top row of the home page: a title, four icon addresses, an unread
 * badge text and a JumpInfo tap target. parseList turns a JSON array into a list of these through
 * Gson, and the class is Parcelable so entries can be handed between components. setBadgeCount
 * turns a count into the badge text stored in msgNum, which is also parcelled.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页Top 入口信息
 */
public class TopEntranceInfo implements Parcelable {

    /**
     * 入口标题
     */
    @SerializedName("name")
    private String title;

    /**
     * 入口icon
     */
    @SerializedName("icon")
    private String icon;

    @SerializedName("icon1")
    private String icon1;

    @SerializedName("icon2")
    private String icon2;

    @SerializedName("icon3")
    private String icon3;

    /**
     * 未读消息标记
     */
    @SerializedName("smg_num")
    private String msgNum;

    /**
     * 入口点击
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * ************************ Parcelable start ********************************
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the field declaration order: title, icon, msgNum,
        // jumpInfo, then icon1 to icon3. The Parcel constructor must read in exactly this order.
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(msgNum);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(icon1);
        dest.writeString(icon2);
        dest.writeString(icon3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TopEntranceInfo() {
    }

    public TopEntranceInfo(Parcel in) {
        title = in.readString();
        icon = in.readString();
        msgNum = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        icon1 = in.readString();
        icon2 = in.readString();
        icon3 = in.readString();
    }

    public static final Creator<TopEntranceInfo> CREATOR = new Creator<TopEntranceInfo>() {
        @Override
        public TopEntranceInfo createFromParcel(Parcel in) {
            return new TopEntranceInfo(in);
        }

        @Override
        public TopEntranceInfo[] newArray(int size) {
            return new TopEntranceInfo[size];
        }
    };

    public static List<TopEntranceInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList element type at runtime. Gson needs
        // it to build TopEntranceInfo objects instead of generic maps.
        Type type = new TypeToken<ArrayList<TopEntranceInfo>>() {
        }.getType();
        // A null json string gives null, not an empty list.
        return new Gson().fromJson(json, type);
    }

    /**
     * ************************ Parcelable end ********************************
     */

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /**
     * Limits the badge to two digits: 150 gives "99+", 7 gives "7", and 0 or any negative count
     * gives an empty string.
     */
    public void setBadgeCount(int count) {
        if (count > 99) {
            setMsgNum("99+");
        } else {
            if (count <= 0) {
                setMsgNum("");
            } else {
                setMsgNum("" + count);
            }
        }
    }

}
