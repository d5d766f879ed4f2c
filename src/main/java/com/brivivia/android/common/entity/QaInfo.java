/*
 * Holds one question with its author, game and replies. Gson fills it from JSON through the
 * SerializedName keys, or Android rebuilds it from a Parcel. The getters only read the fields, and
 * nothing changes them afterwards. writeToParcel and the Parcel constructor share one fixed field
 * order, so a field that is added or moved must change in both at the same position.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 版本描述：Q&A 实体
 * <p>
 */

public class QaInfo implements Parcelable {
    /**
     * 消息ID
     */
    @SerializedName("commentid")
    private String qaId;
    /**
     * 关联游戏ID
     */
    @SerializedName("appid")
    private String appId;
    /**
     * 问题
     */
    @SerializedName("content")
    private String content;
    /**
     * 问题分值
     */
    @SerializedName("score")
    private int score;
    /**
     * 创建时间
     */
    @SerializedName("createtime")
    private long createTime;
    /**
     * 是否可以编辑
     */
    @SerializedName("isoperation")
    private int isOperation;
    /**
     * 用户信息
     */
    @SerializedName("userinfo")
    private UserInfo userInfo;
    /**
     * 回答列表
     */
    @SerializedName("replylist")
    private List<AnswerInfo> replyList;

    /**
     * Reply count as sent in the JSON. It is read separately from replyList, and the code does not
     * check that the two agree.
     */
    @SerializedName("replynum")
    private int replyNum;
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public String getQaId() {
        return qaId;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<AnswerInfo> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the exact order the Parcel constructor reads them. The nested user,
        // reply list and app each use their own encoding, and a null userInfo, replyList or
        // appInfo is written as a null marker and read back as null.
        dest.writeString(this.qaId);
        dest.writeString(this.appId);
        dest.writeString(this.content);
        dest.writeInt(this.score);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isOperation);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeTypedList(this.replyList);
        dest.writeInt(this.replyNum);
        dest.writeParcelable(this.appInfo, flags);
    }

    public QaInfo() {
    }

    public QaInfo(Parcel in) {
        this.qaId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.score = in.readInt();
        this.createTime = in.readLong();
        this.isOperation = in.readInt();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Rebuilds each reply through AnswerInfo.CREATOR, so AnswerInfo must stay Parcelable with
        // a writer that matches it.
        this.replyList = in.createTypedArrayList(AnswerInfo.CREATOR);
        this.replyNum = in.readInt();
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<QaInfo> CREATOR = new Parcelable.Creator<QaInfo>() {
        @Override
        public QaInfo createFromParcel(Parcel source) {
            return new QaInfo(source);
        }

        @Override
        public QaInfo[] newArray(int size) {
            return new QaInfo[size];
        }
    };

    /**
     * Builds a new Gson on each call. Keys missing from the JSON leave fields at their defaults
     * (null or 0), and malformed JSON makes Gson throw.
     */
    public static QaInfo fromJson(String json) {
        return new Gson().fromJson(json, QaInfo.class);
    }
}
