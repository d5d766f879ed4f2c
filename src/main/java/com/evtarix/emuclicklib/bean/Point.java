/*
 * Stores one click point: an id, a type, its x and y position as floats, and the click count,
 * press duration and interval between clicks as longs. It is parceled in declaration order, int,
 * int, float, float, long, long, long, and read back the same way; every field defaults to 0 on a
 * new instance.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Point implements Parcelable {

    /**
     * 唯一标识
     */
    private  int id;

    /**
     * 触摸点类型
     */
    private int type;

    /**
     * 悬浮点x坐标
     */
    private float scaleX;

    /**
     * 悬浮点y坐标
     */
    private float scaleY;

    /**
     * The three timing fields have no initializers, so a Point built with the no-arg constructor
     * has zero clicks, zero press time and zero interval until the setters run; ToolGlobalConfig's
     * 80 ms and 1000 ms defaults are not applied by this class.
     */
    private long pointClickTimes;
    private long pointPressDuration;
    private long pointClickInterval;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeLong(this.pointClickTimes);
        dest.writeLong(this.pointPressDuration);
        dest.writeLong(this.pointClickInterval);
    }

    public Point() {
    }

    public Point(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.scaleX = in.readFloat();
        this.scaleY = in.readFloat();
        this.pointClickTimes = in.readLong();
        this.pointPressDuration = in.readLong();
        this.pointClickInterval = in.readLong();
    }

    public long getPointClickInterval() {
        return pointClickInterval;
    }

    public long getPointClickTimes() {
        return pointClickTimes;
    }

    public long getPointPressDuration() {
        return pointPressDuration;
    }

    public float getScaleX() {
        return scaleX;
    }
    public float getScaleY() {
        return scaleY;
    }
    /**
     * id and type can only be set; with no getter in this class, they leave the object only by way
     * of writeToParcel.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPointClickInterval(long pointClickInterval) {
        this.pointClickInterval = pointClickInterval;
    }

    public void setPointClickTimes(long pointClickTimes) {
        this.pointClickTimes = pointClickTimes;
    }

    public void setPointPressDuration(long pointPressDuration) {
        this.pointPressDuration = pointPressDuration;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Parcelable.Creator<Point> CREATOR = new Parcelable.Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
