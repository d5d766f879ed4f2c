/*
 * Holds a list of CloudDeviceGoodsItemInfo plans from "list" and a notice URL string, and parcels
 * them as a typed list followed by the string. The Parcel constructor reads the list with the item
 * class's CREATOR before it reads the URL; if one side were reordered, both values would be
 * misread.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudGoodsBuyResp implements Parcelable {

  @SerializedName("list")
  private List<CloudDeviceGoodsItemInfo> list;
  @SerializedName("notice_url")
  private String noticeUrl;

  public CloudGoodsBuyResp() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(list);
    dest.writeString(noticeUrl);
  }

  public CloudGoodsBuyResp(Parcel in) {
    list = in.createTypedArrayList(CloudDeviceGoodsItemInfo.CREATOR);
    noticeUrl = in.readString();
  }

  public static final Creator<CloudGoodsBuyResp> CREATOR =
      new Creator<CloudGoodsBuyResp>() {
        @Override
        public CloudGoodsBuyResp createFromParcel(Parcel source) {
          return new CloudGoodsBuyResp(source);
        }

        @Override
        public CloudGoodsBuyResp[] newArray(int size) {
          return new CloudGoodsBuyResp[size];
        }
      };

  /**
   * Returns the stored list itself, so calling setSelected on an item from this list changes the
   * item inside this response.
   */
  public List<CloudDeviceGoodsItemInfo> getList() {
    return list;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getNoticeUrl() {
    return noticeUrl;
  }
}
