/*
 * Wraps a list of CloudDeviceInfo that Gson fills from "devs", so the list can be passed as a
 * Parcelable. writeToParcel writes it as a typed list, and the Parcel constructor rebuilds it with
 * CloudDeviceInfo.CREATOR, so no per-element class names are written.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudFreeInfo implements Parcelable {
  
  @SerializedName("devs")
  private List<CloudDeviceInfo> devices;

  public CloudFreeInfo() {
  }

  public CloudFreeInfo(Parcel in) {
    // A null list is written as length -1 and comes back as null, not as an empty list.
    devices = in.createTypedArrayList(CloudDeviceInfo.CREATOR);
  }

  public static final Creator<CloudFreeInfo> CREATOR =
      new Creator<CloudFreeInfo>() {
        @Override
        public CloudFreeInfo createFromParcel(Parcel source) {
          return new CloudFreeInfo(source);
        }

        @Override
        public CloudFreeInfo[] newArray(int size) {
          return new CloudFreeInfo[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(devices);
  }
}
