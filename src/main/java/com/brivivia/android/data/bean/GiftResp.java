/*
 * Gift lists grouped under JSON keys "1" and "3", with the second exposed as recharge gifts,
 * parcelable so the whole response can travel in an Intent or Bundle.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftResp implements Parcelable{
  @SerializedName("1")
  private List<GiftInfo> giftInfos;

  @SerializedName("3")
  private List<GiftInfo> rechargeGiftInfos;

  public GiftResp() {}

  public List<GiftInfo> getGiftInfos() {
    return giftInfos;
  }

  public List<GiftInfo> getRechargeGiftInfos() {
    return rechargeGiftInfos;
  }

  /**
   * The first typed list read is giftInfos and the second rechargeGiftInfos, matching
   * writeToParcel; swapping either side swaps the lists.
   */
  public GiftResp(Parcel in) {
    giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
    rechargeGiftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
  }

  public static final Creator<GiftResp> CREATOR = new Creator<GiftResp>() {
    @Override
    public GiftResp createFromParcel(Parcel in) {
      return new GiftResp(in);
    }

    @Override
    public GiftResp[] newArray(int size) {
      return new GiftResp[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(giftInfos);
    dest.writeTypedList(rechargeGiftInfos);
  }
}
