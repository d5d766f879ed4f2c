/*
 * Holds share content parsed from one JSON object by parse: a target app, title, intro text, image
 * and link. Setters can overwrite every value except app. writeToParcel and the Parcel constructor
 * move the five strings in one order, each as a nullable string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 分享数据实体类
 */
public class ShareInfo implements Parcelable {
    /**
     * 分享的 APP
     */
    @SerializedName("app")
    private String app;

    /**
     * 分享出去之后的标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 分享出去之后的描述内容
     */
    @SerializedName("intro")
    private String intro;

    /**
     * 分享出去之后的描述图
     */
    @SerializedName("img")
    private String img;

    /**
     * 分享出去之后的链接
     */
    @SerializedName("url")
    private String url;

    /**
     * Leaves every field null. Gson fills the object through this constructor and the
     * SerializedName keys.
     */
    public ShareInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are strings, so a mismatch between this order and the reader would not
        // fail. It would silently put, for example, the title into app.
        dest.writeString(this.app);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.img);
        dest.writeString(this.url);
    }

    public ShareInfo(Parcel in) {
        this.app = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.img = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    /**
     * Malformed JSON makes Gson throw. Null or empty input returns null, and a null result fails
     * at the first getter call.
     */
    public static ShareInfo parse(String data) {
        return new Gson().fromJson(data, ShareInfo.class);
    }

    public String getApp() {
        return app;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The setters let a parsed object be adjusted before sharing. app has no setter, so it keeps
     * the parsed or parcelled value.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
