/*
 * Describes one point event: the gap before the next event, an event type, the index of the click
 * point it belongs to, and a position stored as a single "x|y" string. The Parcel order is long,
 * string, int, int.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

//单个点击事件
public class PointEventInfo implements Parcelable {
    private long nextTimeGap;
    private String position;
    private int eventType;

    private int pointClickIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.nextTimeGap);
        dest.writeString(this.position);
        dest.writeInt(this.eventType);
        dest.writeInt(this.pointClickIndex);
    }

    public PointEventInfo() {
    }

    public PointEventInfo(Parcel in) {
        this.nextTimeGap = in.readLong();
        this.position = in.readString();
        this.eventType = in.readInt();
        this.pointClickIndex = in.readInt();
    }

    public int getEventType() {
        return eventType;
    }

    public long getNextTimeGap() {
        return nextTimeGap;
    }

    public int getPointClickIndex() {
        return pointClickIndex;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex; a position set from 120.5f
     * and 300f splits into "120.5" and "300.0". It throws NullPointerException if setPosition was
     * never called and no parcel supplied a position.
     */
    public String[] splitPosition() {
        return position.split("\\|");
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNextTimeGap(long nextTimeGap) {
        this.nextTimeGap = nextTimeGap;
    }

    public void setPointClickIndex(int pointClickIndex) {
        this.pointClickIndex = pointClickIndex;
    }

    /**
     * Joins the floats with Java's float-to-string conversion, so 300f becomes "300.0" and very
     * large or small values appear in exponent form such as "1.0E-5".
     */
    public void setPosition(float x,float y) {
        this.position = x + "|" + y;
    }

    public static final Parcelable.Creator<PointEventInfo> CREATOR = new Parcelable.Creator<PointEventInfo>() {
        @Override
        public PointEventInfo createFromParcel(Parcel source) {
            return new PointEventInfo(source);
        }

        @Override
        public PointEventInfo[] newArray(int size) {
            return new PointEventInfo[size];
        }
    };
}
