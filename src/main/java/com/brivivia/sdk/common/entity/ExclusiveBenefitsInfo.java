/*
 * Holds one benefit entry that Gson fills from the JSON keys title, content, icon and actobj, and
 * carries it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An exclusive benefit of a game (kept with AppInfo).
 */
public class ExclusiveBenefitsInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("icon")
    private String icon;

    /**
     * The JSON key here is actobj, not jumpinfo as in GameActivityInfo, and the nested object is
     * parsed as JumpInfo.
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public ExclusiveBenefitsInfo() {
    }

    protected ExclusiveBenefitsInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        icon = in.readString();
        // JumpInfo's class loader lets the nested parcelable be unmarshalled. A null written by
        // writeParcelable reads back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<ExclusiveBenefitsInfo> CREATOR = new Creator<ExclusiveBenefitsInfo>() {
        @Override
        public ExclusiveBenefitsInfo createFromParcel(Parcel in) {
            return new ExclusiveBenefitsInfo(in);
        }

        @Override
        public ExclusiveBenefitsInfo[] newArray(int size) {
            return new ExclusiveBenefitsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(icon);
        dest.writeParcelable(jumpInfo, flags);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

}
