/*
 * Models one answer entry parsed from JSON, including the author's user info and praise state, and
 * passes it between components as a Parcelable. The praise flag and the praise count are the only
 * fields with setters, so they are the only ones callers can change after parsing.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

public class AnswerInfo implements Parcelable {
    @SerializedName("commentid")
    private String answerId;
    /**
     * appId has no getter but still travels in the parcel.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("userinfo")
    private UserInfo userInfo;
    @SerializedName("level")
    private String level;
    @SerializedName("content")
    private String content;
    /**
     * Stored as the int from JSON, not as a boolean. setIsPraise stores whatever int it is given,
     * with no range check.
     */
    @SerializedName("ispraise")
    private int isPraise;
    @SerializedName("praisenum")
    private int praiseNum;
    @SerializedName("isgreat")
    private int isGreat;
    @SerializedName("score")
    private int score;


    public String getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLevel() {
        return level;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public AnswerInfo() {
    }

    /**
     * Parcel order differs from declaration order: content goes before level, and userInfo goes
     * last. The Parcel constructor mirrors exactly this sequence, so reordering one side alone
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerId);
        dest.writeString(this.appId);
        dest.writeString(this.content);
        dest.writeString(this.level);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isGreat);
        dest.writeInt(this.score);
        dest.writeParcelable(this.userInfo, flags);
    }

    public AnswerInfo(Parcel in) {
        this.answerId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.level = in.readString();
        this.isPraise = in.readInt();
        this.praiseNum = in.readInt();
        this.isGreat = in.readInt();
        this.score = in.readInt();
        // Read last, using UserInfo's class loader so the nested creator can be found. A null
        // written by writeParcelable reads back as null.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel source) {
            return new AnswerInfo(source);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
