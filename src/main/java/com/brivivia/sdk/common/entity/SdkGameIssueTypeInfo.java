/*
 * Holds one issue category, an integer id and a display name, built either from a JSON array by
 * parseList or from a Parcel. The Parcel constructor and writeToParcel use one shared field order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 *  文件描述: 问题分类实体类
 */
public class SdkGameIssueTypeInfo implements Parcelable {
    /**
     * 分类 ID
     */
    private int id;
    /**
     * 名称
     */
    @Getter
    private String name;

    /**
     * Reads id first and then name, the order in which writeToParcel writes them. If only one side
     * were swapped, the int would be read from the bytes of the string.
     */
    public SdkGameIssueTypeInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SdkGameIssueTypeInfo> CREATOR = new Creator<SdkGameIssueTypeInfo>() {
        @Override
        public SdkGameIssueTypeInfo createFromParcel(Parcel in) {
            return new SdkGameIssueTypeInfo(in);
        }

        @Override
        public SdkGameIssueTypeInfo[] newArray(int size) {
            return new SdkGameIssueTypeInfo[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds SdkGameIssueTypeInfo
     * objects and not maps. Fields match the JSON keys id and name. Malformed JSON throws, and
     * null or empty input returns null.
     */
    public static List<SdkGameIssueTypeInfo> parseList(String data) {
        Type listType = new TypeToken<ArrayList<SdkGameIssueTypeInfo>>(){}.getType();
        return new Gson().fromJson(data, listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
