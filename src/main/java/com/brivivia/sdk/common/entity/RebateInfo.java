/*
 * Represents one rebate, either read from JSON by parse or Gson, or rebuilt field by field through
 * its setters when a record is turned back into an application. Strings hold most values,
 * including amounts such as recharge_amount; need_roleid and status are ints, amount is a double,
 * and six nested objects carry the jump, record extras, tips, detail, sharing and tag data. The
 * object crosses Android components as a Parcel: writeToParcel and the Parcel constructor walk the
 * 26 strings, two ints, the double and the six nested Parcelables in one shared order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A rebate that can be applied for (cmds 701/702), or one rebuilt from a record to apply again.
 */
public class RebateInfo implements Parcelable {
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
    @SerializedName("app_id")
    private String appId;
    @SerializedName("icon")
    private String icon;
    @SerializedName("type")
    private String type;
    @SerializedName("account")
    private String account;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("server")
    private String server;
    @SerializedName("remark")
    private String remark;
    @SerializedName("time")
    private String time;
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("code")
    private String code;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("recharge_amount")
    private String rechargeAmount;
    @SerializedName("rebate_type")
    private String rebateType;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("trade_no")
    private String tradeNo;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("user_name")
    private String userName;
    /**
     * The JSON key need_roleid is stored under a different name; getRoleIdRequired returns it, and
     * it stays 0 when the key is missing.
     */
    @SerializedName("need_roleid")
    private int roleIdRequired;
    @SerializedName("status")
    private int status;
    /**
     * The only floating-point value; it is parceled with writeDouble and readDouble, while
     * recharge_amount stays a string.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * The extra key holds a JumpInfo, not free-form data, and is exposed through getExtra and
     * setExtra.
     */
    @SerializedName("extra")
    private JumpInfo extra;
    /**
     * ExtraInfo and TipInfo are types declared in RebateRecordInfo, and each is parceled here
     * through its own class loader.
     */
    @SerializedName("extra_info")
    private RebateRecordInfo.ExtraInfo extraInfo;
    @SerializedName("tip_info")
    private RebateRecordInfo.TipInfo tipInfo;
    /**
     * detail holds a whole RebateRecordInfo inside this rebate; it is read and written like the
     * other nested objects.
     */
    @SerializedName("detail")
    private RebateRecordInfo detail;
    @SerializedName("share_info")
    private ShareInfo shareInfo;
    @SerializedName("tag")
    private TagInfo tag;

    public RebateInfo() {
    }

    /**
     * Gson builds the object through the no-argument constructor. Keys absent from json leave
     * strings null and numbers 0, and a null json returns null.
     */
    public static RebateInfo parse(String json) {
        return new Gson().fromJson(json, RebateInfo.class);
    }

    public String getRebateId() {
        return rebateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Several fields, such as gameId, accountName, recordId and code, have setters but no getters
     * here, so this class exposes them only by writing them to a Parcel.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAppId() {
        return appId;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    /**
     * type is a string here, unlike the int type fields of other entities, so comparisons must use
     * string equality.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRoleIdRequired() {
        return roleIdRequired;
    }

    /**
     * status can be set but has no getter in this class; it is still parceled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public JumpInfo getExtra() {
        return extra;
    }

    public void setExtra(JumpInfo extra) {
        this.extra = extra;
    }

    public void setExtraInfo(RebateRecordInfo.ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public RebateRecordInfo.TipInfo getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(RebateRecordInfo.TipInfo tipInfo) {
        this.tipInfo = tipInfo;
    }

    public RebateRecordInfo getDetail() {
        return detail;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public TagInfo getTag() {
        return tag;
    }

    /**
     * Reads in the exact order of writeToParcel. A Parcel stores values without names, so reading
     * a string where an int was written, or skipping one, shifts every later field.
     */
    protected RebateInfo(Parcel in) {
        rebateId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        appName = in.readString();
        gameName = in.readString();
        gameId = in.readString();
        appId = in.readString();
        icon = in.readString();
        type = in.readString();
        account = in.readString();
        accountName = in.readString();
        nickname = in.readString();
        roleId = in.readString();
        server = in.readString();
        remark = in.readString();
        time = in.readString();
        recordId = in.readString();
        code = in.readString();
        createTime = in.readString();
        orderNo = in.readString();
        rechargeAmount = in.readString();
        rebateType = in.readString();
        orderId = in.readString();
        tradeNo = in.readString();
        appVersion = in.readString();
        userName = in.readString();
        // The two ints and the double follow the 26 strings; moving them would misalign the nested
        // objects read afterwards.
        roleIdRequired = in.readInt();
        status = in.readInt();
        amount = in.readDouble();
        // Each nested object is read with its own type's class loader so Android can find its
        // CREATOR; a null written earlier is restored as null.
        extra = in.readParcelable(JumpInfo.class.getClassLoader());
        extraInfo = in.readParcelable(RebateRecordInfo.ExtraInfo.class.getClassLoader());
        tipInfo = in.readParcelable(RebateRecordInfo.TipInfo.class.getClassLoader());
        detail = in.readParcelable(RebateRecordInfo.class.getClassLoader());
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        tag = in.readParcelable(TagInfo.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel when unmarshalling; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel in) {
            return new RebateInfo(in);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    /**
     * 0 means no file descriptors are among the parceled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout: strings first, then roleIdRequired, status and
     * amount, then extra, extraInfo, tipInfo, detail, shareInfo and tag. flags pass through to
     * each nested write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rebateId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(appName);
        dest.writeString(gameName);
        dest.writeString(gameId);
        dest.writeString(appId);
        dest.writeString(icon);
        dest.writeString(type);
        dest.writeString(account);
        dest.writeString(accountName);
        dest.writeString(nickname);
        dest.writeString(roleId);
        dest.writeString(server);
        dest.writeString(remark);
        dest.writeString(time);
        dest.writeString(recordId);
        dest.writeString(code);
        dest.writeString(createTime);
        dest.writeString(orderNo);
        dest.writeString(rechargeAmount);
        dest.writeString(rebateType);
        dest.writeString(orderId);
        dest.writeString(tradeNo);
        dest.writeString(appVersion);
        dest.writeString(userName);
        dest.writeInt(roleIdRequired);
        dest.writeInt(status);
        // Stored as a double, so an amount such as 12.5 is restored exactly as 12.5 by readDouble.
        dest.writeDouble(amount);
        dest.writeParcelable(extra, flags);
        dest.writeParcelable(extraInfo, flags);
        dest.writeParcelable(tipInfo, flags);
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(shareInfo, flags);
        // tag is the last value; anything appended after it must also be read last in the Parcel
        // constructor.
        dest.writeParcelable(tag, flags);
    }

}
