/*
 * Carries the personal-center response as a user record plus a mine-page config, set through
 * public fields or setters. The nested PersonalUserInfo wraps one UserInfo under the JSON key
 * "userinfo" and round-trips it through a Parcel as a single nested Parcelable; the outer class
 * holds no PersonalUserInfo.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 我的相关数据
 */
public class PersonalCenterResp {

    public UserInfo userInfo;

    public MineConfigResp mineConfig;


    public PersonalCenterResp() {
    }

    public MineConfigResp getMineConfig() {
        return mineConfig;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMineConfig(MineConfigResp mineConfig) {
        this.mineConfig = mineConfig;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class PersonalUserInfo implements Parcelable {

        @SerializedName("userinfo")
        private UserInfo mDataUser;

        public PersonalUserInfo() {
        }

        public PersonalUserInfo(Parcel in) {
            // Passes UserInfo's class loader so the nested creator can be resolved. This single
            // read pairs with the single writeParcelable call.
            mDataUser = in.readParcelable(UserInfo.class.getClassLoader());
        }

        public static final Creator<PersonalUserInfo> CREATOR = new Creator<PersonalUserInfo>() {
            @Override
            public PersonalUserInfo createFromParcel(Parcel in) {
                return new PersonalUserInfo(in);
            }

            @Override
            public PersonalUserInfo[] newArray(int size) {
                return new PersonalUserInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Forwards the caller's flags so the nested UserInfo is written under the same flags.
            parcel.writeParcelable(mDataUser, i);
        }
    }
}
