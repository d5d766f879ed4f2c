/*
 * Holds one sub-account's identifiers, app token, nickname, status, last login time and data
 * signature. fromJson parses it from JSON, and it passes between Android components as a Parcel.
 * writeToParcel fixes the parcel layout, which follows neither the field declaration order nor the
 * JSON order, and the Parcel constructor must mirror it exactly. Only the nickname can be changed
 * after construction.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SubAccountInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("apptoken")
    private String appToken;
    @SerializedName("cpuid")
    private String cpUid;
    @SerializedName("last_login_time")
    private long lastLoginTime;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("status")
    private int status;
    @SerializedName("userid")
    private String userId;
    @SerializedName("datasign")
    private String dataSign;

    public SubAccountInfo() {
    }

    /**
     * Nine reads that match writeToParcel one for one: altId, cpUid, nickName, the status int,
     * appToken, the lastLoginTime long, userId, dataSign, appId. A type mismatch at any position,
     * such as reading status before nickName, would shift every later value.
     */
    public SubAccountInfo(Parcel in) {
        altId = in.readString();
        cpUid = in.readString();
        nickName = in.readString();
        status = in.readInt();
        appToken = in.readString();
        lastLoginTime = in.readLong();
        userId = in.readString();
        dataSign = in.readString();
        appId = in.readString();
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel in) {
            return new SubAccountInfo(in);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };

    /**
     * Builds a fresh Gson on each call. JSON keys absent from the input leave fields null or zero,
     * a null string yields null, and malformed JSON makes Gson throw rather than return a partial
     * object.
     */
    public static SubAccountInfo fromJson(String json) {
        return new Gson().fromJson(json, SubAccountInfo.class);
    }

    public String getAltId() {
        return altId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getCpUid() {
        return cpUid;
    }

    public String getDataSign() {
        return dataSign;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor.
        dest.writeString(altId);
        dest.writeString(cpUid);
        dest.writeString(nickName);
        dest.writeInt(status);
        dest.writeString(appToken);
        dest.writeLong(lastLoginTime);
        dest.writeString(userId);
        dest.writeString(dataSign);
        dest.writeString(appId);
    }

}
