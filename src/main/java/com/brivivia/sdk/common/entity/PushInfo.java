/*
 * Carries a pushed message from Gson into a Parcel so it can be handed between Android components.
 * The four ints (id, type, display_type, force) are parceled first and the two strings after them,
 * and the Parcel constructor must keep that exact order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed message shown by MessageActivity; force 1 cannot be closed.
 */
public class PushInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("display_type")
    private int displayType;
    /**
     * Defaults to 0 when the JSON lacks the key.
     */
    @SerializedName("force")
    private int force;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public PushInfo() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getForce() {
        return force;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Each read consumes the next value in the stream. Nothing tags the fields, so swapping two
     * int reads would silently exchange their values.
     */
    protected PushInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        displayType = in.readInt();
        force = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor above.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(displayType);
        dest.writeInt(force);
        dest.writeString(title);
        dest.writeString(content);
    }

}
