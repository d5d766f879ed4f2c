/*
 * Describes one tool card on the game detail screen: title, description, icon, video URL,
 * thumbnail and an int type. Gson parses these fields from the keys named in @SerializedName.
 * hadUnfold is per-item UI state changed through setHadUnfold, yet it travels through Parcel
 * copies with the parsed fields. writeToParcel and the Parcel constructor must keep the same field
 * order, ending with type and then the hadUnfold byte.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 工具 信息
 */
public class ToolBoxInfo implements Parcelable {

    /**
     * Named values for the int in type. The code does no range check, so any other number from
     * JSON is kept as it is.
     */
    public static final int TYPE_CLOUD_APP = 1; //云应用
    public static final int TYPE_CLICKER = 2; //点击器

    public static final int TYPE_ACCELERATOR = 3; //加速器
    @SerializedName("desc")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("video")
    private String videoUrl;

    @SerializedName("media_thumb_h")
    private String mediaThumbH;

    @SerializedName("type")
    private int type;

    /**
     * Has no annotation, so Gson maps it under its own field name. When the JSON lacks that name,
     * it stays false.
     */
    private boolean hadUnfold;

    public ToolBoxInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(videoUrl);
        dest.writeString(mediaThumbH);
        dest.writeInt(type);
        // The boolean is stored as a byte, 1 for true and 0 for false, because Parcel is written
        // here with writeByte.
        dest.writeByte((byte) (hadUnfold ? 1 : 0));

    }

    public ToolBoxInfo(Parcel in) {
        description = in.readString();
        title = in.readString();
        icon = in.readString();
        videoUrl = in.readString();
        mediaThumbH = in.readString();
        type = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 written in writeToParcel.
        hadUnfold = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ToolBoxInfo> CREATOR = new Creator<ToolBoxInfo>() {
        @Override
        public ToolBoxInfo createFromParcel(Parcel in) {
            return new ToolBoxInfo(in);
        }

        @Override
        public ToolBoxInfo[] newArray(int size) {
            return new ToolBoxInfo[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isHadUnfold() {
        return hadUnfold;
    }

    public void setHadUnfold(boolean hadUnfold) {
        this.hadUnfold = hadUnfold;
    }
}
