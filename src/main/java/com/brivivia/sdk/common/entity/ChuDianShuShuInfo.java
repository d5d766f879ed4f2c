/*
 * Carries an int flag and a list of event name strings, which Gson fills from JSON or a Parcel
 * carries. parse turns any parse failure into a null return, so callers must check the result.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChuDianShuShuInfo implements Parcelable {
    @SerializedName("is_all")
    private int isAll;

    @SerializedName("events")
    private ArrayList<String> eventList;

    /**
     * isAll must be read before the list, as writeToParcel writes it. createStringArrayList gives
     * null back when a null list was written.
     */
    public ChuDianShuShuInfo(Parcel in) {
        isAll = in.readInt();
        eventList = in.createStringArrayList();
    }

    public static final Creator<ChuDianShuShuInfo> CREATOR = new Creator<ChuDianShuShuInfo>() {
        @Override
        public ChuDianShuShuInfo createFromParcel(Parcel in) {
            return new ChuDianShuShuInfo(in);
        }

        @Override
        public ChuDianShuShuInfo[] newArray(int size) {
            return new ChuDianShuShuInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(isAll);
        parcel.writeStringList(eventList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public static ChuDianShuShuInfo parse(String json) {
        // Stays null when Gson throws. Gson also returns null for null input, so a null result
        // covers both failure and no data.
        ChuDianShuShuInfo info = null;
        try {
            info = new Gson().fromJson(json, ChuDianShuShuInfo.class);
        } catch (Exception e) {

        }
        return info;
    }

    public ChuDianShuShuInfo() {
    }

    public ArrayList<String> getEventList() {
        return eventList;
    }

    public int getIsAll() {
        return isAll;
    }

}
