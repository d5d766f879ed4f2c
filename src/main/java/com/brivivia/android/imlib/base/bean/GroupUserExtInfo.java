/*
 * Holds one int that Gson fills from the "open_ralnorio" key and that is parcelled as that lone
 * int. Gson sets the private field by reflection after the no-arg constructor, and getOpenRalnoRio
 * is the only reader.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable holder for the single "open_ralnorio" int that Gson fills in.
 */
public class GroupUserExtInfo implements Parcelable {

   /**
    * 超级会员标识字段
    */
   @SerializedName("open_ralnorio")
   private int isOpenRalnoRio;

   /**
    * Returns 0 when the JSON had no open_ralnorio key, since Gson then leaves the int at its
    * default.
    */
   public int getOpenRalnoRio() {
       return isOpenRalnoRio;
   }

   @Override
   public int describeContents() {
       return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
       dest.writeInt(this.isOpenRalnoRio);
   }

   public GroupUserExtInfo() {
   }

   public GroupUserExtInfo(Parcel in) {
       this.isOpenRalnoRio = in.readInt();
   }

   public static final Creator<GroupUserExtInfo> CREATOR = new Creator<GroupUserExtInfo>() {
       @Override
       public GroupUserExtInfo createFromParcel(Parcel source) {
           return new GroupUserExtInfo(source);
       }

       @Override
       public GroupUserExtInfo[] newArray(int size) {
           return new GroupUserExtInfo[size];
       }
   };
}
