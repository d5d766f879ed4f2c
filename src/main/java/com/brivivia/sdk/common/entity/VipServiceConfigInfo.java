/*
 * Holds the configuration for the VIP dedicated customer-service entry: the contact's nickname,
 * gender, avatar, QQ and WeChat ids, WeChat link, QR image and backgrounds, tip texts, a relation
 * status and a hide flag. Gson fills it from the JSON key on each field. writeToParcel and the
 * Parcel constructor carry it between components as thirteen values, eleven strings and two ints,
 * in an order unrelated to the declarations.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * vip专享客服配置信息
 */
public class VipServiceConfigInfo implements Parcelable {
    /**
     * 信息
     */
    @SerializedName("content")
    private String content;
    /**
     * 关联状态
     */
    @SerializedName("relation_status")
    private int relationStatus;
    /**
     * The avatar image reference for the service contact, returned unchanged by getServiceAvatar.
     */
    @SerializedName("service_avatar")
    private String serviceAvatar;
    /**
     * 客服性别
     */
    @SerializedName("service_gender")
    private int serviceGender;
    /**
     * Read by getServiceNewQrBackground, and distinct from serviceQrBackground, which getBannerUrl
     * returns.
     */
    @SerializedName("service_new_background")
    private String serviceNewQrBackground;
    /**
     * 客服昵称
     */
    @SerializedName("service_nickname")
    private String serviceNickname;
    /**
     * VIP专属客服QQ
     */
    @SerializedName("service_qq")
    private String serviceQq;
    /**
     * 客服二维码图片地址
     */
    @SerializedName("service_qr")
    private String serviceQr;
    @SerializedName("service_qr_background")
    private String serviceQrBackground;
    /**
     * VIP专属客服微信
     */
    @SerializedName("service_wx")
    private String serviceWx;
    @SerializedName("service_wx_link")
    private String serviceWxLink;
    @SerializedName("service_tips")
    private String serviceTips;
    /**
     * The "vip_tips" key lands here and is exposed through getShowTips. It is separate from
     * serviceTips, which comes from "service_tips".
     */
    @SerializedName("vip_tips")
    private String showTips;
    @SerializedName("hide_flag")
    private int hideFlag;

    public VipServiceConfigInfo() {
    }

    /**
     * Thirteen reads in writeToParcel's order. serviceGender is the third value and relationStatus
     * the eleventh; these two ints are the positions most easily broken when a field is inserted.
     */
    public VipServiceConfigInfo(Parcel in) {
        serviceTips = in.readString();
        serviceNickname = in.readString();
        serviceGender = in.readInt();
        serviceAvatar = in.readString();
        serviceQq = in.readString();
        serviceWx = in.readString();
        content = in.readString();
        serviceWxLink = in.readString();
        serviceQr = in.readString();
        serviceQrBackground = in.readString();
        relationStatus = in.readInt();
        serviceNewQrBackground = in.readString();
        showTips = in.readString();
    }

    public static final Creator<VipServiceConfigInfo> CREATOR = new Creator<VipServiceConfigInfo>() {
        @Override
        public VipServiceConfigInfo createFromParcel(Parcel in) {
            return new VipServiceConfigInfo(in);
        }

        @Override
        public VipServiceConfigInfo[] newArray(int size) {
            return new VipServiceConfigInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public int getServiceGender() {
        return serviceGender;
    }

    public String getServiceNewQrBackground() {
        return serviceNewQrBackground;
    }

    public String getServiceNickname() {
        return serviceNickname;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getServiceQr() {
        return serviceQr;
    }

    public String getServiceWx() {
        return serviceWx;
    }

    public String getServiceWxLink() {
        return serviceWxLink;
    }

    public String getShowTips() {
        return showTips;
    }

    /** The VIP banner image: the service QR code's background picture. */
    public String getBannerUrl() {
        return serviceQrBackground;
    }

    /** 1: the VIP service pop-up is switched off. */
    public int getHideFlag() {
        return hideFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout starts with serviceTips, not content. Any new field must be added at the
        // matching position in the Parcel constructor.
        dest.writeString(serviceTips);
        dest.writeString(serviceNickname);
        dest.writeInt(serviceGender);
        dest.writeString(serviceAvatar);
        dest.writeString(serviceQq);
        dest.writeString(serviceWx);
        dest.writeString(content);
        dest.writeString(serviceWxLink);
        dest.writeString(serviceQr);
        dest.writeString(serviceQrBackground);
        dest.writeInt(relationStatus);
        dest.writeString(serviceNewQrBackground);
        dest.writeString(showTips);
    }
}
