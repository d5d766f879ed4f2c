/*
 * A top-tab descriptor parsed from JSON: a title, a type, image and web URLs and a background
 * color, plus the local isSelected and isWhite flags. Its seven fields are parcelled in a fixed
 * order that differs from the declaration order. equals and hashCode compare only the type,
 * tabName, imgUrl and webUrl.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class HomeTabInfo implements Parcelable {
    /**
     * 盒子 模块 类型 1.推荐  2.游戏Web  3.新游
     */
    public static final int TYPE_REC = 1;
    public static final int TYPE_GAME_WEB = 2;
    public static final int TYPE_NEWGAME = 3;
    /**
     * TYPE_MUSTPLAY and TYPE_DISCOUNT continue the numbering at 4 and 5. A JSON entry without a
     * type key keeps 0, which matches none of these constants.
     */
    public static final int TYPE_MUSTPLAY = 4;
    public static final int TYPE_DISCOUNT = 5;
    @SerializedName("title")
    private String tabName;
    @SerializedName("type")
    private int type;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("url")
    private String webUrl;
    @SerializedName("color")
    private String tabBgColor;
    /**
     * isSelected and isWhite have no annotation, so Gson sets them only from keys with those exact
     * names. Otherwise they start false.
     */
    private boolean isSelected;

    private boolean isWhite;


    public HomeTabInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeInt(this.type);
        dest.writeString(this.imgUrl);
        dest.writeString(this.webUrl);
        // Both flags are written before tabBgColor, so the color is the last value. The Parcel
        // constructor reads them in this same order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhite ? (byte) 1 : (byte) 0);
        dest.writeString(this.tabBgColor);
    }

    public HomeTabInfo(Parcel in) {
        this.tabName = in.readString();
        this.type = in.readInt();
        this.imgUrl = in.readString();
        this.webUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isWhite = in.readByte() != 0;
        this.tabBgColor = in.readString();
    }

    public static final Parcelable.Creator<HomeTabInfo> CREATOR = new Parcelable.Creator<HomeTabInfo>() {
        @Override
        public HomeTabInfo createFromParcel(Parcel source) {
            return new HomeTabInfo(source);
        }

        @Override
        public HomeTabInfo[] newArray(int size) {
            return new HomeTabInfo[size];
        }
    };

    public boolean isWhite() {
        return isWhite;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTabBgColor() {
        return tabBgColor;
    }

    public String getTabName() {
        return tabName;
    }

    public int getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }


    /**
     * Equality ignores tabBgColor, isSelected and isWhite. For example, two tabs with type 1 and
     * the same name and URLs are equal even if their colors differ, and a selected tab equals its
     * unselected copy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        HomeTabInfo that = (HomeTabInfo) obj;
        return type == that.type && Objects.equals(tabName, that.tabName) && Objects.equals(imgUrl, that.imgUrl) && Objects.equals(webUrl, that.webUrl);
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal tabs always share a hash code.
     * Objects.hash accepts null strings.
     */
    @Override
    public int hashCode() {
        return Objects.hash(tabName, type, imgUrl, webUrl);
    }


}
