/*
 * Gathers a FAQ string, a feature list, a button label, a free-trial flag, a list of devices, an
 * exit caption and two server domains, all filled by Gson. The parcel methods copy all eight
 * fields in the same order. The feature list is sent as a typed list, while the devices go through
 * writeList and readList, which tag each element with its class name.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudMainInfo implements Parcelable {
  /** 常见问题地址 */
  @SerializedName("faq_text")
  private String faqUrl;
  /** 简介功能列表 */
  @SerializedName("service_list")
  private List<CloudFunInfo> functions;
  /** 按钮名称 */
  @SerializedName("button_text")
  private String buttonName;
  /** 是否免费试用 */
  @SerializedName("isfree_use")
  private int freeTrialState;
  /** 所有的设备信息 */
  @SerializedName("list")
  private List<CloudDeviceInfo> devices;
  /** 退出按钮上的文案 */
  @SerializedName("signout_text")
  private String exitDesc;

  /** 云游戏服务器域名 */
  @SerializedName("domain")
  private String sdkDomainName;

  /** 云游戏日志服务器域名 */
  @SerializedName("log_domain")
  private String sdkLogDomainName;

  public CloudMainInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(faqUrl);
    dest.writeTypedList(functions);
    dest.writeString(buttonName);
    dest.writeInt(freeTrialState);
    // writeList sends each device through writeValue, so each element carries its class name, and
    // reading it back needs CloudDeviceInfo's class loader.
    dest.writeList(devices);
    dest.writeString(exitDesc);
    dest.writeString(sdkDomainName);
    dest.writeString(sdkLogDomainName);
  }

  public CloudMainInfo(Parcel in) {
    faqUrl = in.readString();
    functions = in.createTypedArrayList(CloudFunInfo.CREATOR);
    buttonName = in.readString();
    freeTrialState = in.readInt();
    // readList appends into an existing list, so an empty list is created first. A null devices
    // list is written as length -1, and the read loop then adds nothing, so after the round trip
    // it is an empty list instead of null.
    devices = new ArrayList<>();
    in.readList(devices, CloudDeviceInfo.class.getClassLoader());
    exitDesc = in.readString();

    // The two domain strings are read last, matching their place at the end of writeToParcel.
    sdkDomainName = in.readString();
    sdkLogDomainName = in.readString();
  }

  public static final Creator<CloudMainInfo> CREATOR =
      new Creator<CloudMainInfo>() {
        @Override
        public CloudMainInfo createFromParcel(Parcel source) {
          return new CloudMainInfo(source);
        }

        @Override
        public CloudMainInfo[] newArray(int size) {
          return new CloudMainInfo[size];
        }
      };

  public String getButtonName() {
    return buttonName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<CloudDeviceInfo> getDevices() {
    return devices;
  }

  public String getFaqUrl() {
    return faqUrl;
  }

  public int getFreeTrialState() {
    return freeTrialState;
  }

  public List<CloudFunInfo> getFunctions() {
    return functions;
  }

  public String getSdkDomainName() {
    return sdkDomainName;
  }
}
