/*
 * Holds a canned comment text with its id and star level, parsed by Gson from id, star_level and
 * content or rebuilt from a Parcel. starLevel is stored and parcelled but has no getter, so
 * outside code can read only the id and the text.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentTemplateInfo implements Parcelable {
    public CommentTemplateInfo(){

    }

    /**
     * Reads id, starLevel and content in writeToParcel's order; swapping the int and a string
     * would misread every later value.
     */
    public CommentTemplateInfo(Parcel in) {
        id = in.readString();
        starLevel = in.readInt();
        content = in.readString();
    }

    public static final Creator<CommentTemplateInfo> CREATOR = new Creator<CommentTemplateInfo>() {
        @Override
        public CommentTemplateInfo createFromParcel(Parcel in) {
            return new CommentTemplateInfo(in);
        }

        @Override
        public CommentTemplateInfo[] newArray(int size) {
            return new CommentTemplateInfo[size];
        }
    };

    /**
     * 获取模板id
     */
    public String getId() {
        return id;
    }

    /**
     * 获取模板文案
     */
    public String getContent() {
        return content;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("star_level")
    private int starLevel;

    @SerializedName("content")
    private String content;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, starLevel, content must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(starLevel);
        parcel.writeString(content);
    }
}
