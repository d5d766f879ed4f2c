/*
 * Holds one plan that Gson parses from the keys id, name and content, and writes and reads the
 * same three strings to a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A transfer plan of a game (cmd 18104): its id, name and description; the picked plan travels
 * back to the submit form in an intent.
 */
public class TransferSchemeInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;

    public TransferSchemeInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes (id, then name, then content); changing one
     * order without the other swaps the fields.
     */
    public TransferSchemeInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        content = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel and to make typed arrays of it.
     */
    public static final Creator<TransferSchemeInfo> CREATOR = new Creator<TransferSchemeInfo>() {
        @Override
        public TransferSchemeInfo createFromParcel(Parcel in) {
            return new TransferSchemeInfo(in);
        }

        @Override
        public TransferSchemeInfo[] newArray(int size) {
            return new TransferSchemeInfo[size];
        }
    };
}
