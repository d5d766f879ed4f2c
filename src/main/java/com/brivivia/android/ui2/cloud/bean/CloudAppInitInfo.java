/*
 * Holds a client token and key that Gson fills from "client_token" and "client_secretkey", and
 * passes them between components as a Parcelable. writeToParcel writes the token and then the key,
 * and the Parcel constructor reads them in that same order; if only one side were reordered, the
 * token would come back as the key.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudAppInitInfo implements Parcelable {

  @SerializedName("client_token")
  private String token;
  @SerializedName("client_secretkey")
  private String key;

  public CloudAppInitInfo() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Either string may be null; writeString records the null and readString returns null for it.
    dest.writeString(token);
    dest.writeString(key);
  }

  public CloudAppInitInfo(Parcel in) {
    token = in.readString();
    key = in.readString();
  }

  public static final Creator<CloudAppInitInfo> CREATOR =
      new Creator<CloudAppInitInfo>() {
        @Override
        public CloudAppInitInfo createFromParcel(Parcel source) {
          return new CloudAppInitInfo(source);
        }

        @Override
        public CloudAppInitInfo[] newArray(int size) {
          return new CloudAppInitInfo[size];
        }
      };

  public String getKey() {
    return key;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getToken() {
    return token;
  }
}
