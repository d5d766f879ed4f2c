/*
 * Describes an error as a code and text, optionally tied to a group id, send text and extra data,
 * built by Gson, by the constructors or from a Parcel. writeToParcel and the Parcel constructor
 * must keep the same five-field order of one int then four strings; swapping any two strings would
 * silently mix their values.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMErrorInfo implements Parcelable {

    /**
     * 状态码
     */
    @SerializedName("code")
    private int code;

    /**
     * 描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId = "";


    /**
     * Private with no accessor here, so only Gson and the Parcel constructor ever give it a value
     * other than the empty default.
     */
    @SerializedName("send_txt")
    private String sendTxt = "";

    @SerializedName("ext_data")
    private String extData = "";


    /**
     * A null groupId replaces the empty default, and writeString/readString carry that null across
     * a Parcel unchanged.
     */
    public IMErrorInfo(int code, String desc, String groupId) {
        this.code = code;
        this.desc = desc;
        this.groupId = groupId;
    }

    /**
     * Leaves groupId, sendTxt and extData at their empty-string defaults.
     */
    public IMErrorInfo(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.desc);
        dest.writeString(this.groupId);
        dest.writeString(this.sendTxt);
        dest.writeString(this.extData);
    }

    public IMErrorInfo() {
    }

    public IMErrorInfo(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
        this.groupId = in.readString();
        this.sendTxt = in.readString();
        this.extData = in.readString();
    }

    public static final Creator<IMErrorInfo> CREATOR = new Creator<IMErrorInfo>() {
        @Override
        public IMErrorInfo createFromParcel(Parcel source) {
            return new IMErrorInfo(source);
        }

        @Override
        public IMErrorInfo[] newArray(int size) {
            return new IMErrorInfo[size];
        }
    };
}
