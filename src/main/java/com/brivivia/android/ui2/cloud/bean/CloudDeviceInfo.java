/*
 * Describes one cloud device: its ids, validity window, bind and hook status, name, the app it
 * runs, its owner, its endpoint and cloud instance, and two locally kept values, a selection flag
 * and a screenshot string. Gson fills the annotated fields, and setters can later replace the app,
 * name, screenshot and selection. writeToParcel and the Parcel constructor move all fifteen fields
 * in one shared order, including the nested AppInfo and CloudUserInfo parcelables.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

public class CloudDeviceInfo implements Parcelable {

    /** 设备状态，0 空闲 1 挂机中 2 机器人 */
    public static final int CLOUD_APP_STATE_TYPE_IDLE = 0;
    public static final int CLOUD_APP_STATE_TYPE_GUAJI = 1;
    public static final int CLOUD_APP_STATE_TYPE_REBOT = 2;

    /** 设备id */
    @SerializedName("user_deviceid")
    private String deviceId;

    /** 用户id */
    @SerializedName("cloudhook_userid")
    private String userId;

    /** 云机开始时间 */
    @SerializedName("valid_starttime")
    private long startTime;

    /** 云机过期时间 */
    @SerializedName("valid_endtime")
    private long expireTime;

    /** 绑定状态 */
    @SerializedName("bind_status")
    private int bindStatus;

    /**
     * The key "deviceid" fills deviceidWhenBind, which is separate from deviceId (filled from
     * "user_deviceid"); getDeviceId returns only the "user_deviceid" value.
     */
    @SerializedName("deviceid")
    private String deviceidWhenBind;

    /** 挂机状态，取值见 CLOUD_APP_STATE_TYPE_* */
    @SerializedName("onhook_status")
    private int state;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * userInfo is a nested object taken from "cloudhook_userinfo", while userId above is a plain
     * string taken from "cloudhook_userid"; the class fills them independently.
     */
    @SerializedName("cloudhook_userinfo")
    private CloudUserInfo userInfo;

    @SerializedName("end_point_domain")
    private String domain;

    @SerializedName("region_id")
    private long regionId;

    @SerializedName("instance_id")
    private String instanceId;

    private boolean isSelect;

    private String screenShotImage;

    public CloudDeviceInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(userId);
        dest.writeLong(startTime);
        dest.writeLong(expireTime);
        dest.writeInt(bindStatus);
        dest.writeString(deviceidWhenBind);
        dest.writeInt(state);
        dest.writeString(deviceName);
        // writeParcelable stores each nested object's class name before its contents, so the
        // reader has to pass a class loader that can load that class, as the constructor does.
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(domain);
        dest.writeLong(regionId);
        dest.writeString(instanceId);
        // The selection flag is sent as one byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        dest.writeByte(isSelect ? (byte)1 : 0);
        dest.writeString(screenShotImage);
    }

    /**
     * Each read must match the write at the same position; for example, the three long fields are
     * startTime, expireTime and then regionId, and putting them out of step would mix up those
     * timestamps and the region.
     */
    public CloudDeviceInfo(Parcel in) {
        deviceId = in.readString();
        userId = in.readString();
        startTime = in.readLong();
        expireTime = in.readLong();
        bindStatus = in.readInt();
        deviceidWhenBind = in.readString();
        state = in.readInt();
        deviceName = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        userInfo = in.readParcelable(CloudUserInfo.class.getClassLoader());
        domain = in.readString();
        regionId = in.readLong();
        instanceId = in.readString();
        isSelect = in.readByte() != 0;
        screenShotImage = in.readString();
    }

    public static final Creator<CloudDeviceInfo> CREATOR =
            new Creator<CloudDeviceInfo>() {
                @Override
                public CloudDeviceInfo createFromParcel(Parcel source) {
                    return new CloudDeviceInfo(source);
                }

                @Override
                public CloudDeviceInfo[] newArray(int size) {
                    return new CloudDeviceInfo[size];
                }
            };

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setScreenShotImage(String screenShotImage) {
        this.screenShotImage = screenShotImage;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceidWhenBind() {
        return deviceidWhenBind;
    }

    public String getDomain() {
        return domain;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public long getRegionId() {
        return regionId;
    }

    public String getScreenShotImage() {
        return screenShotImage;
    }

    /**
     * Returns the raw "onhook_status" integer with no mapping or range check, so an unlisted
     * status such as 5 is returned as 5.
     */
    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
