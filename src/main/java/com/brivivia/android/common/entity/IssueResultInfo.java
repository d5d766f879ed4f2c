/*
 * Carries the result of a submitted work order: ticket number, type, numeric status with its
 * display title, submit time and a detail URL. Every value comes from the JSON keys in the
 * annotations, and nothing is derived locally. The STATUS_ constants name the status values 1, 2
 * and 3, but status keeps whatever int the JSON carries. The six fields are parcelled in a fixed
 * order shared by writeToParcel and the Parcel constructor.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 提交工单结果
 */

public class IssueResultInfo implements Parcelable {

    /**
     * 待处理
     */
    public static final int STATUS_WAIT = 1;

    /**
     * 处理中
     */
    public static final int STATUS_DOING = 2;

    /**
     * 已解决
     */
    public static final int STATUS_SOLVE = 3;

    /**
     * 工单号
     */
    @SerializedName("ticket_number")
    private String issueId;

    /**
     * 工单类型
     */
    @SerializedName("asktype")
    private String askType;

    /**
     * 工单状态
     */
    @SerializedName("status")
    private int status;

    /**
     * 工单状态描述
     */
    @SerializedName("status_title")
    private String statusTitle;

    /**
     * 提交时间
     */
    @SerializedName("submittime")
    private String submitTime;

    /**
     * 查看详情地址
     */
    @SerializedName("url")
    private String url;

    /**
     * Used when Gson builds an instance. If the status key is missing, status stays 0, which
     * matches none of the STATUS_ constants.
     */
    public IssueResultInfo() {
    }

    public String getAskType() {
        return askType;
    }

    public int describeContents() {
        return 0;
    }

    public String getIssueId() {
        return issueId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getUrl() {
        return url;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(issueId);
        out.writeString(askType);
        // status is the only int among the six values, so it must be read back with readInt at the
        // same position.
        out.writeInt(status);
        out.writeString(statusTitle);
        out.writeString(submitTime);
        out.writeString(url);
    }

    public static final Parcelable.Creator<IssueResultInfo> CREATOR = new Parcelable.Creator<IssueResultInfo>() {
        @Override
        public IssueResultInfo createFromParcel(Parcel in) {
            return new IssueResultInfo(in);
        }

        @Override
        public IssueResultInfo[] newArray(int size) {
            return new IssueResultInfo[size];
        }
    };

    /**
     * Reads the six values in exactly the order writeToParcel writes them.
     */
    public IssueResultInfo(Parcel in) {
        issueId = in.readString();
        askType = in.readString();
        status = in.readInt();
        statusTitle = in.readString();
        submitTime = in.readString();
        url = in.readString();
    }
}
