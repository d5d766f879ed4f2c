/*
 * Wraps the one group id string of a game, parsed from the JSON key groupid and parceled as a
 * single string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The IM group of a game.
 */
public class GameChatGroupInfo implements Parcelable {
    @SerializedName("groupid")
    private String groupId;

    public GameChatGroupInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    protected GameChatGroupInfo(Parcel in) {
        // The parcel holds only this one string, and a null id is written and read back as null.
        groupId = in.readString();
    }

    public static final Creator<GameChatGroupInfo> CREATOR = new Creator<GameChatGroupInfo>() {
        @Override
        public GameChatGroupInfo createFromParcel(Parcel in) {
            return new GameChatGroupInfo(in);
        }

        @Override
        public GameChatGroupInfo[] newArray(int size) {
            return new GameChatGroupInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads exactly one string.
        dest.writeString(groupId);
    }

}
