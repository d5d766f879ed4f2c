/*
 * Keeps two display texts that parse reads from one JSON object through Gson, using the annotated
 * keys, and lets them travel between Android components as a Parcelable. The parcel constructor
 * reads the two strings in the same order that writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Rebate texts: the intro of the rebate list and the tip of the rebate history (cmd 705).
 */
public class RebateIntroInfo implements Parcelable {
    @SerializedName("content")
    private String content;
    @SerializedName("record_tip")
    private String recordTip;

    public RebateIntroInfo() {
    }

    /**
     * Reads content and then recordTip. It must stay in step with writeToParcel, or the two texts
     * come back swapped.
     */
    protected RebateIntroInfo(Parcel in) {
        content = in.readString();
        recordTip = in.readString();
    }

    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel in) {
            return new RebateIntroInfo(in);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(recordTip);
    }

    /**
     * Builds a new Gson on each call. A key missing from the JSON leaves its field null, and
     * malformed JSON throws instead of returning an object.
     */
    public static RebateIntroInfo parse(String json) {
        return new Gson().fromJson(json, RebateIntroInfo.class);
    }

    public String getContent() {
        return content;
    }

    public String getRecordTip() {
        return recordTip;
    }

}
