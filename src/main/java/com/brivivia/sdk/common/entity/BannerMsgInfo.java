/*
 * Models a banner message with images, a label, a description, a button image, a colour, image
 * proportions and a nested JumpInfo target. It is loaded from JSON with parseFromJson and carried
 * between components as a Parcelable. writeToParcel and the Parcel constructor both walk the ten
 * fields in declaration order, so any new field must be added at the same spot in both.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BannerMsgInfo implements Parcelable
{

    @SerializedName("id")
    private String id;

    @SerializedName("act_img")
    private String icon;

    @SerializedName("actobj")
    private JumpInfo jumpData;

    @SerializedName("top_image_url")
    private String bigImage;

    @SerializedName("label")
    private String label;

    @SerializedName("desc")
    private String desc;

    /**
     * img_width and img_height arrive as ints and the getters return them unchanged. For example,
     * values of 16 and 9 give the caller that raw pair, not a computed ratio.
     */
    @SerializedName("img_width")
    private int imgWidthScale;

    @SerializedName("img_height")
    private int imgHeightScale;

    @SerializedName("btn_img")
    private String btnImg;

    @SerializedName("color")
    private String color;


    public BannerMsgInfo() {
    }

    /**
     * Creates a new Gson on each call. Null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static BannerMsgInfo parseFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, BannerMsgInfo.class);
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getBtnImg() {
        return btnImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getImgHeightScale() {
        return imgHeightScale;
    }

    public int getImgWidthScale() {
        return imgWidthScale;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public String getLabel() {
        return label;
    }

    public static final Creator<BannerMsgInfo> CREATOR = new Creator<BannerMsgInfo>() {
        @Override
        public BannerMsgInfo createFromParcel(Parcel in) {
            return new BannerMsgInfo(in);
        }

        @Override
        public BannerMsgInfo[] newArray(int size) {
            return new BannerMsgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(icon);
        // The nested JumpInfo goes third, together with its class name, and may be null. The
        // reader uses JumpInfo's class loader at the same position.
        dest.writeParcelable(jumpData, flags);
        dest.writeString(bigImage);
        dest.writeString(label);
        dest.writeString(desc);
        dest.writeInt(imgWidthScale);
        dest.writeInt(imgHeightScale);
        dest.writeString(btnImg);
        dest.writeString(color);
    }

    public BannerMsgInfo(Parcel in) {
        id = in.readString();
        icon = in.readString();
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        bigImage = in.readString();
        label = in.readString();
        desc = in.readString();
        imgWidthScale = in.readInt();
        imgHeightScale = in.readInt();
        btnImg = in.readString();
        color = in.readString();
    }
}
