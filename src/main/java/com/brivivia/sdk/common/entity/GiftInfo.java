/*
 * Represents one gift bag, parsed from JSON by parse and moved between components as a Parcelable.
 * The parcel holds eleven strings, then five ints, then the nested AppInfo, and the Parcel
 * constructor reads them back in exactly that order. Name, code, content, status, type and appInfo
 * have setters, so those values may differ from the parsed JSON, while the other fields stay as
 * parsed.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A gift bag: its code once claimed, texts, counts and the game it belongs to.
 */
public class GiftInfo implements Parcelable {
    @SerializedName("giftid")
    private String giftId;
    @SerializedName("name")
    private String name;
    /**
     * This is null when the JSON has no code key, and setCode can fill it in after parsing.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("content")
    private String content;
    @SerializedName("description")
    private String description;
    @SerializedName("usage")
    private String usage;
    @SerializedName("condition")
    private String condition;
    @SerializedName("expiretime")
    private String expireTime;
    @SerializedName("extrainfo")
    private String extraInfo;
    @SerializedName("icon")
    private String icon;
    @SerializedName("appid")
    private String appId;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    /**
     * The flag and the two counts are ints that default to 0 when their keys are absent. The flag
     * is stored alongside the counts and is not applied to them in this class.
     */
    @SerializedName("hideremainflag")
    private int hideRemainFlag;
    @SerializedName("remaincount")
    private int remainCount;
    @SerializedName("totalcount")
    private int totalCount;
    /**
     * Gson parses the nested game from the appinfo key, and writeParcelable copies it, which
     * requires AppInfo to be Parcelable.
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    /**
     * Builds a new Gson on each call. Null or empty JSON gives null, and malformed JSON throws.
     */
    public static GiftInfo parse(String json) {
        return new Gson().fromJson(json, GiftInfo.class);
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public String getUsage() {
        return usage;
    }

    public String getCondition() {
        return condition;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppId() {
        return appId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideRemainFlag() {
        return hideRemainFlag;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Replaces the nested game outright. getAppInfo returns this same reference, so changes made
     * through it show in this object.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Reads eleven strings, five ints and one AppInfo. The order must equal that of writeToParcel,
     * or values would shift into the wrong members.
     */
    protected GiftInfo(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        code = in.readString();
        content = in.readString();
        description = in.readString();
        usage = in.readString();
        condition = in.readString();
        expireTime = in.readString();
        extraInfo = in.readString();
        icon = in.readString();
        appId = in.readString();
        status = in.readInt();
        type = in.readInt();
        hideRemainFlag = in.readInt();
        remainCount = in.readInt();
        totalCount = in.readInt();
        // AppInfo's class loader is needed to find its CREATOR. A null appInfo was written as null
        // and reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor, so a new field needs its write and its
        // read inserted at matching positions.
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(usage);
        dest.writeString(condition);
        dest.writeString(expireTime);
        dest.writeString(extraInfo);
        dest.writeString(icon);
        dest.writeString(appId);
        // The ints follow all the strings. Swapping status and type here without swapping their
        // reads would silently exchange the two values.
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(hideRemainFlag);
        dest.writeInt(remainCount);
        dest.writeInt(totalCount);
        dest.writeParcelable(appInfo, flags);
    }

}
