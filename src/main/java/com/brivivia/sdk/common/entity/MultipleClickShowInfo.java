/*
 * Describes a multi-click configuration: an id, a title, a type, cycle count, cycle interval and a
 * list of click points. The type takes the constants TYPE_MULTI_CLICK_TAG (0) and
 * TYPE_RECORD_MULTI_CLICK_TAG (1). Each point is a nested MultipleClickPointInfo holding four
 * ints, and the list is parceled with writeTypedList and rebuilt through its CREATOR. The outer
 * class exposes no getters or setters, so its values are set through Gson or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 多次点击控制
 */
public class MultipleClickShowInfo implements Parcelable {
    // 多次点击
    public static final int TYPE_MULTI_CLICK_TAG = 0;
    // 连录多次点击
    public static final int TYPE_RECORD_MULTI_CLICK_TAG = 1;

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("cycleTimes")
    private int cycleTimes;
    @SerializedName("cycleInterval")
    private int cycleInterval;
    /**
     * The list may be null; writeTypedList records that state, and createTypedArrayList returns
     * null for it.
     */
    @SerializedName("pointList")
    private List<MultipleClickPointInfo> pointList;

    public MultipleClickShowInfo() {
    }

    /**
     * The reads follow declaration order. That order matches writeToParcel, with the point list
     * last.
     */
    public MultipleClickShowInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        cycleTimes = in.readInt();
        cycleInterval = in.readInt();
        pointList = in.createTypedArrayList(MultipleClickPointInfo.CREATOR);
    }

    public static final Creator<MultipleClickShowInfo> CREATOR = new Creator<MultipleClickShowInfo>() {
        @Override
        public MultipleClickShowInfo createFromParcel(Parcel in) {
            return new MultipleClickShowInfo(in);
        }

        @Override
        public MultipleClickShowInfo[] newArray(int size) {
            return new MultipleClickShowInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(cycleTimes);
        dest.writeInt(cycleInterval);
        dest.writeTypedList(pointList);
    }

    /**
     * One point of a sequence, with four int fields read from JSON keys. It is also Cloneable so
     * callers can copy a point before editing it.
     */
    public static class MultipleClickPointInfo implements Parcelable, Cloneable {
        @SerializedName("pid")
        private int pid;
        @SerializedName("times")
        private int times;
        @SerializedName("pressTime")
        private int pressTime;
        @SerializedName("intervalTime")
        private int intervalTime;

        public MultipleClickPointInfo() {
        }

        /**
         * The order is pid, times, pressTime, intervalTime, the same order used by writeToParcel.
         */
        public MultipleClickPointInfo(Parcel in) {
            pid = in.readInt();
            times = in.readInt();
            pressTime = in.readInt();
            intervalTime = in.readInt();
        }

        public static final Creator<MultipleClickPointInfo> CREATOR = new Creator<MultipleClickPointInfo>() {
            @Override
            public MultipleClickPointInfo createFromParcel(Parcel in) {
                return new MultipleClickPointInfo(in);
            }

            @Override
            public MultipleClickPointInfo[] newArray(int size) {
                return new MultipleClickPointInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pid);
            dest.writeInt(times);
            dest.writeInt(pressTime);
            dest.writeInt(intervalTime);
        }

        /**
         * Object.clone copies the four int fields, so the copy shares nothing with the original.
         * Because Cloneable is implemented, the declared exception is not raised in practice, but
         * callers must still handle it.
         */
        @NonNull
        @Override
        public MultipleClickPointInfo clone() throws CloneNotSupportedException {
            return (MultipleClickPointInfo) super.clone();
        }
    }
}
