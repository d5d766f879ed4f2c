/*
 * Describes a channel's popup gift: a 0/1 flag, a gift image and the app id it belongs to. It is
 * built by fromJson through Gson or restored from a Parcel through readFromParcel.
 * isPopupGiftValid folds the three fields into one check that callers can run before they show the
 * popup. readFromParcel and writeToParcel must keep the same order: the int flag, then the image,
 * then the app id.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 渠道礼包配置
 */
public class ChannelGiftConfig implements Parcelable {

    public ChannelGiftConfig(){}

    /**
     * Hands off to readFromParcel, so CREATOR and any caller that refills an instance share one
     * field order.
     */
    public ChannelGiftConfig(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<ChannelGiftConfig> CREATOR = new Creator<ChannelGiftConfig>() {
        @Override
        public ChannelGiftConfig createFromParcel(Parcel in) {
            return new ChannelGiftConfig(in);
        }

        @Override
        public ChannelGiftConfig[] newArray(int size) {
            return new ChannelGiftConfig[size];
        }
    };
    //是否显示弹出式礼包 1 是  0 否
    @SerializedName("is_popup_gift")
    private int isPopupGift;
    //弹出式礼包 图片
    @SerializedName("gift_img")
    private String giftImg;
    //礼包对应appid
    @SerializedName("appid")
    private String appId;

    /**
     * Returns true only when the flag is exactly 1 and both appId and giftImg are non-null and
     * non-empty. For example, flag 1 with giftImg "" gives false, and a flag of 2 gives false even
     * when both strings are filled.
     */
    public boolean isPopupGiftValid(){
        return isPopupGift == 1 && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(giftImg);
    }

    /**
     * Public, so an existing instance can be refilled; it overwrites all three fields in the order
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel parcel) {
        isPopupGift = parcel.readInt();
        giftImg = parcel.readString();
        appId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Makes a new Gson on each call. A JSON object missing these keys leaves the flag at 0 and the
     * strings null, so isPopupGiftValid returns false. A null or empty input string makes Gson
     * return null, not an object.
     */
    public static ChannelGiftConfig fromJson(String json) {
        return new Gson().fromJson(json,ChannelGiftConfig.class);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isPopupGift);
        parcel.writeString(giftImg);
        parcel.writeString(appId);
    }

    @Override
    public String toString() {
        return "ChannelGiftConfig{" +
            "isPopupGift=" + isPopupGift +
            ", giftImg='" + giftImg + '\'' +
            ", appId='" + appId + '\'' +
            '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getGiftImg() {
        return giftImg;
    }
}
