/*
 * Holds a group-member search result: a group ID plus the users that matched. Gson can fill it
 * from JSON, and it travels between components as a Parcelable. writeToParcel and the parcel
 * constructor must keep the same order: the ID string first, then the typed user list.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 群成员列表 搜索结果
 */
public class IMGroupUserResult implements Parcelable {
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("user_list")
    private List<IMUserInfo> userInfoList;

    public IMGroupUserResult(Parcel in) {
        groupId = in.readString();
        // If the sender wrote a null list, createTypedArrayList returns null, so userInfoList may
        // be null after unparcelling.
        userInfoList = in.createTypedArrayList(IMUserInfo.CREATOR);
    }

    public static final Creator<IMGroupUserResult> CREATOR = new Creator<IMGroupUserResult>() {
        @Override
        public IMGroupUserResult createFromParcel(Parcel in) {
            return new IMGroupUserResult(in);
        }

        @Override
        public IMGroupUserResult[] newArray(int size) {
            return new IMGroupUserResult[size];
        }
    };

    public IMGroupUserResult() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<IMUserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<IMUserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        // writeTypedList writes each IMUserInfo through its own writeToParcel without recording a
        // class name. That is why the reading side must supply IMUserInfo.CREATOR.
        dest.writeTypedList(userInfoList);
    }
}
