/*
 * Holds the runnable contents of a plan: the click points, the point events, the recorded events,
 * and how the plan starts and repeats. Its three lists are stored and returned by reference, so a
 * caller that edits a returned list edits this object. writeToParcel and the Parcel constructor
 * set the wire order, which differs from the order the fields are declared in, and the two must
 * change together.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlanDetail implements Parcelable {

    /**
     * Cycle types are 1 for limited and 0 for unlimited, the latter because it has no initializer;
     * planCycleType also defaults to 0, so a new PlanDetail starts as unlimited.
     */
    public static int TYPE_PLAN_CYCLE_LIMIT = 1;
    public static int TYPE_PLAN_CYCLE_UNLIMITED;

    /**
     * Start modes are 0 for immediate, 1 for scheduled and 2 for count-down; planStartMode
     * defaults to 0, so an unset detail counts as starting immediately.
     */
    public static int TYPE_PLAN_START_IMMEDIATELY;

    public static int TYPE_PLAN_START_WITH_SCHEDULED_TASK = 1;
    public static int TYPE_PLAN_START_WITH_COUNT_DOWN_TASK = 2;

    private int planStartMode;
    private int planCycleType;


    private List<RecorderInfo> recorderInfoList;
    /**
     * 录制后，执行第一个录制过程方案时，延迟多久再执行
     */
    private long recorderFirstGapMillis;

    private List<Point> mPointList;
    private List<PointEventInfo> pointEventInfoList;


    //--------------------------------类型和点击设置-----------------


    /**
     * 自定义循环执行次数
     */
    private int cycleFrequency;

    /**
     * 循环执行的间隔时间，单位毫秒
     */
    private long cycleIntervalMs;

    /**
     * startPlanTimeStamp, planVersionCode and recordTotalMillis have no accessors in this class,
     * so outside the Parcel constructor they keep their default of 0.
     */
    private long startPlanTimeStamp;

    /**
     * 方案版本code
     */
    private int planVersionCode;

    public PlanDetail() {
    }

    public void setRecorderInfoList(List<RecorderInfo> recorderInfoList) {
        this.recorderInfoList = recorderInfoList;
    }

    public int getCycleFrequency() {
        return cycleFrequency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCycleIntervalMs() {
        return cycleIntervalMs;
    }

    public int getPlanCycleType() {
        return planCycleType;
    }

    public List<PointEventInfo> getPointEventInfoList() {
        return pointEventInfoList;
    }

    public List<Point> getPointList() {
        return mPointList;
    }

    public List<RecorderInfo> getRecorderInfoList() {
        return recorderInfoList;
    }

    public void setCycleFrequency(int cycleFrequency) {
        this.cycleFrequency = cycleFrequency;
    }

    public void setCycleIntervalMs(long cycleIntervalMs) {
        this.cycleIntervalMs = cycleIntervalMs;
    }

    public void setPlanCycleType(int planCycleType) {
        this.planCycleType = planCycleType;
    }

    public void setPlanStartMode(int planStartMode) {
        this.planStartMode = planStartMode;
    }

    public void setPointEventInfoList(List<PointEventInfo> pointEventInfoList) {
        this.pointEventInfoList = pointEventInfoList;
    }

    public void setPointList(List<Point> mPointList) {
        this.mPointList = mPointList;
    }

    public void setRecorderFirstGapMillis(long recorderFirstGapMillis) {
        this.recorderFirstGapMillis = recorderFirstGapMillis;
    }







    //----------------录制------------------------------------------

    /**
     * 录制的总时长
     */
    private long recordTotalMillis;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.planStartMode);
        dest.writeInt(this.planCycleType);
        dest.writeInt(this.cycleFrequency);
        dest.writeLong(this.cycleIntervalMs);
        dest.writeLong(this.startPlanTimeStamp);
        dest.writeInt(this.planVersionCode);
        // writeTypedList stores a count and then each element; a null list is written as count -1,
        // which createTypedArrayList in the constructor turns back into null, while an empty list
        // comes back as an empty ArrayList.
        dest.writeTypedList(this.mPointList);
        dest.writeTypedList(this.pointEventInfoList);
        dest.writeTypedList(this.recorderInfoList);
        dest.writeLong(this.recorderFirstGapMillis);
        dest.writeLong(this.recordTotalMillis);
    }

    public PlanDetail(Parcel in) {
        this.planStartMode = in.readInt();
        this.planCycleType = in.readInt();
        this.cycleFrequency = in.readInt();
        this.cycleIntervalMs = in.readLong();
        this.startPlanTimeStamp = in.readLong();
        this.planVersionCode = in.readInt();
        // Each list is rebuilt with its element type's own CREATOR, so the read order here must
        // match the write order: points, point events, then recorder events.
        this.mPointList = in.createTypedArrayList(Point.CREATOR);
        this.pointEventInfoList = in.createTypedArrayList(PointEventInfo.CREATOR);
        this.recorderInfoList = in.createTypedArrayList(RecorderInfo.CREATOR);
        this.recorderFirstGapMillis = in.readLong();
        this.recordTotalMillis = in.readLong();
    }

    public static final Parcelable.Creator<PlanDetail> CREATOR = new Parcelable.Creator<PlanDetail>() {
        @Override
        public PlanDetail createFromParcel(Parcel source) {
            return new PlanDetail(source);
        }

        @Override
        public PlanDetail[] newArray(int size) {
            return new PlanDetail[size];
        }
    };
}
