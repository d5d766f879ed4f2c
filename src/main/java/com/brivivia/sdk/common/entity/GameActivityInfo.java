/*
 * Describes one game activity, parsed from JSON by fromJson and passed between components as a
 * Parcelable. It nests JumpInfo, AppInfo and TagInfo, which are parceled through writeParcelable
 * and readParcelable. Each of those nested types must therefore itself be Parcelable. The Parcel
 * constructor reads six scalar fields and then the three nested objects, in the same order that
 * writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A game event (activity notice): title, state, the page or jump it opens and the game it belongs to.
 */
public class GameActivityInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private int status;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("url")
    private String url;
    @SerializedName("price")
    private String price;
    /**
     * extra_data is kept as a raw string and is not parsed into an object here.
     */
    @SerializedName("extra_data")
    private String extraData;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("gameinfo")
    private AppInfo gameInfo;
    @SerializedName("taginfo")
    private TagInfo tagInfo;

    public GameActivityInfo() {
    }

    public static GameActivityInfo fromJson(String json) {
        return new Gson().fromJson(json, GameActivityInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getExtraData() {
        return extraData;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public AppInfo getGameInfo() {
        return gameInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    protected GameActivityInfo(Parcel in) {
        title = in.readString();
        status = in.readInt();
        buttonText = in.readString();
        url = in.readString();
        price = in.readString();
        extraData = in.readString();
        // Each nested read uses the class loader of its own type to find that type's CREATOR. A
        // null written by writeParcelable comes back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        gameInfo = in.readParcelable(AppInfo.class.getClassLoader());
        tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel in) {
            return new GameActivityInfo(in);
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor. A new field must go into
        // the same position in both, or later fields would be read into the wrong members.
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeString(buttonText);
        dest.writeString(url);
        dest.writeString(price);
        dest.writeString(extraData);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeParcelable(gameInfo, flags);
        dest.writeParcelable(tagInfo, flags);
    }

}
