/*
 * Describes one saved plan: its id, name, type, description, share and pin flags, and the screen
 * size and density it was made on, with its steps held in a nested PlanDetail. The whole object,
 * PlanDetail included, travels through a Parcel, and the constructor reads fields back in the
 * order writeToParcel writes them.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Plan implements Parcelable {

    /**
     * PLAN_TYPE_RECORDER has no initializer, so the two types are 1 for clicker and 0 for
     * recorder, and a Plan whose planType is never set reads as the recorder type.
     */
    public static int PLAN_TYPE_CLICKER = 1;
    public static int PLAN_TYPE_RECORDER;

    private PlanDetail planDetail;
    private String planDesc;
    private String planId;
    private String planName;
    private int planType;

    private String aspectRatio;
    //是否是分享
    private boolean isShare;
    //置顶
    private boolean isTop;
    private String planShareCode;

    /**
     * 计划方案创建时的屏幕尺寸
     */
    private String screenSize;
    /**
     * 计划方案创建时的屏幕密度
     */
    private float density;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested PlanDetail is written together with its class name, so the constructor passes
        // PlanDetail's class loader to rebuild it; a null planDetail is written as null and comes
        // back as null.
        dest.writeParcelable(this.planDetail, flags);
        dest.writeString(this.planDesc);
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeInt(this.planType);
        dest.writeString(this.aspectRatio);
        // isShare and isTop go out as bytes of 1 or 0 and come back true for any nonzero byte.
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.planShareCode);
        dest.writeString(this.screenSize);
        dest.writeFloat(this.density);
    }

    public Plan() {
    }

    public Plan(Parcel in) {
        this.planDetail = in.readParcelable(PlanDetail.class.getClassLoader());
        this.planDesc = in.readString();
        this.planId = in.readString();
        this.planName = in.readString();
        this.planType = in.readInt();
        this.aspectRatio = in.readString();
        this.isShare = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.planShareCode = in.readString();
        // screenSize and density have setters but no getters here, yet they still round-trip
        // through the parcel with the other fields.
        this.screenSize = in.readString();
        this.density = in.readFloat();
    }

    public PlanDetail getPlanDetail() {
        return planDetail;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanType() {
        return planType;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanDetail(PlanDetail planDetail) {
        this.planDetail = planDetail;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
