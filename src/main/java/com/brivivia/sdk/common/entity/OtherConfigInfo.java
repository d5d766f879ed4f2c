/*
 * Gathers loosely related settings from one config reply into a single object that Gson fills by
 * key name and that can be carried through a Parcel. Most settings are plain strings and int
 * flags; the rest are two lists of BannerMsgInfo, three VipServiceConfigInfo contact blocks and
 * one BannerInfo image. parse builds the object, while writeToParcel and the Parcel constructor
 * serialize every field in one fixed sequence, so a field added to one must be added at the same
 * spot in the other. Getters return the stored values and references as they are, with no defaults
 * or copies.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.brivivia.android.common.entity.BannerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The scattered settings of the global config (cmd 802, read from the whole reply): box app, service texts, pay and mock switches, VIP service contacts.
 */
public class OtherConfigInfo implements Parcelable {
    /**
     * box_package_name and backup_box_package_name are separate keys, and this class applies no
     * fallback from one to the other.
     */
    @SerializedName("box_package_name")
    private String boxPackageName;
    @SerializedName("backup_box_package_name")
    private String backupBoxPackageName;
    @SerializedName("box_download_url")
    private String boxDownloadUrl;
    /**
     * Every int flag below stays 0 when its key is absent from the JSON, so 0 is also what a
     * missing key looks like.
     */
    @SerializedName("open_app_auth")
    private int openAppAuth;
    @SerializedName("push_ad_data")
    private int pushAdData;
    /**
     * app_report_switch and report_mode are separate keys; the class keeps both as plain ints and
     * gives their values no meaning.
     */
    @SerializedName("app_report_switch")
    private int appReportSwitch;
    @SerializedName("report_mode")
    private int reportMode;
    @SerializedName("app_package_name")
    private String appPackageName;
    @SerializedName("app_package_name_user")
    private String appPackageNameUser;
    @SerializedName("primary_switch")
    private int primarySwitch;
    @SerializedName("secondary_switch")
    private int secondarySwitch;
    @SerializedName("pay_tips")
    private String payTips;
    /**
     * tips and tips_html are independent strings; this class does not derive either one from the
     * other.
     */
    @SerializedName("tips")
    private String tips;
    @SerializedName("tips_html")
    private String tipsHtml;
    @SerializedName("service_notice")
    private String serviceNotice;
    @SerializedName("service_contact")
    private String serviceContact;
    @SerializedName("hide_customer_service")
    private int hideCustomerService;
    /**
     * These three keys are camelCase, unlike the rest. The SerializedName strings must match the
     * reply exactly, because Gson compares names case-sensitively.
     */
    @SerializedName("mockSwitch")
    private int mockSwitch;
    @SerializedName("channelMockSwitch")
    private int channelMockSwitch;
    @SerializedName("mock6Switch")
    private int mock6Switch;
    @SerializedName("comment_hidden")
    private int commentHidden;
    @SerializedName("shield_status")
    private int shieldStatus;
    @SerializedName("shield_type")
    private int shieldType;
    @SerializedName("download_hide_flag")
    private int downloadHideFlag;
    @SerializedName("yh_trade_flag")
    private int yhTradeFlag;
    @SerializedName("black_gold_flag")
    private int blackGoldFlag;
    @SerializedName("coin_flag")
    private int coinFlag;
    @SerializedName("bonus_flag")
    private int bonusFlag;
    @SerializedName("voucher_flag")
    private int voucherFlag;
    @SerializedName("subsidy_allowed")
    private int subsidyAllowed;
    @SerializedName("subsidy_tip")
    private String subsidyTip;
    /**
     * repack_channel_id is kept as a string while repack_mode is an int, and each is written to
     * and read from the Parcel with the matching type.
     */
    @SerializedName("repack_channel_id")
    private String repackChannelId;
    @SerializedName("repack_mode")
    private int repackMode;
    /**
     * The JSON key rebate_package_name lands in packageName, so getPackageName returns the rebate
     * package, not appPackageName.
     */
    @SerializedName("rebate_package_name")
    private String packageName;
    /**
     * Read from rebate_tips_installed and rebate_tips_not_installed; this class itself never
     * chooses between them.
     */
    @SerializedName("rebate_tips_installed")
    private String tipsWhenInstalled;
    @SerializedName("rebate_tips_not_installed")
    private String tipsWhenNotInstalled;
    /**
     * Read from float_banners; stays null, not empty, when the key is missing.
     */
    @SerializedName("float_banners")
    private List<BannerMsgInfo> banners;
    @SerializedName("activity_banners")
    private List<BannerMsgInfo> activityBannerList;
    /**
     * vip_service, vip_connect and balance_connect share the VipServiceConfigInfo shape but are
     * separate objects, each null when its key is absent.
     */
    @SerializedName("vip_service")
    private VipServiceConfigInfo vipServiceConfigInfo;
    @SerializedName("vip_connect")
    private VipServiceConfigInfo vipConnectInfo;
    @SerializedName("balance_connect")
    private VipServiceConfigInfo balanceConnectInfo;
    /**
     * BannerInfo comes from the com.brivivia.android.common.entity package, unlike the other
     * nested types, so its own class loader is used when unparceling.
     */
    @SerializedName("privacy_code_img")
    private BannerInfo privacyCode;

    public OtherConfigInfo() {
    }

    /**
     * Gson creates the object through the public no-argument constructor and sets fields by
     * reflection. Malformed JSON throws JsonSyntaxException, and a null string returns null.
     */
    public static OtherConfigInfo parse(String json) {
        return new Gson().fromJson(json, OtherConfigInfo.class);
    }

    public String getBoxPackageName() {
        return boxPackageName;
    }

    public String getBackupBoxPackageName() {
        return backupBoxPackageName;
    }

    public String getBoxDownloadUrl() {
        return boxDownloadUrl;
    }

    public int getOpenAppAuth() {
        return openAppAuth;
    }

    public int getPushAdData() {
        return pushAdData;
    }

    public int getAppReportSwitch() {
        return appReportSwitch;
    }

    public int getReportMode() {
        return reportMode;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppPackageNameUser() {
        return appPackageNameUser;
    }

    public int getPrimarySwitch() {
        return primarySwitch;
    }

    public int getSecondarySwitch() {
        return secondarySwitch;
    }

    public String getPayTips() {
        return payTips;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsHtml() {
        return tipsHtml;
    }

    public String getServiceNotice() {
        return serviceNotice;
    }

    public String getServiceContact() {
        return serviceContact;
    }

    public int getHideCustomerService() {
        return hideCustomerService;
    }

    public int getMockSwitch() {
        return mockSwitch;
    }

    public int getChannelMockSwitch() {
        return channelMockSwitch;
    }

    public int getMock6Switch() {
        return mock6Switch;
    }

    public int getCommentHidden() {
        return commentHidden;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public int getShieldType() {
        return shieldType;
    }

    public int getDownloadHideFlag() {
        return downloadHideFlag;
    }

    public int getYhTradeFlag() {
        return yhTradeFlag;
    }

    public int getBlackGoldFlag() {
        return blackGoldFlag;
    }

    public int getCoinFlag() {
        return coinFlag;
    }

    public int getBonusFlag() {
        return bonusFlag;
    }

    public int getVoucherFlag() {
        return voucherFlag;
    }

    public int getSubsidyAllowed() {
        return subsidyAllowed;
    }

    public String getSubsidyTip() {
        return subsidyTip;
    }

    public String getRepackChannelId() {
        return repackChannelId;
    }

    public int getRepackMode() {
        return repackMode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTipsWhenInstalled() {
        return tipsWhenInstalled;
    }

    public String getTipsWhenNotInstalled() {
        return tipsWhenNotInstalled;
    }

    /**
     * Returns the live list, so changes made by the caller alter this config object.
     */
    public List<BannerMsgInfo> getBanners() {
        return banners;
    }

    public List<BannerMsgInfo> getActivityBannerList() {
        return activityBannerList;
    }

    public VipServiceConfigInfo getVipServiceConfigInfo() {
        return vipServiceConfigInfo;
    }

    public VipServiceConfigInfo getVipConnectInfo() {
        return vipConnectInfo;
    }

    public VipServiceConfigInfo getBalanceConnectInfo() {
        return balanceConnectInfo;
    }

    public BannerInfo getPrivacyCode() {
        return privacyCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a mismatch would assign values to the wrong fields or read past the data.
     */
    protected OtherConfigInfo(Parcel in) {
        boxPackageName = in.readString();
        backupBoxPackageName = in.readString();
        boxDownloadUrl = in.readString();
        openAppAuth = in.readInt();
        pushAdData = in.readInt();
        appReportSwitch = in.readInt();
        reportMode = in.readInt();
        appPackageName = in.readString();
        appPackageNameUser = in.readString();
        primarySwitch = in.readInt();
        secondarySwitch = in.readInt();
        payTips = in.readString();
        tips = in.readString();
        tipsHtml = in.readString();
        serviceNotice = in.readString();
        serviceContact = in.readString();
        hideCustomerService = in.readInt();
        mockSwitch = in.readInt();
        channelMockSwitch = in.readInt();
        mock6Switch = in.readInt();
        commentHidden = in.readInt();
        shieldStatus = in.readInt();
        shieldType = in.readInt();
        downloadHideFlag = in.readInt();
        yhTradeFlag = in.readInt();
        blackGoldFlag = in.readInt();
        coinFlag = in.readInt();
        bonusFlag = in.readInt();
        voucherFlag = in.readInt();
        subsidyAllowed = in.readInt();
        subsidyTip = in.readString();
        repackChannelId = in.readString();
        repackMode = in.readInt();
        packageName = in.readString();
        tipsWhenInstalled = in.readString();
        tipsWhenNotInstalled = in.readString();
        // Lists are read with BannerMsgInfo.CREATOR to mirror writeTypedList; a list written as
        // null comes back as null.
        banners = in.createTypedArrayList(BannerMsgInfo.CREATOR);
        activityBannerList = in.createTypedArrayList(BannerMsgInfo.CREATOR);
        // Each nested object is read with the class loader of its declared type so the Parcel can
        // instantiate it; a null written by writeParcelable comes back as null.
        vipServiceConfigInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        vipConnectInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        balanceConnectInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        privacyCode = in.readParcelable(BannerInfo.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel; newArray only allocates the array.
     */
    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>() {
        @Override
        public OtherConfigInfo createFromParcel(Parcel in) {
            return new OtherConfigInfo(in);
        }

        @Override
        public OtherConfigInfo[] newArray(int size) {
            return new OtherConfigInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings and ints in declaration order, then the two banner lists, then the four
     * nested Parcelables; flags are passed on to each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boxPackageName);
        dest.writeString(backupBoxPackageName);
        dest.writeString(boxDownloadUrl);
        dest.writeInt(openAppAuth);
        dest.writeInt(pushAdData);
        dest.writeInt(appReportSwitch);
        dest.writeInt(reportMode);
        dest.writeString(appPackageName);
        dest.writeString(appPackageNameUser);
        dest.writeInt(primarySwitch);
        dest.writeInt(secondarySwitch);
        dest.writeString(payTips);
        dest.writeString(tips);
        dest.writeString(tipsHtml);
        dest.writeString(serviceNotice);
        dest.writeString(serviceContact);
        dest.writeInt(hideCustomerService);
        dest.writeInt(mockSwitch);
        dest.writeInt(channelMockSwitch);
        dest.writeInt(mock6Switch);
        dest.writeInt(commentHidden);
        dest.writeInt(shieldStatus);
        dest.writeInt(shieldType);
        dest.writeInt(downloadHideFlag);
        dest.writeInt(yhTradeFlag);
        dest.writeInt(blackGoldFlag);
        dest.writeInt(coinFlag);
        dest.writeInt(bonusFlag);
        dest.writeInt(voucherFlag);
        dest.writeInt(subsidyAllowed);
        dest.writeString(subsidyTip);
        dest.writeString(repackChannelId);
        dest.writeInt(repackMode);
        dest.writeString(packageName);
        dest.writeString(tipsWhenInstalled);
        dest.writeString(tipsWhenNotInstalled);
        // writeTypedList also handles a null list, writing a marker that createTypedArrayList
        // turns back into null.
        dest.writeTypedList(banners);
        dest.writeTypedList(activityBannerList);
        dest.writeParcelable(vipServiceConfigInfo, flags);
        dest.writeParcelable(vipConnectInfo, flags);
        dest.writeParcelable(balanceConnectInfo, flags);
        dest.writeParcelable(privacyCode, flags);
    }

}
