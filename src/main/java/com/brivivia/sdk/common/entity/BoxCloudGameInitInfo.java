/*
 * Collects the start-up values a launch needs: channel id, user info, privacy and cloud-hook
 * flags, OAID, version code, brand and an H5 flag. Callers fill these through setters, then send
 * the object as a Parcelable. SerializedName fixes the Gson key names, and on the receiving side
 * only getUserInfo is exposed. writeToParcel and the Parcel constructor share one order: long,
 * Parcelable, int, int, string, int, string, int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 盒子和云游戏初始化信息类
 */
public class BoxCloudGameInitInfo implements Parcelable {

    /**
     * The two modes use distinct bits, 0x2 and 0x1, so neither value overlaps the other.
     */
    public static int MODE_CLOUD_GAME = 0x2;          //云游戏
    public static int MODE_CLOUD_HOOK_GAME = 0x1;     //云挂机


    //渠道标识
    @SerializedName("channelId")
    private long channelId;

    //用户信息
    @SerializedName("userInfo")
    private UserInfo userInfo;

    //是否需要隐私政策
    @SerializedName("needPrivacyPolicy")
    private int needPrivacyPolicy;

    //是否启动云挂机
    @SerializedName("isCloudHook")
    private int isCloudHook;

    //OAID
    @SerializedName("oaid")
    private String oaid;

    //盒子版本号
    @SerializedName("boxVersionCode")
    private int boxVersionCode;

    //盒子品牌
    @SerializedName("boxBrand")
    private String boxBrand;

    //h5平台
    @SerializedName("h5platform")
    private int isH5Platform;


    public UserInfo getUserInfo() {
        return userInfo;
    }


    public void setBoxBrand(String boxBrand) {
        this.boxBrand = boxBrand;
    }

    public void setBoxVersionCode(int boxVersionCode) {
        this.boxVersionCode = boxVersionCode;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setIsCloudHook(int isCloudHook) {
        this.isCloudHook = isCloudHook;
    }

    public void setNeedPrivacyPolicy(int needPrivacyPolicy) {
        this.needPrivacyPolicy = needPrivacyPolicy;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setIsH5Platform(int isH5Platform) {
        this.isH5Platform = isH5Platform;
    }

    public static final Creator<BoxCloudGameInitInfo> CREATOR = new Creator<BoxCloudGameInitInfo>() {
        @Override
        public BoxCloudGameInitInfo createFromParcel(Parcel in) {
            return new BoxCloudGameInitInfo(in);
        }

        @Override
        public BoxCloudGameInitInfo[] newArray(int size) {
            return new BoxCloudGameInitInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(channelId);
        // userInfo is written together with its class name and may be null. The Parcel constructor
        // reads it second, using UserInfo's class loader.
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(needPrivacyPolicy);
        dest.writeInt(isCloudHook);
        dest.writeString(oaid);
        dest.writeInt(boxVersionCode);
        dest.writeString(boxBrand);
        dest.writeInt(isH5Platform);
    }

    /**
     * Leaves every field null or 0, so callers can fill only what they need through the setters.
     */
    public BoxCloudGameInitInfo() {

    }

    public BoxCloudGameInitInfo(Parcel in) {
        channelId = in.readLong();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        needPrivacyPolicy = in.readInt();
        isCloudHook = in.readInt();
        oaid = in.readString();
        boxVersionCode = in.readInt();
        boxBrand = in.readString();
        isH5Platform = in.readInt();
    }

}
