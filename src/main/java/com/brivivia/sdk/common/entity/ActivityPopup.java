/*
 * Models a popup with an id, title, icon and a nested JumpInfo. It is built from JSON with
 * parseFromJson or restored from a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ActivityPopup implements Parcelable
{
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("actobj")
    private JumpInfo actObj;

    /**
     * Builds a new Gson on each call. A null string gives null, and malformed JSON throws Gson's
     * JsonSyntaxException.
     */
    public static ActivityPopup parseFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ActivityPopup.class);
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getIcon() {
        return icon;
    }

    public String getId()
    {
        return id;
    }

    public static final Creator<ActivityPopup> CREATOR = new Creator<ActivityPopup>() {
        @Override
        public ActivityPopup createFromParcel(Parcel in) {
            return new ActivityPopup(in);
        }

        @Override
        public ActivityPopup[] newArray(int size) {
            return new ActivityPopup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        // writeParcelable records the concrete class before the data, and a null actObj is
        // allowed. The Parcel constructor reads it last, using JumpInfo's class loader, which
        // matches this position.
        dest.writeParcelable(actObj, flags);
    }

    public ActivityPopup(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
