/*
 * A welfare tab entry parsed by Gson, which may nest further entries of the same type in items. It
 * is Parcelable with a fixed field order shared by the Parcel constructor and writeToParcel.
 * Nested items go through the same CREATOR recursively, so a whole tree travels in one parcel.
 * countdown is the only field with a setter, so it can be changed after parsing while the rest
 * stay as received.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the welfare tab (cmd 10307): an activity with its icon or picture and where it
 * leads, or an entrance (type 1 platform, 2 game, 3 trade welfare, 4 transfer) whose items are
 * listed on the welfare detail page. countdown counts the seconds left of a limited activity.
 */
public class WelfareCenterItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("label")
    private String label;
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("type")
    private int type;
    @SerializedName("countdown")
    private long countdown;
    /**
     * When a timed activity ends, in seconds since the epoch; 0 for none.
     */
    @SerializedName("endtime")
    private long endTime;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    @SerializedName("items")
    private List<WelfareCenterItem> items;

    public WelfareCenterItem() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * The only mutator; lets callers store a newer remaining value on the same item.
     */
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public long getEndTime() {
        return endTime;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public List<WelfareCenterItem> getItems() {
        return items;
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every later field.
     */
    public WelfareCenterItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
        label = in.readString();
        iconUrl = in.readString();
        imageUrl = in.readString();
        type = in.readInt();
        countdown = in.readLong();
        endTime = in.readLong();
        // The JumpInfo class loader is needed because the parcel holds a concrete Parcelable of
        // that type.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        // Children are rebuilt through this class's own CREATOR, recursing down the tree; the
        // result is never null because the writer always writes a list.
        items = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(label);
        dest.writeString(iconUrl);
        dest.writeString(imageUrl);
        dest.writeInt(type);
        dest.writeLong(countdown);
        dest.writeLong(endTime);
        dest.writeParcelable(jumpInfo, flags);
        // A null items list is written as an empty one, so a parcelled copy has an empty list
        // where the original had null.
        dest.writeTypedList(items != null ? items : new ArrayList<WelfareCenterItem>());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also used for nested items when unparcelling children.
     */
    public static final Creator<WelfareCenterItem> CREATOR = new Creator<WelfareCenterItem>() {
        @Override
        public WelfareCenterItem createFromParcel(Parcel in) {
            return new WelfareCenterItem(in);
        }

        @Override
        public WelfareCenterItem[] newArray(int size) {
            return new WelfareCenterItem[size];
        }
    };
}
