/*
 * Holds customer service contact data parsed from one JSON object by parse. The data covers
 * wechat, qq, phone and group entries with their tips and URLs, two online status strings, a work
 * date and time, qiyu flag, key and group id fields, and a jump type. Values reach the object only
 * through Gson or the Parcel constructor, and callers read them through getters. writeToParcel and
 * the Parcel constructor move all 26 fields in one shared order, which differs from declaration
 * order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 文件描述: 客服信息
 */
public class ServiceInfo implements Parcelable {
    /**
     * 客服微信
     */
    @SerializedName("wechat_number")
    private String wechat;

    /**
     * 微信客服提示信息
     */
    @SerializedName("wechat_field")
    private String wechatTip;

    /**
     * 返利 QQ 号码
     */
    @SerializedName("qqfanli")
    private String qqFanLi;

    /**
     * 返利 QQ 跳转用
     */
    @SerializedName("qqfanliurl")
    private String qqFanLiUrl;

    /**
     * 返利 QQ 提示信息
     */
    @SerializedName("qqfanlitip")
    private String qqFanLiTip;

    /**
     * 客服 QQ 号码
     */
    @SerializedName("qq")
    private String qq;
    /**
     * 客服 QQ 跳转用
     */
    @SerializedName("qqurl")
    private String qqChatUrl;

    /**
     * 客服 QQ 提示信息
     */
    @SerializedName("qqtip")
    private String qqtTip;

    /**
     * 客服在线状态
     */
    @SerializedName("online")
    private String online;
    /**
     * 客服在线状态
     */
    @SerializedName("online2")
    private String online2;
    /**
     * 客服电话
     */
    @SerializedName("phone")
    private String phone;
    /**
     * 客服电话提示信息
     */
    @SerializedName("phonetip")
    private String phoneTip;

    /**
     * 客服电话在线时间
     */
    @SerializedName("phoneonline")
    private String phoneOnline;
    /**
     * 客服官方群
     */
    @SerializedName("qqgroup")
    private String qqGroup;
    /**
     * 客服官方群密钥
     */
    @SerializedName("qqgroupkey")
    private String qqGroupKey;
    /**
     * 客服官方群提示信息
     */
    @SerializedName("qqgrouptip")
    private String qqGroupTip;
    /**
     * 客服 VIP 群
     */
    @SerializedName("qqvip")
    private String qqVip;
    /**
     * 客服 VIP 群提示信息
     */
    @SerializedName("qqviptip")
    private String qqVipTip;

    /**
     * 是否支持七鱼客服
     */
    @SerializedName("qiyu_service")
    private int qiyuService;

    /**
     * 客服在线时间
     */
    @SerializedName("work_time")
    private String serviceWorkTime;
    /**
     * 七鱼客服接入的 app key
     */
    @SerializedName("qiyu_appkey")
    private String qiyuAppKey = "";
    /**
     * 七鱼客服接入的分组 id
     */
    @SerializedName("qiyu_groupid")
    private long qiYuGroupId;
    /**
     * 微信客服号码跳转链接
     */
    @SerializedName("wechat_url")
    private String wechatUrl;
    /**
     * 微信客服号
     */
    @SerializedName("wechat_title")
    private String wechatTitle;
    /**
     * 客服在线日期
     */
    @SerializedName("work_date")
    private String serviceWorkDate;

    /**
     * 跳转类型
     */
    @SerializedName("jump_type")
    private int jumpType;

    /**
     * Gson uses this constructor when it is present, so the field initializers run. A JSON object
     * without qiyu_appkey leaves qiyuAppKey at its empty-string default, while other missing
     * strings stay null.
     */
    public ServiceInfo() {

    }

    /**
     * Strings are written with writeString, and the three numeric fields with writeInt or
     * writeLong. The order is not declaration order: qiYuGroupId follows serviceWorkTime, and
     * qiyuAppKey comes after serviceWorkDate. A new field must go at the same position here and in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wechat);
        dest.writeString(this.wechatTip);
        dest.writeString(this.qqFanLi);
        dest.writeString(this.qqFanLiUrl);
        dest.writeString(this.qqFanLiTip);
        dest.writeString(this.qq);
        dest.writeString(this.qqChatUrl);
        dest.writeString(this.qqtTip);
        dest.writeString(this.online);
        dest.writeString(this.online2);
        dest.writeString(this.phone);
        dest.writeString(this.phoneTip);
        dest.writeString(this.phoneOnline);
        dest.writeString(this.qqGroup);
        dest.writeString(this.qqGroupKey);
        dest.writeString(this.qqGroupTip);
        dest.writeString(this.qqVip);
        dest.writeString(this.qqVipTip);
        // qiyuService is the first non-string value, nineteenth in the sequence. The reader must
        // use readInt at that same slot.
        dest.writeInt(this.qiyuService);
        dest.writeString(this.serviceWorkTime);
        // qiYuGroupId is a long, so the reader must use readLong here. A readInt would leave every
        // later value misaligned.
        dest.writeLong(this.qiYuGroupId);
        dest.writeString(this.wechatUrl);
        dest.writeString(this.wechatTitle);
        dest.writeString(this.serviceWorkDate);
        // qiyuAppKey is written here, after serviceWorkDate, rather than where it is declared. A
        // null key comes back as null, and the empty-string default does not survive.
        dest.writeString(this.qiyuAppKey);
        dest.writeInt(this.jumpType);
    }

    /**
     * The field initializers run before this body, so qiyuAppKey's empty default is overwritten by
     * whatever was written, null included. Each of the 26 reads mirrors one write in
     * writeToParcel.
     */
    public ServiceInfo(Parcel in) {
        this.wechat = in.readString();
        this.wechatTip = in.readString();
        this.qqFanLi = in.readString();
        this.qqFanLiUrl = in.readString();
        this.qqFanLiTip = in.readString();
        this.qq = in.readString();
        this.qqChatUrl = in.readString();
        this.qqtTip = in.readString();
        this.online = in.readString();
        this.online2 = in.readString();
        this.phone = in.readString();
        this.phoneTip = in.readString();
        this.phoneOnline = in.readString();
        this.qqGroup = in.readString();
        this.qqGroupKey = in.readString();
        this.qqGroupTip = in.readString();
        this.qqVip = in.readString();
        this.qqVipTip = in.readString();
        // readInt for qiyuService, at the nineteenth slot where the int was written.
        this.qiyuService = in.readInt();
        this.serviceWorkTime = in.readString();
        // readLong for qiYuGroupId, between serviceWorkTime and wechatUrl as in writeToParcel.
        this.qiYuGroupId = in.readLong();
        this.wechatUrl = in.readString();
        this.wechatTitle = in.readString();
        this.serviceWorkDate = in.readString();
        // qiyuAppKey is read here, after serviceWorkDate, to match its late position in
        // writeToParcel.
        this.qiyuAppKey = in.readString();
        // jumpType is the last value in both directions, so appending a field after it only needs
        // a write at the end and a read at the end.
        this.jumpType = in.readInt();
    }

    public static final Parcelable.Creator<ServiceInfo> CREATOR = new Parcelable.Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    /**
     * Gson maps keys through SerializedName and ignores keys it does not know. A non-numeric value
     * for qiyu_service, qiyu_groupid or jump_type throws, as does malformed JSON. Null or empty
     * input returns null.
     */
    public static ServiceInfo parse(String data) {
        return new Gson().fromJson(data, ServiceInfo.class);
    }

    /**
     * Returns the field named qqtTip, which is filled from the qqtip key.
     */
    public String getQqTip() {
        return qqtTip;
    }

    public String getServiceWorkDate() {
        return serviceWorkDate;
    }

    public String getServiceWorkTime() {
        return serviceWorkTime;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneTip() {
        return phoneTip;
    }

    /**
     * Returns the same qiYuGroupId value as getQiyuGroupId below; the two names differ only in
     * letter case.
     */
    public long getQiYuGroupId() {
        return qiYuGroupId;
    }

    public String getQiyuAppKey() {
        return qiyuAppKey;
    }

    public int getQiyuService() {
        return qiyuService;
    }

    public String getQq() {
        return qq;
    }

    public String getQqChatUrl() {
        return qqChatUrl;
    }

    public String getQqFanLi() {
        return qqFanLi;
    }

    public String getQqFanLiTip() {
        return qqFanLiTip;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqGroupTip() {
        return qqGroupTip;
    }

    public long getQiyuGroupId() {
        return qiYuGroupId;
    }
}
