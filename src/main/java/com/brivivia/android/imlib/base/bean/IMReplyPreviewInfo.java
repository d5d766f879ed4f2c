/*
 * Describes the message that a reply refers to: its id, root id, abstract, sender, type, time and
 * sequence. The fields use camelCase Gson keys, and the object can be parceled to pass between
 * components. The Parcel constructor reads four strings, one int and two longs in exactly the
 * order writeToParcel writes them.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * IM 关联消息发送参数类
 */
public class IMReplyPreviewInfo implements Parcelable {
    public static final Creator<IMReplyPreviewInfo> CREATOR = new Creator<IMReplyPreviewInfo>() {
        @Override
        public IMReplyPreviewInfo createFromParcel(Parcel in) {
            return new IMReplyPreviewInfo(in);
        }

        @Override
        public IMReplyPreviewInfo[] newArray(int size) {
            return new IMReplyPreviewInfo[size];
        }
    };
    /**
     * 消息ID
     */
    @SerializedName("messageID")
    private String messageID;
    /**
     * 消息根ID
     */
    @SerializedName("messageRootID")
    private String messageRootID;
    /**
     * 消息摘要
     */
    @SerializedName("messageAbstract")
    private String messageAbstract;
    /**
     * 消息发送者
     */
    @SerializedName("messageSender")
    private String messageSender;
    /**
     * 消息类型
     */
    @SerializedName("messageType")
    private int messageType;
    /**
     * 消息时间
     */
    @SerializedName("messageTime")
    private long messageTime;
    /**
     * 消息序列号
     */
    @SerializedName("messageSequence")
    private long messageSequence;

    public IMReplyPreviewInfo() {

    }

    /**
     * messageTime and messageSequence are both longs. Swapping their order on only one side would
     * not raise an error; it would silently exchange the two values after a round trip.
     */
    public IMReplyPreviewInfo(Parcel in) {
        messageID = in.readString();
        messageRootID = in.readString();
        messageAbstract = in.readString();
        messageSender = in.readString();
        messageType = in.readInt();
        messageTime = in.readLong();
        messageSequence = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageID);
        dest.writeString(messageRootID);
        dest.writeString(messageAbstract);
        dest.writeString(messageSender);
        // The int sits between the strings and the longs. Moving it on one side only would
        // misalign every value after it.
        dest.writeInt(messageType);
        dest.writeLong(messageTime);
        dest.writeLong(messageSequence);
    }
}
