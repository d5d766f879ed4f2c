/*
 * Holds the guide page's configuration. Its fields are filled from JSON keys by the SerializedName
 * annotations, and the object travels between activities as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR lets the receiver rebuild the
 * object from the intent extra. Any field may be null, so readers supply their own defaults.
 */
package com.brivivia.android.ui2.intercept_register.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

public class InterceptRegisterGuideInfo implements Parcelable {

    @SerializedName("right_tips")
    private String tipsRight;
    @SerializedName("img")
    private String img;
    /**
     * Written and read with writeParcelable and readParcelable, so JumpInfo itself must implement
     * Parcelable.
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;
    @SerializedName("bottom_title")
    private String bottomTitle;
    @SerializedName("bottom_content")
    private String bottomContent;
    @SerializedName("return_content")
    private String returnContent;

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is tipsRight, img, jumpData, bottomTitle, bottomContent, returnContent.
        // The Parcel constructor reads in exactly this order, and changing one side alone would
        // put values into the wrong fields.
        dest.writeString(this.tipsRight);
        dest.writeString(this.img);
        dest.writeParcelable(this.jumpData, flags);
        dest.writeString(this.bottomTitle);
        dest.writeString(this.bottomContent);
        dest.writeString(this.returnContent);
    }

    /**
     * No-arg constructor; every field stays null until it is set.
     */
    public InterceptRegisterGuideInfo() {
    }

    public InterceptRegisterGuideInfo(Parcel in) {
        this.tipsRight = in.readString();
        this.img = in.readString();
        // Uses JumpInfo's class loader so that the nested Parcelable can be rebuilt with the app's
        // classes.
        this.jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        this.bottomTitle = in.readString();
        this.bottomContent = in.readString();
        this.returnContent = in.readString();
    }

    /**
     * Required by Parcelable; getParcelableExtra in the guide activity rebuilds the object through
     * createFromParcel.
     */
    public static final Parcelable.Creator<InterceptRegisterGuideInfo> CREATOR = new Parcelable.Creator<InterceptRegisterGuideInfo>() {
        @Override
        public InterceptRegisterGuideInfo createFromParcel(Parcel source) {
            return new InterceptRegisterGuideInfo(source);
        }

        @Override
        public InterceptRegisterGuideInfo[] newArray(int size) {
            return new InterceptRegisterGuideInfo[size];
        }
    };

    public String getBottomContent() {
        return bottomContent;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public String getImg() {
        return img;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public String getTipsRight() {
        return tipsRight;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpData(JumpInfo jumpData) {
        this.jumpData = jumpData;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public void setTipsRight(String tipsRight) {
        this.tipsRight = tipsRight;
    }
}
