/*
 * Holds one user's ranking entry: id, nickname, avatar, a type, vip grade, medals, rank number,
 * score, total sign-ins and the text shown when not ranked. Gson fills it from JSON. It is
 * Parcelable and writes and reads its ten fields in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户排行信息
 */
public class UserRankingInfo implements Parcelable {

    /**
     * 用户ID
     */
    @SerializedName("userid")
    private String userId = "0";

    /**
     * 用户昵称
     */
    @SerializedName("username")
    private String userName = "";

    /**
     * 用户头像
     */
    @SerializedName("headurl")
    private String userHeadUrl = "";

    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * vip身份
     */
    @SerializedName("vip")
    private int vipGrade;

    /**
     * 勋章
     */
    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    /**
     * 排名
     */
    @SerializedName("no")
    private int no;

    /**
     * 分数
     */
    @SerializedName("score")
    private int score;

    /**
     * 累计签到数
     */
    @SerializedName("signintotal")
    private int signintotal;

    /**
     * 未上榜文案
     */
    @SerializedName("notitle")
    private String noTitle;

    /**
     * Parcelable start
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first, ahead of userId, though it is declared after it; the Parcel
        // constructor also reads type first.
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userHeadUrl);
        dest.writeInt(vipGrade);
        // writeTypedList writes the size and then each MedalInfo, or -1 for a null list.
        // createTypedArrayList with MedalInfo.CREATOR mirrors this, so a null list comes back null
        // and an empty one comes back empty.
        dest.writeTypedList(medalList);
        dest.writeInt(no);
        dest.writeInt(score);
        dest.writeInt(signintotal);
        dest.writeString(noTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With this constructor the field initializers set userId to "0" and userName and userHeadUrl
     * to "". Gson also goes through it, so keys missing from the JSON keep those defaults.
     */
    public UserRankingInfo() {
    }

    /**
     * Values read here replace the field initializers, so a null written for userId reads back as
     * null, not "0".
     */
    public UserRankingInfo(Parcel in) {
        type = in.readInt();
        userId = in.readString();
        userName = in.readString();
        userHeadUrl = in.readString();
        vipGrade = in.readInt();
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        no = in.readInt();
        score = in.readInt();
        signintotal = in.readInt();
        noTitle = in.readString();
    }

    public static final Creator<UserRankingInfo> CREATOR = new Creator<UserRankingInfo>() {
        @Override
        public UserRankingInfo createFromParcel(Parcel in) {
            return new UserRankingInfo(in);
        }

        @Override
        public UserRankingInfo[] newArray(int size) {
            return new UserRankingInfo[size];
        }
    };
    /** Parcelable end */

    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public int getNo() {
        return no;
    }

    public int getScore() {
        return score;
    }

    public int getSigninTotal() {
        return signintotal;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVipGrade() {
        return vipGrade;
    }


}
