/*
 * Reports that a member left a group, holding the group ID and the departing member. It can be
 * filled by Gson or sent between components as a Parcelable. The parcel constructor must read in
 * the order writeToParcel writes: the ID string, then the member as a Serializable.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

public class IMMemberLeaveResult implements Parcelable {

    @SerializedName("group_id")
    private String groupID;
    @SerializedName("user")
    private V2TIMGroupMemberInfo user;

    public IMMemberLeaveResult(Parcel in) {
        groupID = in.readString();
        // The member is read back through Java serialization, which produces a separate instance
        // from the sender's object. A null member written on the other side stays null.
        user = (V2TIMGroupMemberInfo) in.readSerializable();
    }

    public static final Creator<IMMemberLeaveResult> CREATOR = new Creator<IMMemberLeaveResult>() {
        @Override
        public IMMemberLeaveResult createFromParcel(Parcel in) {
            return new IMMemberLeaveResult(in);
        }

        @Override
        public IMMemberLeaveResult[] newArray(int size) {
            return new IMMemberLeaveResult[size];
        }
    };

    public IMMemberLeaveResult() {
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public V2TIMGroupMemberInfo getUser() {
        return user;
    }

    public void setUser(V2TIMGroupMemberInfo user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(groupID);
        parcel.writeSerializable(user);
    }
}
