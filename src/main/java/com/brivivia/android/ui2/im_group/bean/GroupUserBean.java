/*
 * Wraps one group member: the nested IMUserInfo, the flags isRalnoRio and isTitle, and an integer
 * role. Values are read from JSON through the SerializedName keys or set through the setters, and
 * the object is passed between components as a Parcelable.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 群组用户数据类
 */
public class GroupUserBean implements Parcelable {

    public GroupUserBean() {
    }

    public IMUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isRalnoRio() {
        return isRalnoRio;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public int getRole() {
        return role;
    }

    public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel in) {
            return new GroupUserBean(in);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is userInfo, isRalnoRio, isTitle, role. The nested user info goes
        // through writeParcelable, and each boolean is one byte of 1 or 0.
        dest.writeParcelable(userInfo, flags);
        dest.writeByte(isRalnoRio ? (byte) 1 : (byte) 0);
        dest.writeByte(isTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(role);
    }

    public GroupUserBean(Parcel in) {
        // IMUserInfo's class loader is needed to rebuild the nested object, and any nonzero byte
        // reads back as true.
        userInfo = in.readParcelable(IMUserInfo.class.getClassLoader());
        isRalnoRio = in.readByte() != 0;
        isTitle = in.readByte() != 0;
        role = in.readInt();
    }

    @SerializedName(value = "user_info")
    private IMUserInfo userInfo;
    /**
     * The JSON key is_super_card fills isRalnoRio.
     */
    @SerializedName(value = "is_super_card")
    private boolean isRalnoRio;
    @SerializedName(value = "is_title")
    private boolean isTitle;
    @SerializedName(value = "role")
    private int role;

    public void setUserInfo(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setRalnoRio(boolean ralnoRio) {
        isRalnoRio = ralnoRio;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
