/*
 * Holds a work-order entry's title, description and a nested JumpInfo target. Gson fills them from
 * the JSON keys in the annotations, and the Parcelable methods carry the three values in a fixed
 * order that writeToParcel and the Parcel constructor must share.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 工单信息
 */

public class IssueInfo implements Parcelable {

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 跳转
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;


    public IssueInfo() {

    }

    public String getDescription() {
        return description;
    }

    public int describeContents() {
        return 0;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        // writeParcelable stores JumpInfo's class name before its data, so a null jumpInfo is
        // allowed and is read back as null.
        out.writeParcelable(jumpInfo, flags);
    }

    public static final Parcelable.Creator<IssueInfo> CREATOR = new Parcelable.Creator<IssueInfo>() {
        @Override
        public IssueInfo createFromParcel(Parcel in) {
            return new IssueInfo(in);
        }

        @Override
        public IssueInfo[] newArray(int size) {
            return new IssueInfo[size];
        }
    };

    public IssueInfo(Parcel in) {
        title = in.readString();
        description = in.readString();
        // JumpInfo's class loader is passed so the class name stored by writeParcelable can be
        // resolved when reading.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
