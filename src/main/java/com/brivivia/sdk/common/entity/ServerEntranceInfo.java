/*
 * Describes one server entrance card parsed from a JSON array by parseList, with each value mapped
 * from its SerializedName key and exposed through Lombok getters. The card holds an icon, title,
 * description, image URL, button title, a count, a title colour, an id, an extra value and a
 * JumpInfo. It also implements Parcelable, and writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class ServerEntranceInfo implements Parcelable {
    /**
     * 图标
     */
    @SerializedName("icon")
    @Getter
    private String icon;

    /**
     * 标题
     */
    @SerializedName("title")
    @Getter
    private String title;

    /**
     * 描述
     */
    @SerializedName("desc")
    @Getter
    private String desc;

    /**
     * 图片
     */
    @SerializedName("imgurl")
    @Getter
    private String imgUrl;

    /**
     * 按钮名称
     */
    @SerializedName("act_title")
    @Getter
    private String actTitle;

    /**
     * 数量
     */
    @SerializedName("count")
    @Getter
    private int count;

    /**
     * 跳转
     */
    @SerializedName("actobj")
    @Getter
    private JumpInfo jumpInfo;

    /**
     * 标题颜色
     */
    @SerializedName("title_color")
    @Getter
    private String titleColor;

    /** The entrance's id and extra value, handed on with its jump. */
    @SerializedName("id")
    @Getter
    private String id;

    @SerializedName("extra")
    @Getter
    private String extra;

    /**
     * The TypeToken keeps the ServerEntranceInfo element type for Gson. Malformed JSON throws here
     * rather than producing an empty list, and null or empty input returns null.
     */
    public static List<ServerEntranceInfo> parseList(String data) {
        Type listType = new TypeToken<ArrayList<ServerEntranceInfo>>(){}.getType();
        return new Gson().fromJson(data, listType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.imgUrl);
        dest.writeString(this.actTitle);
        // count is the only int written, sixth in the sequence, and the reader calls readInt at
        // the same position. Inserting a string before it on only one side would make the int be
        // read from string data.
        dest.writeInt(this.count);
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeString(this.titleColor);
    }

    public ServerEntranceInfo() {
    }

    public ServerEntranceInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.imgUrl = in.readString();
        this.actTitle = in.readString();
        this.count = in.readInt();
        // jumpInfo is read seventh with JumpInfo's class loader, matching its place in
        // writeToParcel. It is null when it was written as null.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.titleColor = in.readString();
    }

    public static final Creator<ServerEntranceInfo> CREATOR = new Creator<ServerEntranceInfo>() {
        @Override
        public ServerEntranceInfo createFromParcel(Parcel source) {
            return new ServerEntranceInfo(source);
        }

        @Override
        public ServerEntranceInfo[] newArray(int size) {
            return new ServerEntranceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
