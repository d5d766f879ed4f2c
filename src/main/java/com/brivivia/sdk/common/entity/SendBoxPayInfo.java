/*
 * Bundles what a payment step needs: an integer pay type, the logged-in UserInfo, a payment data
 * string, an order id, a web pay URL and a URL type string. The object is filled either from JSON
 * through the SerializedName keys or through setters. It crosses component boundaries as a
 * Parcelable whose constructor reads the fields in the order writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

public class SendBoxPayInfo implements Parcelable {

    /**
     * 支付方式
     */
    @SerializedName("payType")
    private int payType;

    /**
     * 用户登录信息
     */
    @SerializedName("userInfo")
    private UserInfo userInfo;
    /**
     * 支付数据
     */
    @SerializedName("paydata")
    private String paydata;
    /**
     * 订单号
     */
    @SerializedName("order_id")
    private String orderId;
    /**
     * 网页支付跳转 url
     */
    @SerializedName("webpay_url")
    private String webPayUrl;
    /**
     * 支付宝支付跳转方式
     */
    @SerializedName("aliPay_url_type")
    private String aliPayUrlType;

    /**
     * Leaves every field null or 0 until setters or Gson fill it.
     */
    public SendBoxPayInfo() {
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getPaydata() {
        return paydata;
    }

    public void setPaydata(String paydata) {
        this.paydata = paydata;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWebPayUrl() {
        return webPayUrl;
    }


    public void setWebPayUrl(String webPayUrl) {
        this.webPayUrl = webPayUrl;
    }

    public String getAliPayUrlType() {
        return aliPayUrlType;
    }

    public void setAliPayUrlType(String aliPayUrlType) {
        this.aliPayUrlType = aliPayUrlType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // payType is written first and read first. A new field must take the same position on both
        // sides, or every later value shifts.
        dest.writeInt(this.payType);
        // userInfo is written second, as a nested Parcelable preceded by its class name. The
        // constructor reads it second using UserInfo's class loader, and a null userInfo comes
        // back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.paydata);
        dest.writeString(this.orderId);
        dest.writeString(this.webPayUrl);
        dest.writeString(this.aliPayUrlType);
    }

    public SendBoxPayInfo(Parcel in) {
        this.payType = in.readInt();
        // UserInfo's class loader is needed so the nested class can be resolved when the parcel is
        // read in another component.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.paydata = in.readString();
        this.orderId = in.readString();
        this.webPayUrl = in.readString();
        this.aliPayUrlType = in.readString();
    }

    public static final Creator<SendBoxPayInfo> CREATOR = new Creator<SendBoxPayInfo>() {
        @Override
        public SendBoxPayInfo createFromParcel(Parcel source) {
            return new SendBoxPayInfo(source);
        }

        @Override
        public SendBoxPayInfo[] newArray(int size) {
            return new SendBoxPayInfo[size];
        }
    };
}
