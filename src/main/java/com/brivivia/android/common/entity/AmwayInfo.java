/*
 * Groups an app, a user and a comment parsed from JSON into one object. It passes them between
 * components as a Parcelable of three nested Parcelables.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

public class AmwayInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("userinfo")
    private UserInfo userInfo;
    @SerializedName("comment")
    private CommentInfo commentInfo;

    /**
     * Getters only; the three parts are set by Gson or by reading a parcel.
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public AmwayInfo() {
    }

    /**
     * writeParcelable records each nested object's class name before its contents and accepts
     * null, so any of the three may be absent. The constructor must read them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.commentInfo, flags);
    }

    public AmwayInfo(Parcel in) {
        this.appInfo = in.readParcelable(AmwayInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AmwayInfo> CREATOR = new Parcelable.Creator<AmwayInfo>() {
        @Override
        public AmwayInfo createFromParcel(Parcel source) {
            return new AmwayInfo(source);
        }

        @Override
        public AmwayInfo[] newArray(int size) {
            return new AmwayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
