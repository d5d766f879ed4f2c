/*
 * Carries one game's status and recharge and refund details as parsed from JSON, including a list
 * of sub-accounts held as the nested RechargeSubAccountInfo. Times, totals and the proportion are
 * kept as the strings received, while each sub-account's amount is a double. Both classes are
 * Parcelable and write and read their fields in one fixed order. The nested CREATOR rebuilds the
 * sub-account list.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TelbeDexSingleGameConfigInfo implements Parcelable {

    /**
     * This field is compared against the STATUS_ constants, 0 to 3. It is public, so it can be
     * read or set without the accessors.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("first_paytime")
    public String firstRechargeTime;

    @SerializedName("endtime")
    public String refundableEndTime;

    @SerializedName("top_tips")
    public String topTips;

    @SerializedName("tips")
    public String kindReminder;

    @SerializedName("flow_tips")
    public List<String> kindReminderProcessList;

    @SerializedName("welfarecoin")
    public String refundableCoinNum;

    @SerializedName("paytotal")
    public String rechargeTotalNum;

    @SerializedName("rate")
    public String refundableProportion;

    @SerializedName("alt_list")
    public List<RechargeSubAccountInfo> rechargeSubAccountList;

    @SerializedName("addtime")
    public String refundableSuccessTime;

    /**
     * Gson can build instances through this no-argument constructor. Any key absent from the JSON
     * leaves its field null, or 0 for status.
     */
    public TelbeDexSingleGameConfigInfo() {

    }

    /**
     * Because a missing "status" key leaves the field at 0, such an instance reads as
     * STATUS_UNSTART.
     */
    public static final int STATUS_UNSTART = 0;
    public static final int STATUS_START = 1;

    public static final int STATUS_REFUNDABLE_SUCCESS = 2; //可退款
    public static final int STATUS_OVER_TIME = 3;//过期失效

    public String getFirstRechargeTime() {
        return firstRechargeTime;
    }

    /**
     * Getter names differ from field names. This one returns the "tips" text, getReturnAmount
     * returns "welfarecoin", getReturnTime returns "addtime" and getStatusTip returns "top_tips".
     */
    public String getUnrechargeTip() {
        return kindReminder;
    }

    public List<String> getReminderList() {
        return kindReminderProcessList;
    }

    public List<RechargeSubAccountInfo> getSubAccountList() {
        return rechargeSubAccountList;
    }

    public String getRechargeAmount() {
        return rechargeTotalNum;
    }

    public String getReturnAmount() {
        return refundableCoinNum;
    }

    public String getRefundableEndTime() {
        return refundableEndTime;
    }

    public String getRefundableProportion() {
        return refundableProportion;
    }

    public String getReturnTime() {
        return refundableSuccessTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTip() {
        return topTips;
    }

    /**
     * This and setRefundableSuccessTime are the only setters, so status and the success time are
     * the only fields changed here after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setRefundableSuccessTime(String refundableSuccessTime) {
        this.refundableSuccessTime = refundableSuccessTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values are written in this order, and the Parcel constructor reads them back in
        // the same order. Adding a field means changing both methods at the same position.
        dest.writeInt(this.status);
        dest.writeString(this.firstRechargeTime);
        dest.writeString(this.refundableEndTime);
        dest.writeString(this.topTips);
        dest.writeString(this.kindReminder);
        dest.writeStringList(this.kindReminderProcessList);
        dest.writeString(this.refundableCoinNum);
        dest.writeString(this.rechargeTotalNum);
        dest.writeString(this.refundableProportion);
        // A null sub-account list is written as length -1, and createTypedArrayList returns null
        // for it, so null survives the round trip.
        dest.writeTypedList(this.rechargeSubAccountList);
        dest.writeString(this.refundableSuccessTime);
    }

    public TelbeDexSingleGameConfigInfo(Parcel in) {
        this.status = in.readInt();
        this.firstRechargeTime = in.readString();
        this.refundableEndTime = in.readString();
        this.topTips = in.readString();
        this.kindReminder = in.readString();
        this.kindReminderProcessList = in.createStringArrayList();
        this.refundableCoinNum = in.readString();
        this.rechargeTotalNum = in.readString();
        this.refundableProportion = in.readString();
        this.rechargeSubAccountList = in.createTypedArrayList(RechargeSubAccountInfo.CREATOR);
        this.refundableSuccessTime = in.readString();
    }

    public static final Parcelable.Creator<TelbeDexSingleGameConfigInfo> CREATOR = new Parcelable.Creator<TelbeDexSingleGameConfigInfo>() {
        @Override
        public TelbeDexSingleGameConfigInfo createFromParcel(Parcel source) {
            return new TelbeDexSingleGameConfigInfo(source);
        }

        @Override
        public TelbeDexSingleGameConfigInfo[] newArray(int size) {
            return new TelbeDexSingleGameConfigInfo[size];
        }
    };

    /**
     * Holds one sub-account's recharge record. The id has no getter and is reached only through
     * its public field.
     */
    public static class RechargeSubAccountInfo implements Parcelable {

        @SerializedName("altid")
        public String subAccountId;

        @SerializedName("nickname")
        public String subAccountName; //子账号昵称

        @SerializedName("paymoney")
        public double rechargeNum; //充值量

        public RechargeSubAccountInfo() {

        }

        public String getSubAccountName() {
            return subAccountName;
        }

        public double getRechargeAmount() {
            return rechargeNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subAccountId);
            dest.writeString(this.subAccountName);
            // The amount is written as a double after the two strings, so the read side must call
            // readDouble at that same position.
            dest.writeDouble(this.rechargeNum);
        }

        public RechargeSubAccountInfo(Parcel in) {
            this.subAccountId = in.readString();
            this.subAccountName = in.readString();
            this.rechargeNum = in.readDouble();
        }

        public static final Creator<RechargeSubAccountInfo> CREATOR = new Creator<RechargeSubAccountInfo>() {
            @Override
            public RechargeSubAccountInfo createFromParcel(Parcel source) {
                return new RechargeSubAccountInfo(source);
            }

            @Override
            public RechargeSubAccountInfo[] newArray(int size) {
                return new RechargeSubAccountInfo[size];
            }
        };
    }
}
