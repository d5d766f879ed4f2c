/*
 * Holds one transfer request record: an id, the game's AppInfo, a refusal reason, the plan text, a
 * status code and a creation-time string, read by Gson from the key in each SerializedName. The
 * STATUS constants name the three values of status. The class is Parcelable, so a record can be
 * passed between components with its fields in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * @desc 转游服记录
 */
public class TransferGameHistoryInfo implements Parcelable {

    /**
     * 申请状态
     */
    public static final int STATUS_ONGOING = 0; // 申请中
    /**
     * Together with STATUS_ONGOING above, these are the values to compare with getStatus; the
     * class itself never checks status against them.
     */
    public static final int STATUS_PASSED = 1;  // 申请通过
    public static final int STATUS_FAILED = 2;  // 申请失败

    /**
     * 申请记录ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 游戏信息
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * 拒绝原因
     */
    @SerializedName("reason")
    private String reason;

    /**
     * 转游方案
     */
    @SerializedName("transfer_plan_text")
    private String transferPlanText;

    /**
     * 申请状态 0申请中 1申请通过 2申请失败
     */
    @SerializedName("check_status")
    private int status;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    private String createTime;


    public TransferGameHistoryInfo() {

    }

    /** Parcelable start */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(reason);
        dest.writeString(transferPlanText);
        dest.writeInt(status);
        // createTime arrives from JSON as a string, not a number, and is parcelled as a string.
        dest.writeString(createTime);
    }

    public TransferGameHistoryInfo(Parcel source) {
        id = source.readString();
        // readParcelable needs AppInfo's class loader to rebuild the nested object. A null appInfo
        // is written as a null marker and reads back as null.
        appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        reason = source.readString();
        transferPlanText = source.readString();
        status = source.readInt();
        createTime = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferGameHistoryInfo> CREATOR = new Creator<TransferGameHistoryInfo>() {
        @Override
        public TransferGameHistoryInfo createFromParcel(Parcel source) {
            return new TransferGameHistoryInfo(source);
        }

        @Override
        public TransferGameHistoryInfo[] newArray(int size) {
            return new TransferGameHistoryInfo[size];
        }
    };
    /** Parcelable end */

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }
}
