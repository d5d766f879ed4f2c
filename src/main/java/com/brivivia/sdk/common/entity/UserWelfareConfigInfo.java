/*
 * Holds the coupon-giving state with its tip and title, plus a share tag and a nested ShareInfo.
 * It is parsed from JSON through fromJson or moved through an Android Parcel. Gson fills the
 * nested ShareInfo from the "shareinfo" object. The parcel path writes it as a nested Parcelable
 * after the four scalar fields.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 用户福利配置信息
 */
public class UserWelfareConfigInfo implements Parcelable {

    /**
     * 赠券状态
     */
    @SerializedName("isgivingcoupon")
    private int state;
    /**
     * 赠券提示
     */
    @SerializedName("givingcoupontip")
    private String tip;
    /**
     * 赠券标题
     */
    @SerializedName("coupontitle")
    private String title;
    @SerializedName("sharetag")
    private String shareTag;
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;


    public static final Creator<UserWelfareConfigInfo> CREATOR = new Creator<UserWelfareConfigInfo>() {
        @Override
        public UserWelfareConfigInfo createFromParcel(Parcel in) {
            return new UserWelfareConfigInfo(in);
        }

        @Override
        public UserWelfareConfigInfo[] newArray(int size) {
            return new UserWelfareConfigInfo[size];
        }
    };

    public UserWelfareConfigInfo() {
    }

    public UserWelfareConfigInfo(Parcel in) {
        state = in.readInt();
        tip = in.readString();
        title = in.readString();
        shareTag = in.readString();
        // Uses ShareInfo's class loader so the nested object's class can be resolved. A null
        // shareInfo written by writeToParcel comes back as null.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static UserWelfareConfigInfo fromJson(String json) {
        return new Gson().fromJson(json, UserWelfareConfigInfo.class);
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public int getState() {
        return state;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(tip);
        dest.writeString(title);
        dest.writeString(shareTag);
        // Passes the caller's flags down so the nested object is written under the same conditions
        // as this one.
        dest.writeParcelable(shareInfo, flags);
    }
}
