/*
 * Names one message by id together with the is_delete_local flag, both read by Gson and parcelled
 * as a string then one byte. No accessors are declared, so values enter only through Gson or the
 * Parcel constructor.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMMessageDeleteInfo implements Parcelable {

    /**
     * 消息ID
     */
    @SerializedName("message_id")
    private String messageId;

    /**
     * 是否为删除本地
     */
    @SerializedName("is_delete_local")
    private boolean isDeleteLocal;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        // true is written as 1 and false as 0; the Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.isDeleteLocal ? (byte) 1 : (byte) 0);
    }

    public IMMessageDeleteInfo() {
    }

    public IMMessageDeleteInfo(Parcel in) {
        this.messageId = in.readString();
        this.isDeleteLocal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IMMessageDeleteInfo> CREATOR = new Parcelable.Creator<IMMessageDeleteInfo>() {
        @Override
        public IMMessageDeleteInfo createFromParcel(Parcel source) {
            return new IMMessageDeleteInfo(source);
        }

        @Override
        public IMMessageDeleteInfo[] newArray(int size) {
            return new IMMessageDeleteInfo[size];
        }
    };
}
