/*
 * Describes one banner parsed from JSON: its texts, images, display style, jump target and an
 * optional bound app. A static helper parses a JSON array of banners with Gson, and equals and
 * hashCode compare only the display fields. The object travels between components as a Parcelable
 * with nested JumpInfo and AppInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Banner实体
 */
public class BannerInfo implements Parcelable {

    /**
     * These two constants are the values the type field takes, matching the style comment on that
     * field.
     */
    public static final int TYPE_DEFAULT = 0;   //默认的
    public static final int TYPE_PREFERENTIAL_ACTIVITY_TOP = 1;


    /**
     * 名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    @SerializedName("time")
    private long time;


    //0-默认样式 1-优惠活动样式
    @SerializedName("type")
    private int type;

    /**
     * banner图
     */
    @SerializedName("imageurl")
    private String imageUrl;

    /**
     * 新广告图
     */
    @SerializedName("top_img_url")
    private String bodyImageUrl;


    /**
     * 活动跳转数据
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;

    /**
     * 绑定的游戏信息对象
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    //样式有关
    @SerializedName("tag")
    private String tag;

    @SerializedName("tag_color")
    private String tagColor;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }


    public String getTag() {
        return tag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public BannerInfo() {
    }

    /**
     * Uses the same Gson TypeToken pattern as the other entity list parsers; a null input returns
     * null.
     */
    public static List<BannerInfo> parseList(String content) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BannerInfo>>() {
        }.getType();
        return gson.fromJson(content, listType);
    }

    /**
     * Two banners are equal when time, type, name, title, imageUrl and bodyImageUrl all match;
     * jumpData, appInfo, tag and tagColor are ignored. For example, two banners that differ only
     * in tag compare equal, so a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a BannerInfo.
        if (o == null || getClass() != o.getClass()) return false;
        BannerInfo that = (BannerInfo) o;
        return time == that.time
                && type == that.type
                && Objects.equals(name, that.name)
                && Objects.equals(title, that.title)
                && Objects.equals(imageUrl, that.imageUrl)
                && Objects.equals(bodyImageUrl, that.bodyImageUrl);

    }

    /**
     * Hashes the same six fields that equals compares, so equal banners always share a hash code.
     * A field added to one method must also go into the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, title, time, type, imageUrl, bodyImageUrl);
    }

    /**
     * Fields go out in declaration order, and the two nested objects are written by
     * writeParcelable, which also accepts null. The Parcel constructor must read them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.imageUrl);
        dest.writeString(this.bodyImageUrl);
        dest.writeParcelable(this.jumpData, flags);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.tag);
        dest.writeString(this.tagColor);
    }

    public BannerInfo(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.type = in.readInt();
        this.imageUrl = in.readString();
        this.bodyImageUrl = in.readString();
        this.jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.tag = in.readString();
        this.tagColor = in.readString();
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
