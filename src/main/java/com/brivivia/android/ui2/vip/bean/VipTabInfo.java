/*
 * Holds a tab's label and selected flag, set through setters rather than Gson since there are no
 * JSON annotations. It parcels the name and then the flag as one byte.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTabInfo implements Parcelable {

    private String name;

    /**
     * Starts as false until setSelected or readFromParcel sets it.
     */
    private boolean selected;

    public VipTabInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the name and then the flag byte, matching writeToParcel; any nonzero byte means
     * selected.
     */
    public void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        // Writes 1 or 0 so that the readByte() != 0 test reads the same value back.
        out.writeByte((byte) (this.selected ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VipTabInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<VipTabInfo> CREATOR = new Creator<VipTabInfo>() {
        @Override
        public VipTabInfo createFromParcel(Parcel source) {
            return new VipTabInfo(source);
        }

        @Override
        public VipTabInfo[] newArray(int size) {
            return new VipTabInfo[size];
        }
    };
}
