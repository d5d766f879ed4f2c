/*
 * Describes a mock game activity entry: an id, a label tag, a title, a jump target and the game it
 * belongs to. Gson fills the fields from the annotated keys, and three of them are nested
 * Parcelable objects from another package. Parcelling writes the id and title around those objects
 * in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.TagInfo;
import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 模拟游戏活动信息
 */

public class MockGameActivityInfo implements Parcelable {

    /**
     * 活动ID
     */
    @SerializedName("id")
    private int id;

    /**
     * 标签
     */
    @SerializedName("label")
    private TagInfo tagInfo;

    /**
     * 文案
     */
    @SerializedName("title")
    private String title;

    /**
     * 跳转
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * 游戏
     */
    @SerializedName("app")
    private AppInfo app;

    public MockGameActivityInfo() {
    }

    public AppInfo getApp() {
        return app;
    }

    public int describeContents() {
        return 0;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public String getTitle() {
        return title;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        // Each nested object is written with writeParcelable, which records its class name, so any
        // of tagInfo, jumpInfo or app can be null and come back as null.
        out.writeParcelable(tagInfo, flags);
        out.writeString(title);
        out.writeParcelable(jumpInfo, flags);
        out.writeParcelable(app, flags);
    }

    public static final Parcelable.Creator<MockGameActivityInfo> CREATOR = new Parcelable.Creator<MockGameActivityInfo>() {
        @Override
        public MockGameActivityInfo createFromParcel(Parcel in) {
            return new MockGameActivityInfo(in);
        }

        @Override
        public MockGameActivityInfo[] newArray(int size) {
            return new MockGameActivityInfo[size];
        }
    };

    /**
     * Reads the values in writeToParcel's order. Each nested object is resolved with its own
     * class's loader, so the stored class name can be found.
     */
    public MockGameActivityInfo(Parcel in) {
        id = in.readInt();
        tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        app = in.readParcelable(AppInfo.class.getClassLoader());
    }
}
