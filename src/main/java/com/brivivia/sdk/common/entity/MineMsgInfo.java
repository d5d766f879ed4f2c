/*
 * A small message record holding an id, an int optype and content, filled from JSON keys or
 * rebuilt from a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 消息内容
 */
public class MineMsgInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("optype")
    private int optype;
    @SerializedName("content")
    private String content;

    public MineMsgInfo() {
    }

    /**
     * The parcel order is id, content, optype, which differs from the field declaration order.
     * writeToParcel uses the same order, so both methods must change together.
     */
    public MineMsgInfo(Parcel in) {
        id = in.readString();
        content = in.readString();
        optype = in.readInt();
    }

    public static final Creator<MineMsgInfo> CREATOR = new Creator<MineMsgInfo>() {
        @Override
        public MineMsgInfo createFromParcel(Parcel in) {
            return new MineMsgInfo(in);
        }

        @Override
        public MineMsgInfo[] newArray(int size) {
            return new MineMsgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getOptype() {
        return optype;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(content);
        parcel.writeInt(optype);
    }
}
