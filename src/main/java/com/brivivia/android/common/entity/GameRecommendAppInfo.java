/*
 * Summarises a related app: a numeric id, a name, an icon and a score. Gson parses it from appid,
 * appname, icon and score, or it is rebuilt from a Parcel. Parcel reading lives in readFromParcel;
 * the Parcel constructor calls it, and it can also refill an existing instance.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏详情页 推荐的相关App
 */
public class GameRecommendAppInfo implements Parcelable {
    //应用Id
    @SerializedName("appid")
    private int id;
    //应用名称
    @SerializedName("appname")
    private String name;
    //应用ICON
    @SerializedName("icon")
    private String icon;
    //应用评分
    @SerializedName("score")
    private String score;

    public GameRecommendAppInfo(){

    }

    /**
     * Hands off to readFromParcel, so CREATOR and any direct refill use the same field order.
     */
    public GameRecommendAppInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<GameRecommendAppInfo> CREATOR = new Creator<GameRecommendAppInfo>() {
        @Override
        public GameRecommendAppInfo createFromParcel(Parcel in) {
            return new GameRecommendAppInfo(in);
        }

        @Override
        public GameRecommendAppInfo[] newArray(int size) {
            return new GameRecommendAppInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    /**
     * Reads the int id, then name, icon and score as strings, matching writeToParcel. The id is an
     * int but the score stays text, so a score such as "4.5" is kept exactly as sent.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        icon = parcel.readString();
        score = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror readFromParcel: writeInt for the id, then three writeString calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(icon);
        parcel.writeString(score);
    }
}
