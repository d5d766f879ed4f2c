/*
 * Holds the registration-contact settings that parse decodes from one JSON object through Gson,
 * using the annotated keys, and passes them between components as a Parcelable. Values are kept
 * exactly as received. The two int codes, interceptType and bannerStatus, are left to callers to
 * interpret, next to a nested JumpInfo and strings for the tip, the banner and the contact
 * channels. The parcel constructor reads ints, strings and the JumpInfo interleaved in the exact
 * order writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Registration contact settings from the global config (cmd 802, key "reg_agents").
 */
public class RegConnectionInfo implements Parcelable {
    @SerializedName("tips_title")
    private String tipsTitle;
    @SerializedName("tips_content")
    private String tipsContent;
    /**
     * An int code that Gson sets to 0 when the key is absent. bannerStatus behaves the same way.
     */
    @SerializedName("intercept_type")
    private int interceptType;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("banner_status")
    private int bannerStatus;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("wechat_link")
    private String weChatLink;
    @SerializedName("qq_group")
    private String qqGroup;
    @SerializedName("primary_contact")
    private String primaryContact;
    @SerializedName("secondary_contact")
    private String secondaryContact;

    public RegConnectionInfo() {
    }

    /**
     * Uses a new Gson on each call and returns exactly what Gson builds, with no defaults filled
     * in. Absent strings and the JumpInfo are null, absent ints are 0, and malformed JSON throws.
     */
    public static RegConnectionInfo parse(String json) {
        return new Gson().fromJson(json, RegConnectionInfo.class);
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public int getInterceptType() {
        return interceptType;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getBannerStatus() {
        return bannerStatus;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getWeChatLink() {
        return weChatLink;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getPrimaryContact() {
        return primaryContact;
    }

    public String getSecondaryContact() {
        return secondaryContact;
    }

    /**
     * The types here are interleaved: two strings, an int, the JumpInfo, an int, then six strings.
     * The order must match writeToParcel field by field, because a Parcel carries no field names.
     */
    protected RegConnectionInfo(Parcel in) {
        tipsTitle = in.readString();
        tipsContent = in.readString();
        interceptType = in.readInt();
        // JumpInfo's class loader lets the nested class be found, and a null jumpInfo is read back
        // as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        bannerStatus = in.readInt();
        bannerUrl = in.readString();
        description = in.readString();
        weChatLink = in.readString();
        qqGroup = in.readString();
        primaryContact = in.readString();
        secondaryContact = in.readString();
    }

    public static final Creator<RegConnectionInfo> CREATOR = new Creator<RegConnectionInfo>() {
        @Override
        public RegConnectionInfo createFromParcel(Parcel in) {
            return new RegConnectionInfo(in);
        }

        @Override
        public RegConnectionInfo[] newArray(int size) {
            return new RegConnectionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipsTitle);
        dest.writeString(tipsContent);
        dest.writeInt(interceptType);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeInt(bannerStatus);
        dest.writeString(bannerUrl);
        dest.writeString(description);
        dest.writeString(weChatLink);
        dest.writeString(qqGroup);
        dest.writeString(primaryContact);
        dest.writeString(secondaryContact);
    }

}
