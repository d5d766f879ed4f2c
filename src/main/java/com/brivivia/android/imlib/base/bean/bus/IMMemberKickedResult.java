/*
 * Describes members removed from a group: the group ID, the operator, and the list of kicked
 * members. It is filled by Gson or passed between components as a Parcelable. Fields are parcelled
 * in a fixed order (ID, operator, then list), and the parcel constructor reads them back in that
 * order. Unlike the typed lists in the other beans, the kicked list goes through writeList, which
 * records each element's type so it can be rebuilt with a class loader.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个成员在群被踢结果
 */
public class IMMemberKickedResult implements Parcelable {
    @SerializedName("group_id")
    private String groupID;
    @SerializedName("op_user")
    private V2TIMGroupMemberInfo opUser;
    @SerializedName("kicked_user_list")
    public List<V2TIMGroupMemberInfo> kickedUserList;

    public IMMemberKickedResult(Parcel in) {
        groupID = in.readString();
        opUser = (V2TIMGroupMemberInfo) in.readSerializable();
        // A fresh ArrayList is needed first because readList appends into an existing list instead
        // of returning one. As a result, a list written as null comes back here as an empty list.
        kickedUserList = new ArrayList<>();
        // The class loader of V2TIMGroupMemberInfo is passed so that elements recorded by class
        // name can be resolved and rebuilt.
        in.readList(kickedUserList, V2TIMGroupMemberInfo.class.getClassLoader());
    }

    public static final Creator<IMMemberKickedResult> CREATOR = new Creator<IMMemberKickedResult>() {
        @Override
        public IMMemberKickedResult createFromParcel(Parcel in) {
            return new IMMemberKickedResult(in);
        }

        @Override
        public IMMemberKickedResult[] newArray(int size) {
            return new IMMemberKickedResult[size];
        }
    };

    public IMMemberKickedResult() {
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOpUser(V2TIMGroupMemberInfo opUser) {
        this.opUser = opUser;
    }

    public List<V2TIMGroupMemberInfo> getKickedUserList() {
        return kickedUserList;
    }

    public void setKickedUserList(List<V2TIMGroupMemberInfo> kickedUserList) {
        this.kickedUserList = kickedUserList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupID);
        parcel.writeSerializable(opUser);
        parcel.writeList(kickedUserList);
    }
}
