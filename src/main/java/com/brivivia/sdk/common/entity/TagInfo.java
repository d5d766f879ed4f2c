/*
 * Holds a tag's text and colour, together with the category id and name it belongs to. Gson reads
 * it from JSON under the serialized names, and it moves between components as a Parcel in the
 * order tag, colour, category id, category name.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagInfo implements Parcelable {

    /**
     * 标签类别Id
     */
    @SerializedName("classid")
    private String classId;

    /**
     * 标签类别名
     */
    @SerializedName("classname")
    private String className;

    /**
     * 标签颜色
     */
    @SerializedName("color")
    private String color;

    /**
     * 标签内容
     */
    @SerializedName("tag")
    private String tag;

    public TagInfo() {
    }

    /**
     * All four values are strings, so a reordering here would not fail. It would silently swap
     * values, for example putting the colour into tag, so keep it aligned with writeToParcel.
     */
    public TagInfo(Parcel in) {
        tag = in.readString();
        color = in.readString();
        classId = in.readString();
        className = in.readString();
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getColor() {
        return color;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(color);
        dest.writeString(classId);
        dest.writeString(className);
    }
}
