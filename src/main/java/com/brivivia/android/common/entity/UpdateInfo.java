/*
 * Carries a version-update notice: an id, a title, how many times to prompt, a force flag, the
 * prompt text, and the download type with its app info and external link. parse builds it from
 * JSON through Gson, and writeToParcel with the Parcel constructor moves its fields across a
 * Parcel in one fixed order. The two DOWNLOAD_TYPE constants name the values of downloadType.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息
 */
public class UpdateInfo implements Parcelable {

    /**
     * 下载类型 0：应用内下载 1：外部下载
     */
    public static final int DOWNLOAD_TYPE_INAPP = 0;
    /**
     * The class itself never branches on these values; callers compare getDownloadType with them.
     */
    public static final int DOWNLOAD_TYPE_EXTERNAL = 1;

    /**
     * 版本号信息
     */
    @SerializedName("id")
    private String id;

    /**
     * 更新标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 更新提示次数
     */
    @SerializedName("tipsnum")
    private int tipsNum;

    /**
     * 是否强制更新
     */
    @SerializedName("isforce")
    private int isForce;

    /**
     * 当前版本更新提示语
     */
    @SerializedName("content")
    private String content;

    /**
     * 当前版本更新下载类型 0-应用内下载 1-外部下载
     */
    @SerializedName("downtype")
    private int downloadType;

    /**
     * 当前版本更新应用信息
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * 当前版本更新外部下载链接
     */
    @SerializedName("downloadurl")
    private String downloadUrl;

    /**
     * Parcelable start
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, tipsNum, isForce, content, downloadType, appInfo, downloadUrl,
        // and the Parcel constructor reads these seven in the same sequence. Inserting a field
        // means adding it at the same place on both sides.
        dest.writeString(id);
        dest.writeInt(tipsNum);
        dest.writeInt(isForce);
        dest.writeString(content);
        dest.writeInt(downloadType);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UpdateInfo() {

    }

    public UpdateInfo(Parcel source) {
        id = source.readString();
        tipsNum = source.readInt();
        isForce = source.readInt();
        content = source.readString();
        downloadType = source.readInt();
        appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        downloadUrl = source.readString();
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    /**
     * Uses a new Gson on each call. Malformed JSON throws JsonSyntaxException, and a null string
     * gives null.
     */
    public static UpdateInfo parse(String json) {
        return new Gson().fromJson(json, UpdateInfo.class);
    }
    /** Parcelable end */

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * isForce is the raw int from "isforce"; the class does not interpret it.
     */
    public int getIsForce() {
        return isForce;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public String getTitle() {
        return title;
    }
}
