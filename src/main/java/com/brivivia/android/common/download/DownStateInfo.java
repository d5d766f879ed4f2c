/*
 * Holds the state of one download task as public mutable fields and carries it between components
 * as a Parcelable. writeToParcel and the Parcel constructor move every field in one fixed order,
 * and CREATOR hands that constructor to the Android framework. toString dumps the same fields for
 * logging.
 */
package com.brivivia.android.common.download;

import android.os.Parcel;
import android.os.Parcelable;

public class DownStateInfo implements Parcelable {

    public String fileKey;
    public String name;
    public int fileState;
    public int progress;

    /**
     * Declared next to progress but written and read last in the parcel, after useTime. Any new
     * field must go in the same position in both writeToParcel and the Parcel constructor, or
     * every later read shifts.
     */
    public int recordRealProgress;

    public float maxDownLoadTimeMinute;
    public float maxDownLoadTimeMS;
    public int maxFakeProgress;  //需要去添加的假进度值
    public int surplusProgress;   //剩余增加假进度
    public float surplusProgressPrecent;
    public float fakeSpeed;

    public float fastSpeed; //实时保存最快的速度
    public boolean isStop;
    public boolean waitingStateChange;

    public long createTime;   //创建任务的时间戳
    public long reStartTime;//恢复暂停任务的时间戳


    public long pauseTime;

    public long totalWaitTime;

    public long useTime;   //运行时间



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. Fields are written in this order, not in declaration
     * order, and the Parcel constructor must read the same types in the same order. The two
     * booleans go out as one byte each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileKey);
        dest.writeString(this.name);
        dest.writeInt(this.fileState);
        dest.writeInt(this.progress);
        dest.writeFloat(this.maxDownLoadTimeMinute);
        dest.writeFloat(this.maxDownLoadTimeMS);
        dest.writeInt(this.maxFakeProgress);
        dest.writeInt(this.surplusProgress);
        dest.writeFloat(this.surplusProgressPrecent);
        dest.writeFloat(this.fakeSpeed);
        dest.writeFloat(this.fastSpeed);
        dest.writeByte(this.isStop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.waitingStateChange ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeLong(this.reStartTime);
        dest.writeLong(this.pauseTime);
        dest.writeLong(this.totalWaitTime);
        dest.writeLong(this.useTime);
        dest.writeInt(this.recordRealProgress);

    }

    /**
     * Leaves every field at its Java default (null, 0, 0f, false) for the caller to fill in.
     */
    public DownStateInfo() {
    }

    public DownStateInfo(Parcel in) {
        this.fileKey = in.readString();
        this.name = in.readString();
        this.fileState = in.readInt();
        this.progress = in.readInt();
        this.maxDownLoadTimeMinute = in.readFloat();
        this.maxDownLoadTimeMS = in.readFloat();
        this.maxFakeProgress = in.readInt();
        this.surplusProgress = in.readInt();
        this.surplusProgressPrecent = in.readFloat();
        this.fakeSpeed = in.readFloat();
        this.fastSpeed = in.readFloat();
        // Any nonzero byte reads as true, matching the 1/0 written in writeToParcel.
        this.isStop = in.readByte() != 0;
        this.waitingStateChange = in.readByte() != 0;
        this.createTime = in.readLong();
        this.reStartTime = in.readLong();
        this.pauseTime = in.readLong();
        this.totalWaitTime = in.readLong();
        this.useTime = in.readLong();
        this.recordRealProgress = in.readInt();
    }

    public static final Parcelable.Creator<DownStateInfo> CREATOR = new Parcelable.Creator<DownStateInfo>() {
        @Override
        public DownStateInfo createFromParcel(Parcel source) {
            return new DownStateInfo(source);
        }

        @Override
        public DownStateInfo[] newArray(int size) {
            return new DownStateInfo[size];
        }
    };

    /**
     * Lists the fields in parcel order, so recordRealProgress appears last.
     */
    @Override
    public String toString() {
        return "DownStateInfo{" +
                "fileKey='" + fileKey + '\'' +
                ", name='" + name + '\'' +
                ", fileState=" + fileState +
                ", progress=" + progress +
                ", maxDownLoadTimeMinute=" + maxDownLoadTimeMinute +
                ", maxDownLoadTimeMS=" + maxDownLoadTimeMS +
                ", maxFakeProgress=" + maxFakeProgress +
                ", surplusProgress=" + surplusProgress +
                ", surplusProgressPrecent=" + surplusProgressPrecent +
                ", fakeSpeed=" + fakeSpeed +
                ", fastSpeed=" + fastSpeed +
                ", isStop=" + isStop +
                ", waitingStateChange=" + waitingStateChange +
                ", createTime=" + createTime +
                ", reStartTime=" + reStartTime +
                ", pauseTime=" + pauseTime +
                ", totalWaitTime=" + totalWaitTime +
                ", useTime=" + useTime +
                ", recordRealProgress=" + recordRealProgress +
                '}';
    }
}
