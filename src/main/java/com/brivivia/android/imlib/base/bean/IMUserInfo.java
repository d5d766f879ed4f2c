/*
 * Describes one user as seen by the IM layer: id, nickname, friend remark, image, a role number
 * and a free-form string map. The object is keyed for Gson and can be parceled. The role constants
 * name the values 0, 1 and 2 for member, admin and owner. The map is flattened by hand as a count
 * followed by alternating key and value strings. The Parcel constructor rebuilds it into a new
 * HashMap, so the map's concrete type and iteration order are not kept across a round trip.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * IM 用户信息
 */
public class IMUserInfo implements Parcelable {
    /**
     * 群普通成员角色
     */
    public static final int GROUP_NORMAL_USER_ROLE = 0x0;
    /**
     * 群管理员角色
     */
    public static final int GROUP_ADMIN_USER_ROLE = 0x1;
    /**
     * 群主角色
     */
    public static final int GROUP_OWNER_USER_ROLE = 0x2;
    public static final Creator<IMUserInfo> CREATOR = new Creator<IMUserInfo>() {
        @Override
        public IMUserInfo createFromParcel(Parcel in) {
            return new IMUserInfo(in);
        }

        @Override
        public IMUserInfo[] newArray(int size) {
            return new IMUserInfo[size];
        }
    };
    /**
     * 用户ID
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 用户昵称
     */
    @SerializedName("userName")
    private String userName;
    /**
     * 用户好友备注
     */
    @SerializedName("friendRemark")
    private String friendRemark;
    /**
     * 用户图片
     */
    @SerializedName("userImg")
    private String userImg;
    /**
     * 用户角色
     */
    @SerializedName("userRole")
    private int userRole;
    /**
     * 用户其他参数
     */
    @SerializedName("userOtherParams")
    private Map<String, String> userOtherParams;

    public IMUserInfo() {

    }

    public IMUserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        friendRemark = in.readString();
        userImg = in.readString();
        userRole = in.readInt();
        // This is the count written by writeToParcel. A null map is written as 0, so this side
        // always produces a non-null map, possibly an empty one.
        int size = in.readInt();
        // The count serves only as the initial capacity. For example, a count of 2 is followed by
        // key1, value1, key2, value2, and the loop puts both pairs back.
        userOtherParams = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            userOtherParams.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(friendRemark);
        dest.writeString(userImg);
        dest.writeInt(userRole);
        // 未设置其他参数时按空表写入
        if (userOtherParams == null) {
            // Writing a zero count, rather than skipping the field, keeps the reader aligned. The
            // reader then builds an empty map, so null becomes an empty map after a round trip.
            dest.writeInt(0);
            return;
        }
        // Pairs follow the source map's iteration order. The reader does not depend on that order,
        // because it only puts the pairs into a HashMap.
        dest.writeInt(userOtherParams.size());
        for (Map.Entry<String, String> entry : userOtherParams.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored map itself, so changes made through the result alter this user.
     */
    public Map<String, String> getUserOtherParams() {
        return userOtherParams;
    }

    public void setUserOtherParams(Map<String, String> userOtherParams) {
        this.userOtherParams = userOtherParams;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
