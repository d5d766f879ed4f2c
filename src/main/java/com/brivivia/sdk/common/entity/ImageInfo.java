/*
 * Holds the metadata of one image, including a large URL, a thumbnail, its size, GIF details and
 * media fields. It is filled from JSON by Gson using the SerializedName keys, and it is passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. That order differs from the field declaration order:
 * description comes sixth, and mediaHeight comes before mediaWidth.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 图片信息
 */
public class ImageInfo implements Parcelable {
    @SerializedName("type")
    private String type;
    /**
     * Gson fills this field from whichever of the keys "imgurl", "b" or "url" appears in the JSON
     * object, so feeds using any of the three names land here.
     */
    @SerializedName(value = "imgurl", alternate = {"b", "url"})
    private String bigImageUrl;
    @SerializedName("imgurlthumb")
    private String thumbImageUrl;
    @SerializedName("h")
    private int height;
    @SerializedName("w")
    private int width;
    @SerializedName("media_source")
    private String mediaSource;
    @SerializedName("media_width")
    private String mediaWidth;
    @SerializedName("media_height")
    private String mediaHeight;
    @SerializedName("media_thumb_h")
    private String mediaThumbH;
    @SerializedName("media_thumb_l")
    private String mediaThumbL;
    @SerializedName("gifurl")
    private String gifUrl;
    @SerializedName("gifw")
    private int gifW;
    /**
     * With no SerializedName, Gson maps this field under its Java name "description". It is still
     * carried through the Parcel, sixth in order.
     */
    private String description;
    @SerializedName("gifh")
    private int gifH;
    @SerializedName("gifsize")
    private int gifSize;

    public ImageInfo() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel. Inserting or moving
     * one call shifts every later field. For example, swapping the mediaHeight and mediaWidth
     * reads would silently exchange the two values.
     */
    public ImageInfo(Parcel in) {
        type = in.readString();
        bigImageUrl = in.readString();
        thumbImageUrl = in.readString();
        height = in.readInt();
        width = in.readInt();
        description = in.readString();
        gifUrl = in.readString();
        gifW = in.readInt();
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
        gifH = in.readInt();
        gifSize = in.readInt();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    /**
     * A new Gson instance is built on every call. Keys absent from the JSON leave their fields at
     * Java defaults, null for strings and 0 for ints, and malformed JSON makes Gson throw.
     */
    public static ImageInfo fromJson(String json){
        return new Gson().fromJson(json,ImageInfo.class);
    }

    public String getType() {
        return type;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGifW() {
        return gifW;
    }

    public int getGifH() {
        return gifH;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public void setMediaThumbH(String mediaThumbH) {
        this.mediaThumbH = mediaThumbH;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    public void setMediaThumbL(String mediaThumbL) {
        this.mediaThumbL = mediaThumbL;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an image whose JSON lacks
     * "media_source" or sends it blank reports false.
     */
    public boolean hasMediaSource() {
        return !TextUtils.isEmpty(mediaSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints go out in a fixed order of fifteen values that the Parcel constructor
     * mirrors; add any new field to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(bigImageUrl);
        parcel.writeString(thumbImageUrl);
        parcel.writeInt(height);
        parcel.writeInt(width);
        parcel.writeString(description);
        parcel.writeString(gifUrl);
        parcel.writeInt(gifW);
        parcel.writeString(mediaSource);
        parcel.writeString(mediaHeight);
        parcel.writeString(mediaWidth);
        parcel.writeString(mediaThumbH);
        parcel.writeString(mediaThumbL);
        parcel.writeInt(gifH);
        parcel.writeInt(gifSize);
    }

    /**
     * Only gifUrl, bigImageUrl, height and width appear here, so log output omits the media and
     * thumbnail fields.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "gifUrl='" + gifUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
