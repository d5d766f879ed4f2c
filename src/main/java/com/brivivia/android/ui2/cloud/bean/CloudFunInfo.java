/*
 * Holds one feature entry (a title, a description and an icon string) that Gson fills and that is
 * passed between components as a Parcelable. CloudMainInfo keeps a list of these under
 * "service_list" and parcels it as a typed list through this CREATOR. writeToParcel and the Parcel
 * constructor handle the three strings in the same order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudFunInfo implements Parcelable {
  /** 标题 */
  @SerializedName("title")
  private String title;
  /** 描述 */
  @SerializedName("desc")
  private String desc;
  /** 图标 */
  @SerializedName("icon")
  private String icon;

  public CloudFunInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(desc);
    dest.writeString(icon);
  }

  public CloudFunInfo(Parcel in) {
    title = in.readString();
    desc = in.readString();
    icon = in.readString();
  }

  public static final Creator<CloudFunInfo> CREATOR =
      new Creator<CloudFunInfo>() {
        @Override
        public CloudFunInfo createFromParcel(Parcel source) {
          return new CloudFunInfo(source);
        }

        @Override
        public CloudFunInfo[] newArray(int size) {
          return new CloudFunInfo[size];
        }
      };

  public String getDesc() {
    return desc;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }
}
