/*
 * Represents a question entry parsed from JSON and offers a helper that parses a whole JSON array
 * of them with Gson. Single entries are passed between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 问答实体
 */
public class AskQuestionPushInfo implements Parcelable {
    @SerializedName("commentid")
    private String commentId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content;
    /**
     * status has no getter but is still copied through the parcel.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("icon")
    private String icon;

    public String getAppId() {
        return appId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public AskQuestionPushInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList<AskQuestionPushInfo> type that
     * erasure would otherwise drop, so Gson builds real AskQuestionPushInfo elements instead of
     * maps. A null argument yields null, and text that is not valid JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static List<AskQuestionPushInfo> parseList(String content) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<AskQuestionPushInfo>>() {
        }.getType();
        return gson.fromJson(content, listType);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five strings go out in declaration order, and the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.appId);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.icon);
    }

    public AskQuestionPushInfo(Parcel in) {
        this.commentId = in.readString();
        this.appId = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<AskQuestionPushInfo> CREATOR = new Parcelable.Creator<AskQuestionPushInfo>() {
        @Override
        public AskQuestionPushInfo createFromParcel(Parcel source) {
            return new AskQuestionPushInfo(source);
        }

        @Override
        public AskQuestionPushInfo[] newArray(int size) {
            return new AskQuestionPushInfo[size];
        }
    };
}
