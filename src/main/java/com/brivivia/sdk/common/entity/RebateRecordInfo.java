/*
 * Carries one rebate record as Gson fills it from JSON, and also serves as the form object that
 * setters fill in. Most fields are strings; the rest are two int status codes, a double amount and
 * three nested objects: a JumpInfo plus the ExtraInfo and TipInfo classes declared below. The
 * parcel constructor and writeToParcel walk all twenty-nine fields in one fixed order, so a record
 * rebuilt from a Parcel matches the one written.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One rebate application record (cmd 703), also the form filled in when applying.
 */
public class RebateRecordInfo implements Parcelable {
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("rebate_id")
    private String rebateId;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("code")
    private String code;
    @SerializedName("type")
    private String type;
    @SerializedName("percent")
    private String percent;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("server")
    private String server;
    @SerializedName("remark")
    private String remark;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("time")
    private String time;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    @SerializedName("rebate_type")
    private String rebateType;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("tip")
    private String tip;
    @SerializedName("hint")
    private String hint;
    /**
     * Gson leaves this 0 when the key is absent, so a missing status reads the same as a status of
     * 0; the same holds for applyStatus.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("apply_status")
    private int applyStatus;
    /**
     * Stored as a double with no unit fixed here; it is 0.0 when the key is missing.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * Each nested object stays null when its key is absent, and the parcel methods carry that null
     * through.
     */
    @SerializedName("extra")
    private JumpInfo extra;
    @SerializedName("extra_info")
    private ExtraInfo extraInfo;
    @SerializedName("tip_info")
    private TipInfo tipInfo;

    /**
     * The no-argument constructor lets Gson, or code building a form by hand, start from an empty
     * record and fill it through the setters.
     */
    public RebateRecordInfo() {
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRebateId() {
        return rebateId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAppName() {
        return appName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getPercent() {
        return percent;
    }

    /** The apply forms' account field (et_account) is the role name. */
    public String getAccount() {
        return roleName;
    }

    /**
     * Writes roleName, because there is no separate account field, so the value shows up in both
     * getAccount and getRoleName. accountName is not touched.
     */
    public void setAccount(String account) {
        this.roleName = account;
    }

    public String getAccountName() {
        return accountName;
    }

    /** The app's apply form takes the game server in its nickname field (et_nickname). */
    public void setNickname(String nickname) {
        // Writes the same server field as setServer, so whichever of the two is called last
        // decides the value.
        this.server = nickname;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRebateType() {
        return rebateType;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTip() {
        return tip;
    }

    public String getHint() {
        return hint;
    }

    public int getStatus() {
        return status;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public double getAmount() {
        return amount;
    }

    public JumpInfo getExtra() {
        return extra;
    }

    /**
     * Stores the reference as given, so later changes to that JumpInfo object are seen through
     * this record.
     */
    public void setExtra(JumpInfo extra) {
        this.extra = extra;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public TipInfo getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(TipInfo tipInfo) {
        this.tipInfo = tipInfo;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the twenty-three strings,
     * then status, applyStatus, amount and the three nested objects. Adding or moving a field on
     * only one side shifts every later read and garbles the record.
     */
    protected RebateRecordInfo(Parcel in) {
        recordId = in.readString();
        rebateId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        appName = in.readString();
        gameName = in.readString();
        gameId = in.readString();
        code = in.readString();
        type = in.readString();
        percent = in.readString();
        accountName = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        server = in.readString();
        remark = in.readString();
        orderNo = in.readString();
        time = in.readString();
        createTime = in.readString();
        rechargeAmount = in.readString();
        rebateType = in.readString();
        statusText = in.readString();
        tip = in.readString();
        hint = in.readString();
        status = in.readInt();
        applyStatus = in.readInt();
        amount = in.readDouble();
        // Each nested object is read with its own class loader so its class can be resolved, and a
        // null written by writeParcelable comes back as null.
        extra = in.readParcelable(JumpInfo.class.getClassLoader());
        extraInfo = in.readParcelable(ExtraInfo.class.getClassLoader());
        tipInfo = in.readParcelable(TipInfo.class.getClassLoader());
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel in) {
            return new RebateRecordInfo(in);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the parcel constructor. A field added to the class must be written here and read
     * there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(rebateId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(appName);
        dest.writeString(gameName);
        dest.writeString(gameId);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(percent);
        dest.writeString(accountName);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(server);
        dest.writeString(remark);
        dest.writeString(orderNo);
        dest.writeString(time);
        dest.writeString(createTime);
        dest.writeString(rechargeAmount);
        dest.writeString(rebateType);
        dest.writeString(statusText);
        dest.writeString(tip);
        dest.writeString(hint);
        dest.writeInt(status);
        dest.writeInt(applyStatus);
        dest.writeDouble(amount);
        // flags are passed on so the nested objects are written in the same context as this
        // record.
        dest.writeParcelable(extra, flags);
        dest.writeParcelable(extraInfo, flags);
        dest.writeParcelable(tipInfo, flags);
    }

    /**
     * A text attached to the record (shown under "extra" on the detail page).
     */
    public static class ExtraInfo implements Parcelable {
        @SerializedName("text")
        private String text;

        public ExtraInfo() {
        }

        /**
         * Reads the single string that writeToParcel writes. The outer record stores this object
         * with writeParcelable, which puts the class name before these fields.
         */
        protected ExtraInfo(Parcel in) {
            text = in.readString();
        }

        public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
            @Override
            public ExtraInfo createFromParcel(Parcel in) {
                return new ExtraInfo(in);
            }

            @Override
            public ExtraInfo[] newArray(int size) {
                return new ExtraInfo[size];
            }
        };

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }
    }

    /**
     * The tip shown on the apply and detail pages.
     */
    public static class TipInfo implements Parcelable {
        @SerializedName("content")
        private String content;

        public TipInfo() {
        }

        /**
         * Has the same one-string Parcel layout as ExtraInfo, but the JSON key differs ("content"
         * here, "text" there), so Gson does not fill the two classes from the same data.
         */
        protected TipInfo(Parcel in) {
            content = in.readString();
        }

        public static final Creator<TipInfo> CREATOR = new Creator<TipInfo>() {
            @Override
            public TipInfo createFromParcel(Parcel in) {
                return new TipInfo(in);
            }

            @Override
            public TipInfo[] newArray(int size) {
                return new TipInfo[size];
            }
        };

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
        }
    }
}
