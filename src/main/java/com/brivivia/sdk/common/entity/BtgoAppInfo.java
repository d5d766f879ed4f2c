/*
 * Describes an app package: size, hash, version code and name, package name and short URL. It is
 * read from JSON by parseFromJson and carried as a Parcelable, and only the short URL has a
 * getter.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class BtgoAppInfo implements Parcelable
{

    /**
     * A long, so values above Integer.MAX_VALUE fit without overflow.
     */
    @SerializedName("apksize")
    private long apkSize;

    @SerializedName("hash")
    private String hash;

    @SerializedName("versioncode")
    private int versionCode;

    @SerializedName("version")
    private String version;

    @SerializedName("packagename")
    private String packageName;

    @SerializedName("shorturl")
    private String shortUrl;

    public BtgoAppInfo() {
    }

    public String getShortUrl()
    {
        return shortUrl;
    }

    /**
     * Creates a new Gson on each call. Null input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static BtgoAppInfo parseFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, BtgoAppInfo.class);
    }

    public static final Creator<BtgoAppInfo> CREATOR = new Creator<BtgoAppInfo>() {
        @Override
        public BtgoAppInfo createFromParcel(Parcel in) {
            return new BtgoAppInfo(in);
        }

        @Override
        public BtgoAppInfo[] newArray(int size) {
            return new BtgoAppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order is long, string, int, string, string, string. BtgoAppInfo(Parcel) reads the
        // same sequence, so the two must change together.
        dest.writeLong(apkSize);
        dest.writeString(hash);
        dest.writeInt(versionCode);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeString(shortUrl);

    }

    public BtgoAppInfo(Parcel in) {

        apkSize = in.readLong();
        hash = in.readString();
        versionCode = in.readInt();
        version = in.readString();
        packageName = in.readString();
        shortUrl = in.readString();

    }

}
