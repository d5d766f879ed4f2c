/*
 * Carries a group-dismissed event: the group ID and the member who performed the dismissal. It is
 * either filled by Gson from JSON or passed between components as a Parcelable. The parcel
 * constructor reads fields in the same order that writeToParcel writes them: the ID as a string,
 * then the operator as a Serializable.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

/**
 * 群解散结果
 */
public class IMGroupDismissedResult implements Parcelable{

    @SerializedName("group_id")
    private String groupID;
    @SerializedName("op_user")
    private V2TIMGroupMemberInfo opUser;

    public IMGroupDismissedResult(Parcel in) {
        groupID = in.readString();
        // The cast holds because writeToParcel stores opUser with writeSerializable. A null
        // operator goes through the parcel and comes back as null.
        opUser = (V2TIMGroupMemberInfo) in.readSerializable();
    }

    public static final Creator<IMGroupDismissedResult> CREATOR = new Creator<IMGroupDismissedResult>() {
        @Override
        public IMGroupDismissedResult createFromParcel(Parcel in) {
            return new IMGroupDismissedResult(in);
        }

        @Override
        public IMGroupDismissedResult[] newArray(int size) {
            return new IMGroupDismissedResult[size];
        }
    };

    /**
     * Lets the object be created empty and then filled through setters or by Gson.
     */
    public IMGroupDismissedResult(){}

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOpUser(V2TIMGroupMemberInfo opUser) {
        this.opUser = opUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupID);
        parcel.writeSerializable(opUser);
    }
}
