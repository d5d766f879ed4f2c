/*
 * Carries a group id, notice text and a caller-typed Serializable message, set by Gson or the
 * setters and parcelled in that order. The message is written with Java serialization, so every
 * object it reaches must be serializable or writing the Parcel fails. With no getters declared,
 * the fields are read only by writeToParcel and by Gson serialization.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMGroupNoticeInfo<M extends Serializable> implements Parcelable {

    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId;
    /**
     * 群公告内容
     */
    @SerializedName("notice_content")
    private String noticeContent;

    /**
     * 泛型对象
     */
    @SerializedName("message")
    private M message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.noticeContent);
        dest.writeSerializable(this.message);
    }

    public IMGroupNoticeInfo() {
    }

    public IMGroupNoticeInfo(Parcel in) {
        this.groupId = in.readString();
        this.noticeContent = in.readString();
        // Unchecked cast under erasure: a message of another class passes here and only fails
        // where it is used as M, and a null message reads back as null.
        this.message = (M) in.readSerializable();
    }

    public static final Parcelable.Creator<IMGroupNoticeInfo> CREATOR = new Parcelable.Creator<IMGroupNoticeInfo>() {
        @Override
        public IMGroupNoticeInfo createFromParcel(Parcel source) {
            return new IMGroupNoticeInfo(source);
        }

        @Override
        public IMGroupNoticeInfo[] newArray(int size) {
            return new IMGroupNoticeInfo[size];
        }
    };

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setMessage(M message) {
        this.message = message;
    }
}
