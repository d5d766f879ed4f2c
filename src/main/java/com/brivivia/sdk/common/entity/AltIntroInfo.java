/*
 * Holds a brief, an upper limit and a note. It is read from JSON with parseFromJson and carried
 * between components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AltIntroInfo implements Parcelable
{
    @SerializedName("brief")
    private String brief;

    @SerializedName("upperlimit")
    private int upperLimit;

    @SerializedName("note")
    private String note;

    public AltIntroInfo() {
    }

    public String getBrief()
    {
        return brief;
    }

    public int getUpperLimit()
    {
        return upperLimit;
    }

    public String getNote()
    {
        return note;
    }

    /**
     * Creates a new Gson on each call. It returns null for a null string and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static AltIntroInfo parseFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, AltIntroInfo.class);
    }

    public static final Creator<AltIntroInfo> CREATOR = new Creator<AltIntroInfo>() {
        @Override
        public AltIntroInfo createFromParcel(Parcel in) {
            return new AltIntroInfo(in);
        }

        @Override
        public AltIntroInfo[] newArray(int size) {
            return new AltIntroInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The parcel order is brief, note, upperLimit, which differs from the declaration order.
        // The Parcel constructor follows this write order, so the two must change together.
        dest.writeString(brief);
        dest.writeString(note);
        dest.writeInt(upperLimit);
    }

    public AltIntroInfo(Parcel in) {
        brief = in.readString();
        note = in.readString();
        upperLimit = in.readInt();
    }
}
