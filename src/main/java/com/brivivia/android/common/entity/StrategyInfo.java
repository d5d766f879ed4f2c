/*
 * Models a guide article that Gson fills from JSON through parse, using the key in each
 * SerializedName; the object is then handed across a Parcel with writeToParcel and the Parcel
 * constructor. Both walk the same eleven fields in the same order: five strings, a long, four ints
 * and the nested ShareInfo. Adding a field means adding it at the same position in both. Only the
 * praise count and the praise and favourite flags have setters, so those are the values callers
 * can update after loading.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 攻略详情
 */
public class StrategyInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("simpledesc")
    private String simpleDesc;

    /**
     * The JSON key "content" is stored as html, and getHtml returns it unchanged.
     */
    @SerializedName("content")
    private String html;

    @SerializedName("imageurl")
    private String imgUrl;

    /**
     * "showtime" is held as a long in whatever unit the server sends, since nothing here converts
     * it.
     */
    @SerializedName("showtime")
    private long createTime;

    @SerializedName("praisenum")
    private int praiseNum;

    @SerializedName("favoritenum")
    private int favoriteNum;

    @SerializedName("ispraise")
    private int isPraise; // 是否点赞

    @SerializedName("isfavonte")
    private int isFavor; // 是否收藏

    @SerializedName("sharedata")
    private ShareInfo shareInfo; // 分享内容

    /**
     * ************************ Parcelable start ********************************
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(simpleDesc);
        dest.writeString(html);
        dest.writeString(imgUrl);
        dest.writeLong(createTime);
        dest.writeInt(praiseNum);
        dest.writeInt(favoriteNum);
        dest.writeInt(isPraise);
        dest.writeInt(isFavor);
        dest.writeParcelable(shareInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StrategyInfo() {
    }

    public StrategyInfo(Parcel source) {
        id = source.readString();
        title = source.readString();
        simpleDesc = source.readString();
        html = source.readString();
        imgUrl = source.readString();
        createTime = source.readLong();
        praiseNum = source.readInt();
        favoriteNum = source.readInt();
        isPraise = source.readInt();
        isFavor = source.readInt();
        // readParcelable needs ShareInfo's class loader to rebuild the nested object. A null
        // shareInfo is written as a null marker and reads back as null.
        shareInfo = source.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static final Creator<StrategyInfo> CREATOR = new Creator<StrategyInfo>() {
        @Override
        public StrategyInfo createFromParcel(Parcel source) {
            return new StrategyInfo(source);
        }

        @Override
        public StrategyInfo[] newArray(int size) {
            return new StrategyInfo[size];
        }
    };

    /**
     * Builds a fresh Gson on each call. Malformed JSON makes Gson throw JsonSyntaxException, and
     * keys absent from the JSON leave fields at their Java defaults, 0 or null.
     */
    public static StrategyInfo parse(String json) {
        return new Gson().fromJson(json, StrategyInfo.class);
    }
    /** ************************ Parcelable end ******************************** */

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getHtml() {
        return html;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

}
