/*
 * Holds one recorded event: its type, its x and y as separate floats, and the gap to the next
 * event. The Parcel order is long, int, float, float, which differs from the declaration order
 * where eventType comes last; the constructor follows the write order, and any new field must go
 * at the same spot in both methods.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

//单个录制事件
public class RecorderInfo implements Parcelable {
    /**
     * Unlike PointEventInfo, the coordinates stay as two floats, so reading them back needs no
     * string splitting.
     */
    private long nextTimeGap;
    private float scaleX;
    private float scaleY;
    private int eventType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.nextTimeGap);
        dest.writeInt(this.eventType);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
    }

    public RecorderInfo() {
    }

    public RecorderInfo(Parcel in) {
        this.nextTimeGap = in.readLong();
        this.eventType = in.readInt();
        this.scaleX = in.readFloat();
        this.scaleY = in.readFloat();
    }

    public int getEventType() {
        return eventType;
    }

    public long getNextTimeGap() {
        return nextTimeGap;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNextTimeGap(long nextTimeGap) {
        this.nextTimeGap = nextTimeGap;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public static final Parcelable.Creator<RecorderInfo> CREATOR = new Parcelable.Creator<RecorderInfo>() {
        @Override
        public RecorderInfo createFromParcel(Parcel source) {
            return new RecorderInfo(source);
        }

        @Override
        public RecorderInfo[] newArray(int size) {
            return new RecorderInfo[size];
        }
    };
}
