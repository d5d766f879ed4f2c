/*
 * Holds a price quote that Gson fills from the "price", "expire_time" and "msg" keys, and passes
 * it between Android components as a Parcelable. The Parcel constructor must read the fields in
 * the order writeToParcel writes them: price, then expiry, then message.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudAppBuyPriceInfo implements Parcelable {
  /**
   * TYPE_BUY and TYPE_RENEW are constants only; no field of this class stores either value.
   */
  public static final int TYPE_BUY = 1;
  public static final int TYPE_RENEW = 2;

  @SerializedName("price")
  private int price;
  @SerializedName("expire_time")
  private String expireTime;

  @SerializedName("msg")
  private String errMsg;

  /**
   * With this constructor, price stays 0 and both strings stay null until Gson or a caller fills
   * them.
   */
  public CloudAppBuyPriceInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(price);
    dest.writeString(expireTime);
    dest.writeString(errMsg);
  }

  public CloudAppBuyPriceInfo(Parcel in) {
    price = in.readInt();
    expireTime = in.readString();
    errMsg = in.readString();
  }

  public static final Creator<CloudAppBuyPriceInfo> CREATOR =
      new Creator<CloudAppBuyPriceInfo>() {
        @Override
        public CloudAppBuyPriceInfo createFromParcel(Parcel source) {
          return new CloudAppBuyPriceInfo(source);
        }

        @Override
        public CloudAppBuyPriceInfo[] newArray(int size) {
          return new CloudAppBuyPriceInfo[size];
        }
      };

  public String getErrMsg() {
    return errMsg;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getExpireTime() {
    return expireTime;
  }

  public int getPrice() {
    return price;
  }
}
