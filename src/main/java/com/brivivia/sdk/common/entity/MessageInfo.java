/*
 * Carries one message with an id, a title, a time, display text, a button label and a main jump
 * target. It also holds two lists: message buttons read from the "services" key and app entries
 * read from "applist". Each nested object is itself Parcelable, so the whole tree travels in one
 * Parcel. Nested objects are written with writeParcelable and writeTypedList and read back in the
 * same order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息内容
 */
public class MessageInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("time")
    private long time;
    @SerializedName("timestring")
    private String timeStr;
    @SerializedName("content")
    private String content;
    @SerializedName("buttontxt")
    private String buttonTxt;
    /**
     * The JSON key "services" feeds the button list, not a list of services.
     */
    @SerializedName("services")
    private List<MsgButtonInfo> msgButtons;
    @SerializedName("applist")
    private List<MsgAppInfo> msgAppInfos;
    @SerializedName("actobj")
    private JumpInfo actObj;

    public MessageInfo() {
    }

    /**
     * actObj is read before the two lists because writeToParcel writes it before them.
     * writeTypedList writes a marker for a null list, and createTypedArrayList turns that marker
     * back into null, so a missing list stays null rather than empty.
     */
    public MessageInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        time = in.readLong();
        timeStr = in.readString();
        content = in.readString();
        buttonTxt = in.readString();
        // The JumpInfo class loader lets readParcelable resolve the class name written by
        // writeParcelable; a null actObj reads back as null.
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        msgButtons = in.createTypedArrayList(MsgButtonInfo.CREATOR);
        msgAppInfos = in.createTypedArrayList(MsgAppInfo.CREATOR);
    }

    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            return new MessageInfo(in);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getContent() {
        return content;
    }

    public List<MsgButtonInfo> getMsgButtons() {
        return msgButtons;
    }

    public List<MsgAppInfo> getMsgAppInfos() {
        return msgAppInfos;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeLong(time);
        parcel.writeString(timeStr);
        parcel.writeString(content);
        parcel.writeString(buttonTxt);
        // The flags value is passed down to JumpInfo.writeToParcel, which ignores it.
        parcel.writeParcelable(actObj, flags);
        parcel.writeTypedList(msgButtons);
        parcel.writeTypedList(msgAppInfos);
    }
}
