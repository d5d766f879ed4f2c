/*
 * Decodes a JSON array of type/status pairs into a list through Gson, one element per float-menu
 * entry, and lets each element travel as a Parcelable. The TYPE_ constants give names to the type
 * values 1 to 3. Each element is parceled as two ints, type and then status, in the same order in
 * both directions.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Whether an entry of the float menu is hidden (status 1), per type (cmd 802, key "coin_entry_control").
 */
public class SdkEntryControlInfo implements Parcelable {
    public static final int TYPE_TICKET = 1;
    public static final int TYPE_GO_COIN = 2;
    public static final int TYPE_WELFARE_COIN = 3;

    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;

    public SdkEntryControlInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type available at runtime, which
     * Gson needs to build SdkEntryControlInfo objects instead of generic maps. The list can hold
     * several entries with the same type, and nothing here merges them.
     */
    public static List<SdkEntryControlInfo> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<List<SdkEntryControlInfo>>() {
        }.getType());
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    protected SdkEntryControlInfo(Parcel in) {
        type = in.readInt();
        status = in.readInt();
    }

    public static final Creator<SdkEntryControlInfo> CREATOR = new Creator<SdkEntryControlInfo>() {
        @Override
        public SdkEntryControlInfo createFromParcel(Parcel in) {
            return new SdkEntryControlInfo(in);
        }

        @Override
        public SdkEntryControlInfo[] newArray(int size) {
            return new SdkEntryControlInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(status);
    }

}
