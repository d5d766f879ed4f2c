/*
 * Pairs a game's AppInfo with a device id and that device's position. Gson fills these from
 * "appinfo", "device_id" and "pos", or callers set them through the setters. As a Parcelable it
 * writes the nested AppInfo first, then the id, then the position, and the Parcel constructor
 * reads them back in that order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

public class CloudBindGameDeviceBusInfo implements Parcelable {

  /** 游戏信息 */
  @SerializedName("appinfo")
  private AppInfo appInfo;
  /** 设备 ID */
  @SerializedName("device_id")
  private String deviceId;
  /** 在全部设备中的排列 id */
  @SerializedName("pos")
  private int pos;

  public CloudBindGameDeviceBusInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(appInfo, flags);
    dest.writeString(deviceId);
    dest.writeInt(pos);
  }

  public CloudBindGameDeviceBusInfo(Parcel in) {
    // readParcelable needs AppInfo's class loader to resolve the class name that writeParcelable
    // stored and to find its CREATOR; a null appInfo is written as null and read back as null.
    appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    deviceId = in.readString();
    pos = in.readInt();
  }

  public static final Creator<CloudBindGameDeviceBusInfo> CREATOR =
      new Creator<CloudBindGameDeviceBusInfo>() {
        @Override
        public CloudBindGameDeviceBusInfo createFromParcel(Parcel source) {
          return new CloudBindGameDeviceBusInfo(source);
        }

        @Override
        public CloudBindGameDeviceBusInfo[] newArray(int size) {
          return new CloudBindGameDeviceBusInfo[size];
        }
      };

  public AppInfo getAppInfo() {
    return appInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public int getPos() {
    return pos;
  }

  public void setAppInfo(AppInfo appInfo) {
    this.appInfo = appInfo;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setPos(int pos) {
    this.pos = pos;
  }
}
