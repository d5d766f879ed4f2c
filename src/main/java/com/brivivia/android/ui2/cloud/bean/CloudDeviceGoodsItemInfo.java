/*
 * Describes one purchasable plan for a cloud device: an id, a name, a duration string, two prices
 * with their display texts, a per-day caption, a top tag and a selection flag. Gson fills it from
 * the annotated JSON keys. The Parcelable methods copy all ten fields in one fixed order. The
 * selection flag is the only field that can change after construction.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudDeviceGoodsItemInfo implements Parcelable {

  /** id */
  @SerializedName("id")
  private int id;
  /** 名称 */
  @SerializedName("name")
  private String title;
  /** 套餐时长 */
  @SerializedName("days")
  private String days;
  /** 真实价格 */
  @SerializedName("price")
  private int realPrice;
  /** 价格显示 */
  @SerializedName("price_text")
  private String realPriceText;
  /** 售价 */
  @SerializedName("selling_price")
  private int price;
  /** 售价显示*/
  @SerializedName("selling_price_text")
  private String priceText;
  /** 日费文案 */
  @SerializedName("text")
  private String preDayText;
  /** 顶部的标签 */
  @SerializedName("tag")
  private String topTag;
  /** 是否选中 */
  @SerializedName("check")
  private boolean isSelected;

  public CloudDeviceGoodsItemInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeString(days);
    dest.writeInt(realPrice);
    dest.writeString(realPriceText);
    dest.writeInt(price);
    dest.writeString(priceText);
    dest.writeString(preDayText);
    dest.writeString(topTag);
    // The flag is sent as one byte, 1 for true and 0 for false; the Parcel constructor treats any
    // nonzero byte as true.
    dest.writeByte(isSelected ? (byte)1 : 0);
  }

  /**
   * The reads must follow writeToParcel's order exactly, because each read takes the next value in
   * the parcel; if days were read before title, each field would get the other's string.
   */
  public CloudDeviceGoodsItemInfo(Parcel in) {
    id = in.readInt();
    title = in.readString();
    days = in.readString();
    realPrice = in.readInt();
    realPriceText = in.readString();
    price = in.readInt();
    priceText = in.readString();
    preDayText = in.readString();
    topTag = in.readString();
    isSelected = in.readByte() != 0;
  }

  public static final Creator<CloudDeviceGoodsItemInfo> CREATOR =
      new Creator<CloudDeviceGoodsItemInfo>() {
        @Override
        public CloudDeviceGoodsItemInfo createFromParcel(Parcel source) {
          return new CloudDeviceGoodsItemInfo(source);
        }

        @Override
        public CloudDeviceGoodsItemInfo[] newArray(int size) {
          return new CloudDeviceGoodsItemInfo[size];
        }
      };

  public String getDays() {
    return days;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getId() {
    return id;
  }

  public String getPreDayText() {
    return preDayText;
  }

  public int getPrice() {
    return price;
  }

  public String getPriceText() {
    return priceText;
  }

  public int getRealPrice() {
    return realPrice;
  }

  public String getRealPriceText() {
    return realPriceText;
  }

  public String getTitle() {
    return title;
  }

  public String getTopTag() {
    return topTag;
  }

  public boolean isSelected() {
    return isSelected;
  }

  /**
   * Replaces the value parsed from "check"; writeToParcel then sends the new value.
   */
  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
