/*
 * Holds the detail of one transfer request: the old channel's game, icon, server and role, and the
 * game it moves into with its account, server and role. It also holds the review result, the
 * refusal reason, the plan text, a statement text and the main and sub titles of both games. Gson
 * fills it from the key in each SerializedName. writeToParcel and the Parcel constructor carry all
 * twenty-one fields in one fixed order, so a detail can be passed between components. No field has
 * a setter, so an instance cannot be changed through its methods after parsing or unparcelling.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 转游申请详情
 */
public class TransferHistoryDetailInfo implements Parcelable {


    /**
     * 申请记录ID
     */
    @SerializedName("id")
    private String id;

    /**
     * 申请时间
     */
    @SerializedName("create_time")
    private String createTime;

    /**
     * 旧渠道游戏名称
     */
    @SerializedName("out_app_name")
    private String outAppName;

    /**
     * 旧渠道图标
     */
    @SerializedName("out_app_icon")
    private String outAppIcon;

    /**
     * Holds the string Gson reads for "out_alt_id" and is exposed through getOutAltId. In the
     * parcel order it sits between the old icon and the old server name.
     */
    @SerializedName("out_alt_id")
    private String outAltId;

    /**
     * 旧渠道区服名称
     */
    @SerializedName("out_server_name")
    private String outServerName;

    /**
     * 旧区服角色名称
     */
    @SerializedName("out_role_name")
    private String outRoleName;

    /**
     * 迁入游戏名称
     */
    @SerializedName("app_name")
    private String appName;

    /**
     * 迁入游戏图标
     */
    @SerializedName("app_icon")
    private String appIcon;

    /**
     * 账号
     */
    @SerializedName("account")
    private String account;

    /**
     * 区服名称
     */
    @SerializedName("server_name")
    private String serverName;

    /**
     * 区服角色ID
     */
    @SerializedName("role_id")
    private String roleId;

    /**
     * 区服角色名称
     */
    @SerializedName("role_name")
    private String roleName;

    /**
     * 审核结果 0-待审核，1-审核通过，2-审核拒绝
     */
    @SerializedName("check_status")
    private int checkStatus;

    /**
     * 拒绝原因
     */
    @SerializedName("reason")
    private String reason;

    /**
     * 迁游方案
     */
    @SerializedName("transfer_plan_text")
    private String transferPlanText;

    /**
     * 声明文案
     */
    @SerializedName("explain_text")
    private String copyrightText;

    /**
     * 迁入游戏主标题
     */
    @SerializedName("game_title")
    private String gameTitle;

    /**
     * 迁入游戏副标题
     */
    @SerializedName("suffix_label")
    private String suffixLabel;

    /**
     * 旧渠道游戏主标题
     */
    @SerializedName("out_game_title")
    private String outGameTitle;

    /**
     * 旧渠道游戏副标题
     */
    @SerializedName("out_suffix_label")
    private String outSuffixLabel;


    /**
     * ************************ Parcelable start ********************************
     */

    public TransferHistoryDetailInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty strings and one int. checkStatus is the only int and comes fourteenth, so
        // the reader must switch from readString to readInt at exactly that spot, or every later
        // field is misread.
        dest.writeString(id);
        dest.writeString(createTime);
        dest.writeString(outAppName);
        dest.writeString(outAppIcon);
        dest.writeString(outAltId);
        dest.writeString(outServerName);
        dest.writeString(outRoleName);
        dest.writeString(appName);
        dest.writeString(appIcon);
        dest.writeString(account);
        dest.writeString(serverName);
        dest.writeString(roleId);
        dest.writeString(roleName);
        // checkStatus uses the values listed on the field: 0 waiting, 1 passed, 2 rejected. Any
        // other int passes through unchanged.
        dest.writeInt(checkStatus);
        dest.writeString(reason);
        dest.writeString(transferPlanText);
        dest.writeString(copyrightText);
        dest.writeString(gameTitle);
        dest.writeString(suffixLabel);
        dest.writeString(outGameTitle);
        dest.writeString(outSuffixLabel);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes: the thirteen strings from id to roleName, then
     * checkStatus, then the seven remaining strings from reason to outSuffixLabel.
     */
    public TransferHistoryDetailInfo(Parcel in) {
        id = in.readString();
        createTime = in.readString();
        outAppName = in.readString();
        outAppIcon = in.readString();
        outAltId = in.readString();
        outServerName = in.readString();
        outRoleName = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        account = in.readString();
        serverName = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        checkStatus = in.readInt();
        reason = in.readString();
        transferPlanText = in.readString();
        copyrightText = in.readString();
        gameTitle = in.readString();
        suffixLabel = in.readString();
        outGameTitle = in.readString();
        outSuffixLabel = in.readString();
    }

    public static final Creator<TransferHistoryDetailInfo> CREATOR = new Creator<TransferHistoryDetailInfo>() {
        @Override
        public TransferHistoryDetailInfo createFromParcel(Parcel in) {
            // Delegates straight to the Parcel constructor, so the read-order rule above applies
            // to every unparcelled instance.
            return new TransferHistoryDetailInfo(in);
        }

        @Override
        public TransferHistoryDetailInfo[] newArray(int size) {
            return new TransferHistoryDetailInfo[size];
        }
    };

    /**
     * ************************ Parcelable end ********************************
     */

    public String getAccount() {
        return account;
    }

    public String getAppIcon() {
        return appIcon;
    }

    /**
     * Returns the raw review code; compare it against 0, 1 and 2 as listed on the field.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getOutAltId() {
        return outAltId;
    }

    public String getOutAppIcon() {
        return outAppIcon;
    }

    public String getOutGameTitle() {
        return outGameTitle;
    }

    public String getOutRoleName() {
        return outRoleName;
    }

    public String getOutServerName() {
        return outServerName;
    }

    public String getOutSuffixLabel() {
        return outSuffixLabel;
    }

    public String getReason() {
        return reason;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSuffixLabel() {
        return suffixLabel;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }
}
