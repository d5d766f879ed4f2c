/*
 * Holds the SDK's shared configuration in one mutable object: service, rebate, control, welfare,
 * login switches, classification titles and page URLs. Callers normally reach it through the
 * lazily created singleton from getInstance and fill it through setters. Reads are mostly plain
 * field returns, with two kinds of fallback: control getters delegate to ControlInfo with defaults
 * when it is unset, and page URL getters build an address from ApiConfig when no URL was stored.
 * The type is also Parcelable, so the parcel constructor and writeToParcel must handle the same
 * fields in the same order.
 */
package com.brivivia.sdk.common.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ChuDianShuShuInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GameCloudHookConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.entity.SdkConnectionInfo;
import com.brivivia.sdk.common.entity.SdkEntryControlInfo;
import com.brivivia.sdk.common.entity.SdkGameIssueTypeInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import app.core2.SdkSwitches;

import java.util.List;

import app.report.ClassifyReport;

import app.util2.SdkSettings;

import app.config.ApiConfig;

/**
 * Fields are guarded by no lock; only creation of the singleton is synchronized, so concurrent
 * setters and getters see whatever was last written.
 */
public class SdkGlobalConfig implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; each call yields a new object
     * separate from the singleton returned by getInstance.
     */
    public static final Creator<SdkGlobalConfig> CREATOR = new Creator<SdkGlobalConfig>() {
        @Override
        public SdkGlobalConfig createFromParcel(Parcel in) {
            return new SdkGlobalConfig(in);
        }

        @Override
        public SdkGlobalConfig[] newArray(int size) {
            return new SdkGlobalConfig[size];
        }
    };
    /**
     * Created on the first getInstance call and kept for the life of the class loader.
     */
    private static SdkGlobalConfig sGlobalConfig;
    /**
     * Written by setInit and carried through the parcel as a single byte, 1 for true and 0 for
     * false.
     */
    private boolean isInit;

    //基础功能
    private ServiceInfo mServiceInfo;
    private RebateIntroInfo mRebateIntroInfo;//介绍
    private ControlInfo mControlInfo;//控制

    private AltIntroInfo altIntro;
    private ChlConfInfo chlConfInfo;

    /**
     * Both welfare slots are public, so code can assign them directly without going through their
     * setters.
     */
    public UserWelfareConfigInfo userWelfareConfigInfo;
    public UserWelfareConfigInfo userWelfareConfigInfo1;
    //APP信息
    public BtgoAppInfo btgoAppInfo;
    //赠送积分信息
    private GivingScoreInfo givingScoreInfo;
    //是否显示福利券
    public boolean isShowWelfareCoupon;
    //福利页顶部提示
    private String welfareTips;
    //分散接口属性信息
    private OtherConfigInfo otherScatteredConfigInfo;
    private String licenseTips;

    //虚拟支付延迟上报时间间隔
    private int virtualPayReportDelayTime;
    /**
     * These four shield values are stored and returned as plain ints with no range check or
     * interpretation here.
     */
    private int specialShieldProperty;
    private int specialShieldGamebox;
    private int specialShieldService;
    private int specialshieldMoneyCard;
    private GameCloudConfigInfo gameCloudConfigInfo;
    //隐私策略弹窗状态
    private int privacyCode;
    //sdk 用户协议地址
    private String protocolUrl;
    //sdk 隐私政策地址
    private String privacyUrl;
    //sdk 未成年人隐私保护指引
    private String protocolChildUrl;
    //sdk中心
    private String sdkUrl;
    //灰色模式 1 是 0否
    private int isGrayMode;
    //SDK兑换码提示
    private String sdkExchangeCodeTip;
    //余额卡标题
    private String moneyCardTitle;
    //余额卡说明文字
    private String moneyCardSubTitle;

    //游戏类型标题
    private String[] gamePlayClassify;
    //游戏专题标题
    private String[] subjectClassify;

    //自动登入 1是 0 否
    private int isAutoLogin = 1;
    //推广游戏信息JSON
    private String promotionGameInfoJson;

    //是否允许评论
    private int allowComment;

    //游戏备案号
    private String filingNumber;
    // 注册/登录连接
    private RegConnectionInfo regConnectionInfo;
    // SDK接口配置
    private SdkConnectionInfo sdkConnectionInfo;
    private ChuDianShuShuInfo chuDianShuShuInfo;
    // 是否允许关闭登录页
    private int allowCloseLoginPage;
    private GameCloudHookConfigInfo gameCloudHookConfigInfo;
    //是否支持加速工具
    private int isSupportSpeed = 0;
    //默认的加速工具提示文字
    private String toolSpeedTip = "";
    private String[] linkUrlWords;
    /**
     * Carried through the parcel with writeTypedList and createTypedArrayList, so each element
     * must be a SdkEntryControlInfo with a working CREATOR.
     */
    private List<SdkEntryControlInfo> entryControlInfos;

    //是否开启SESSION验证
    private int isOpenSessionVerify = 0;
    //是否显示福利币信息
    private int isShowWelfareCoinRecord = 0;
    //是否显示福利币兑换页面
    private int isShowExchangeWelfareCoin = 0;

    private List<SdkGameIssueTypeInfo> sdkIssueTypeInfoList;
    //是否强制使用手机号码
    private int forceUsePhoneLogin;
    //短信验证码提示
    private String smsCodeTips;

    /**
     * A new instance leaves every field at its Java default except isAutoLogin, which starts at 1,
     * and toolSpeedTip, which starts as "".
     */
    public SdkGlobalConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must go in the same position in the other, or every later read picks up the wrong bytes.
     * Booleans arrive as one byte, where any nonzero value means true. Fields set here bypass the
     * setters, so no classification report and no SdkSettings update happen on unparceling.
     */
    public SdkGlobalConfig(Parcel in) {
        isInit = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so the right CREATOR can be
        // found. A null written by writeParcelable comes back as null.
        mServiceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
        mRebateIntroInfo = in.readParcelable(RebateIntroInfo.class.getClassLoader());
        mControlInfo = in.readParcelable(ControlInfo.class.getClassLoader());
        altIntro = in.readParcelable(AltIntroInfo.class.getClassLoader());
        chlConfInfo = in.readParcelable(ChlConfInfo.class.getClassLoader());
        userWelfareConfigInfo = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        // Both welfare slots share one type, so only their position in the stream tells them
        // apart.
        userWelfareConfigInfo1 = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        btgoAppInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        givingScoreInfo = in.readParcelable(GivingScoreInfo.class.getClassLoader());
        isShowWelfareCoupon = in.readByte() != 0;
        welfareTips = in.readString();
        otherScatteredConfigInfo = in.readParcelable(OtherConfigInfo.class.getClassLoader());
        licenseTips = in.readString();
        virtualPayReportDelayTime = in.readInt();
        specialShieldProperty = in.readInt();
        specialShieldGamebox = in.readInt();
        specialShieldService = in.readInt();
        specialshieldMoneyCard = in.readInt();
        gameCloudConfigInfo = in.readParcelable(GameCloudConfigInfo.class.getClassLoader());
        privacyCode = in.readInt();
        protocolUrl = in.readString();
        privacyUrl = in.readString();
        protocolChildUrl = in.readString();
        sdkUrl = in.readString();
        isGrayMode = in.readInt();
        sdkExchangeCodeTip = in.readString();
        moneyCardTitle = in.readString();
        moneyCardSubTitle = in.readString();
        // A null array written by writeStringArray comes back as null here, not as an empty array.
        gamePlayClassify = in.createStringArray();
        subjectClassify = in.createStringArray();
        isAutoLogin = in.readInt();
        promotionGameInfoJson = in.readString();
        allowComment = in.readInt();
        filingNumber = in.readString();
        regConnectionInfo = in.readParcelable(RegConnectionInfo.class.getClassLoader());
        sdkConnectionInfo = in.readParcelable(SdkConnectionInfo.class.getClassLoader());
        chuDianShuShuInfo = in.readParcelable(ChuDianShuShuInfo.class.getClassLoader());
        allowCloseLoginPage = in.readInt();
        gameCloudHookConfigInfo = in.readParcelable(GameCloudHookConfigInfo.class.getClassLoader());
        isSupportSpeed = in.readInt();
        toolSpeedTip = in.readString();
        linkUrlWords = in.createStringArray();
        // Rebuilds the list with the element type's CREATOR, in the same order it was written.
        entryControlInfos = in.createTypedArrayList(SdkEntryControlInfo.CREATOR);
        isOpenSessionVerify = in.readInt();
        isShowWelfareCoinRecord = in.readInt();
        isShowExchangeWelfareCoin = in.readInt();
        sdkIssueTypeInfoList = in.createTypedArrayList(SdkGameIssueTypeInfo.CREATOR);
        forceUsePhoneLogin = in.readInt();
        smsCodeTips = in.readString();
    }

    /**
     * Synchronized, so two threads calling it at once cannot each create an instance; every later
     * call returns the same object.
     */
    public static synchronized SdkGlobalConfig getInstance() {
        if (sGlobalConfig == null) {
            sGlobalConfig = new SdkGlobalConfig();
        }
        return sGlobalConfig;
    }

    /**
     * The parameter shadows the field, so the report gets the new game-play array paired with the
     * current subject array, the pair as it stands after the assignment. Starting from null and
     * null, setGamePlayClassify(A) reports (A, null), and a later setSubjectClassify(B) reports
     * (A, B).
     */
    public void setGamePlayClassify(String[] gamePlayClassify) {
        ClassifyReport.reportClassifyArrays(gamePlayClassify, subjectClassify);
        this.gamePlayClassify = gamePlayClassify;
    }

    /**
     * Here the subject parameter shadows its field, so the report again pairs the current
     * game-play array with the incoming subject array before it is stored.
     */
    public void setSubjectClassify(String[] subjectClassify) {
        ClassifyReport.reportClassifyArrays(gamePlayClassify, subjectClassify);
        this.subjectClassify = subjectClassify;
    }

    public String[] getSubjectClassify() {
        return subjectClassify;
    }

    public void setUserWelfareConfigInfo(UserWelfareConfigInfo userWelfareConfigInfo) {
        this.userWelfareConfigInfo = userWelfareConfigInfo;
    }

    /**
     * Also pushes the value into SdkSettings, so code reading the app settings sees the same
     * support-speed value. getIsSupportSpeed still reads only the local field.
     */
    public void setSupportSpeed(int supportSpeed) {
        this.isSupportSpeed = supportSpeed;
        SdkSettings.getAppInstance().setSupportSpeed(supportSpeed);
    }

    public String getToolSpeedTip() {
        return toolSpeedTip;
    }

    public void setToolSpeedTip(String toolSpeedTip) {
        this.toolSpeedTip = toolSpeedTip;
    }

    public int getIsSupportSpeed() {
        return isSupportSpeed;
    }

    public void setUserWelfareConfigInfo1(UserWelfareConfigInfo userWelfareConfigInfo1) {
        this.userWelfareConfigInfo1 = userWelfareConfigInfo1;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo() {
        return this.userWelfareConfigInfo;
    }

    public void setVirtualPayReportDelayTime(int time) {
        this.virtualPayReportDelayTime = time;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo1() {
        return this.userWelfareConfigInfo1;
    }

    public void setWelfareTips(String welfareTips) {
        this.welfareTips = welfareTips;
    }

    public int getVirtualPayReportDelayTime() {
        return virtualPayReportDelayTime;
    }

    public String getWelfareTips() {
        return this.welfareTips;
    }

    public void setAllowCloseLoginPage(int allow) {
        this.allowCloseLoginPage = allow;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAltIntro(AltIntroInfo altIntro) {
        this.altIntro = altIntro;
    }

    public void setBtgoAppInfo(BtgoAppInfo btgoAppInfo) {
        this.btgoAppInfo = btgoAppInfo;
    }

    public void setChlConfInfo(ChlConfInfo confInfo) {
        this.chlConfInfo = confInfo;
    }
    public void setChuDianShuShuInfo(ChuDianShuShuInfo shuShuInfo) {
        this.chuDianShuShuInfo = shuShuInfo;
    }

    public GameCloudHookConfigInfo getGameCloudHookConfigInfo() {
        return gameCloudHookConfigInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        this.mControlInfo = controlInfo;
    }

    public GameCloudConfigInfo getGameCloudConfigInfo() {
        return gameCloudConfigInfo;
    }

    public void setEntryControlInfos(List<SdkEntryControlInfo> entryControlInfos) {
        this.entryControlInfos = entryControlInfos;
    }

    public String[] getGamePlayClassify() {
        return gamePlayClassify;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }

    public void setForceUsePhoneLogin(int forceUsePhoneLogin) {
        this.forceUsePhoneLogin = forceUsePhoneLogin;
    }

    /**
     * Returns 1 on a fresh instance until setIsAutoLogin stores another value.
     */
    public int getIsAutoLogin() {
        return isAutoLogin;
    }

    public void setGameCloudHookConfigInfo(GameCloudHookConfigInfo gameCloudHookConfigInfo) {
        this.gameCloudHookConfigInfo = gameCloudHookConfigInfo;
    }

    public int getIsGrayMode() {
        return isGrayMode;
    }

    public void setGameCloudConfigInfo(GameCloudConfigInfo gameCloudConfigInfo) {
        this.gameCloudConfigInfo = gameCloudConfigInfo;
    }

    public int getIsOpenSessionVerify() {
        return isOpenSessionVerify;
    }

    public int getIsShowExchangeWelfareCoin() {
        return isShowExchangeWelfareCoin;
    }

    public void setGivingScoreInfo(GivingScoreInfo givingScoreInfo) {
        this.givingScoreInfo = givingScoreInfo;
    }

    public int getIsShowWelfareCoinRecord() {
        return isShowWelfareCoinRecord;
    }

    public void setInit(boolean init) {
        this.isInit = init;
    }

    public void setIsAutoLogin(int isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public String getLicenseTips() {
        return licenseTips;
    }

    public void setIsGrayMode(int isGrayMode) {
        this.isGrayMode = isGrayMode;
    }

    public String[] getLinkUrlWords() {
        return linkUrlWords;
    }

    public void setIsOpenSessionVerify(int isOpenSessionVerify) {
        this.isOpenSessionVerify = isOpenSessionVerify;
    }

    public String getMoneyCardSubTitle() {
        return moneyCardSubTitle;
    }

    public void setIsShowExchangeWelfareCoin(int isShowExchangeWelfareCoin) {
        this.isShowExchangeWelfareCoin = isShowExchangeWelfareCoin;
    }

    public String getMoneyCardTitle() {
        return moneyCardTitle;
    }

    public void setIsShowWelfareCoinRecord(int isShowWelfareCoinRecord) {
        this.isShowWelfareCoinRecord = isShowWelfareCoinRecord;
    }

    public OtherConfigInfo getOtherScatteredConfigInfo() {
        return otherScatteredConfigInfo;
    }

    public void setLicenseTips(String licenseTips) {
        this.licenseTips = licenseTips;
    }

    public int getAllowCloseLoginPage() {
        return allowCloseLoginPage;
    }

    public void setLinkUrlWords(String[] linkUrlWords) {
        this.linkUrlWords = linkUrlWords;
    }

    public void setMoneyCardSubTitle(String moneyCardSubTitle) {
        this.moneyCardSubTitle = moneyCardSubTitle;
    }

    /**
     * The control getters all read from mControlInfo and never throw when it is unset. Text
     * getters return "" and numeric ones return 0, except getFcminterval.
     */
    public String getPhonebindtip() {
        if (mControlInfo != null) {
            return mControlInfo.getPhonebindtip();
        }
        return "";
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setMoneyCardTitle(String moneyCardTitle) {
        this.moneyCardTitle = moneyCardTitle;
    }

    /**
     * A phone-registration switch in SdkSwitches wins over the server control data and forces 1.
     * Otherwise it returns ControlInfo's value, or 0 when no ControlInfo is set. With the switch
     * off and ControlInfo holding 2, the result is 2.
     */
    public int getPhoneregstate() {
        if (SdkSwitches.isPhoneRegOpen()) {
            return 1;
        }
        return mControlInfo != null ? mControlInfo.getPhoneregstate() : 0;
    }

    public AltIntroInfo getAltIntro() {
        return this.altIntro;
    }

    public void setOtherScatteredConfigInfo(OtherConfigInfo otherScatteredConfigInfo) {
        this.otherScatteredConfigInfo = otherScatteredConfigInfo;
    }

    /**
     * The result is ControlInfo's pay-time phone-binding state, exposed under this name.
     */
    public int getControlMode() {
        if (mControlInfo != null) {
            return mControlInfo.getBindphonestatePay();
        }
        return 0;
    }

    public int getPrivacyCode() {
        return privacyCode;
    }

    public void setPrivacyCode(int value) {
        this.privacyCode = value;
    }

    public String getRealnameauthContent() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthContent();
        }
        return "";
    }

    public BtgoAppInfo getBtgoAppInfo() {
        return this.btgoAppInfo;
    }

    public void setPrivacyUrl(String value) {
        privacyUrl = value;
    }

    public String getRealnameauthIntroduce() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthIntroduce();
        }
        return "";
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public void setPromotionGameInfoJson(String promotionGameInfoJson) {
        this.promotionGameInfoJson = promotionGameInfoJson;
    }

    public int getRealnameauthLoginafter() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthLoginafter();
        }
        return 0;
    }

    public ChuDianShuShuInfo getChuDianShuShuInfo() {
        return this.chuDianShuShuInfo;
    }

    public void setProtocolChildUrl(String value) {
        protocolChildUrl = value;
    }

    public String getRealnameauthLoginaftertip() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthLoginaftertip();
        }
        return "";
    }

    public ControlInfo getControlInfo() {
        return mControlInfo;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    /**
     * The result is ControlInfo's real-name-on-pay value, exposed under this name.
     */
    public int getControlPeriod() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthPay();
        }
        return 0;
    }

    /**
     * Unlike the other control getters, the fallback with no ControlInfo is 5 rather than 0.
     */
    public int getFcminterval() {
        if (mControlInfo != null) {
            return mControlInfo.getFcminterval();
        }
        return 5;
    }

    public List<SdkEntryControlInfo> getEntryControlInfos() {
        return entryControlInfos;
    }

    public void setRebateIntroInfo(RebateIntroInfo info) {
        mRebateIntroInfo = info;
    }

    public String getRealnameauthPayBeforeTip() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthPayBeforeTip();
        }
        return "";
    }

    public void setRegConnectionInfo(RegConnectionInfo regConnectionInfo) {
        this.regConnectionInfo = regConnectionInfo;
    }

    public int getFcmstate() {
        if (mControlInfo != null) {
            return mControlInfo.getFcmstate();
        }
        return 0;
    }

    public void setSdkConnectionInfo(SdkConnectionInfo sdkConnectionInfo) {
        this.sdkConnectionInfo = sdkConnectionInfo;
    }

    public int getRealnameauthReg() {
        if (mControlInfo != null) {
            return mControlInfo.getRealnameauthReg();
        }
        return 0;
    }

    public String getFilingNumber() {
        return filingNumber;
    }

    public RebateIntroInfo getRebateIntroInfo() {
        return mRebateIntroInfo;
    }

    public void setSdkExchangeCodeTip(String sdkExchangeCodeTip) {
        this.sdkExchangeCodeTip = sdkExchangeCodeTip;
    }

    public RegConnectionInfo getRegConnectionInfo() {
        return regConnectionInfo;
    }

    public void setSdkIssueTypeInfoList(List<SdkGameIssueTypeInfo> sdkIssueTypeInfoList) {
        this.sdkIssueTypeInfoList = sdkIssueTypeInfoList;
    }

    public SdkConnectionInfo getSdkConnectionInfo() {
        return sdkConnectionInfo;
    }

    public void setSdkUrl(String value) {
        sdkUrl = value;
    }

    public int getForceUsePhoneLogin() {
        return forceUsePhoneLogin;
    }

    // 注册方式（2：只用手机号注册，隐藏其他登录方式）、一键登录开关（1 开）、注册实名方式（2：必须填写实名）
    private int registerType;
    /**
     * These three values are neither written by writeToParcel nor read by the parcel constructor,
     * so an instance rebuilt from a Parcel holds 0 for all of them.
     */
    private int quickLoginState;
    private int registerRealNameMode;

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public int getQuickLoginState() {
        return quickLoginState;
    }

    public void setQuickLoginState(int quickLoginState) {
        this.quickLoginState = quickLoginState;
    }

    public int getRegisterRealNameMode() {
        return registerRealNameMode;
    }

    public void setRegisterRealNameMode(int registerRealNameMode) {
        this.registerRealNameMode = registerRealNameMode;
    }

    public String getSdkExchangeCodeTip() {
        return sdkExchangeCodeTip;
    }

    public void setServiceInfo(ServiceInfo info) {
        mServiceInfo = info;
    }

    public List<SdkGameIssueTypeInfo> getSdkIssueTypeInfoList() {
        return sdkIssueTypeInfoList;
    }

    /**
     * isShowWelfareCoupon is also a public field, so it can be changed without this setter.
     */
    public void setShowWelfareCoupon(boolean isShowWelfareCoupon) {
        this.isShowWelfareCoupon = isShowWelfareCoupon;
    }

    public void setSmsCodeTips(String value) {
        this.smsCodeTips = value;
    }

    public ServiceInfo getServiceInfo() {
        return mServiceInfo;
    }

    public void setSpecialShieldGamebox(int value) {
        specialShieldGamebox = value;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either makes it build a default.
     * String.replace removes every "/?" in the base URL before the page path is appended. A base
     * of X/? gives X plus /html/privacy.html. The built value is not stored, so each call rebuilds
     * it from the current base URL.
     */
    public String getPrivacyUrl() {
        if (TextUtils.isEmpty(privacyUrl)) {
            return ApiConfig.getBaseUrl().replace("/?", "")
                    + "/html/privacy.html";
        }
        return privacyUrl;
    }

    public String getSmsCodeTips() {
        return smsCodeTips;
    }

    public void setSpecialShieldProperty(int value) {
        specialShieldProperty = value;
    }

    /**
     * Same fallback as getPrivacyUrl, but it appends the child-protocol page path.
     */
    public String getProtocolChildUrl() {
        if (TextUtils.isEmpty(protocolChildUrl)) {
            return ApiConfig.getBaseUrl().replace("/?", "")
                    + "/html/protocol_child.html";
        }
        return protocolChildUrl;
    }

    public int getSpecialShieldGamebox() {
        return specialShieldGamebox;
    }

    /**
     * Same fallback as getPrivacyUrl, but it appends the user-protocol page path.
     */
    public String getProtocolUrl() {
        if (TextUtils.isEmpty(protocolUrl)) {
            return ApiConfig.getBaseUrl().replace("/?", "")
                    + "/html/protocol.html";
        }
        return protocolUrl;
    }

    public void setSpecialShieldService(int value) {
        specialShieldService = value;
    }

    public int getSpecialShieldProperty() {
        return specialShieldProperty;
    }

    /**
     * Same fallback as getPrivacyUrl, but it appends the SDK-center page path.
     */
    public String getSdkUrl() {
        if (TextUtils.isEmpty(sdkUrl)) {
            return ApiConfig.getBaseUrl().replace("/?", "")
                    + "/html/sdk.html";
        }
        return sdkUrl;
    }

    public void setSpecialshieldMoneyCard(int value) {
        specialshieldMoneyCard = value;
    }

    public int getSpecialShieldService() {
        return specialShieldService;
    }

    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getSpecialshieldMoneyCard() {
        return specialshieldMoneyCard;
    }

    /**
     * Writes fields in the order the parcel constructor reads them. writeParcelable accepts null
     * and passes the flags on to each nested object's own writeToParcel. Fields not written here,
     * such as the register and quick-login values, are lost in a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isInit ? 1 : 0));
        dest.writeParcelable(mServiceInfo, flags);
        dest.writeParcelable(mRebateIntroInfo, flags);
        dest.writeParcelable(mControlInfo, flags);
        dest.writeParcelable(altIntro, flags);
        dest.writeParcelable(chlConfInfo, flags);
        dest.writeParcelable(userWelfareConfigInfo, flags);
        dest.writeParcelable(userWelfareConfigInfo1, flags);
        dest.writeParcelable(btgoAppInfo, flags);
        dest.writeParcelable(givingScoreInfo, flags);
        // Written as a byte to match the readByte check in the parcel constructor.
        dest.writeByte((byte) (isShowWelfareCoupon ? 1 : 0));
        dest.writeString(welfareTips);
        dest.writeParcelable(otherScatteredConfigInfo, flags);
        dest.writeString(licenseTips);
        dest.writeInt(virtualPayReportDelayTime);
        dest.writeInt(specialShieldProperty);
        dest.writeInt(specialShieldGamebox);
        dest.writeInt(specialShieldService);
        dest.writeInt(specialshieldMoneyCard);
        dest.writeParcelable(gameCloudConfigInfo, flags);
        dest.writeInt(privacyCode);
        dest.writeString(protocolUrl);
        dest.writeString(privacyUrl);
        dest.writeString(protocolChildUrl);
        dest.writeString(sdkUrl);
        dest.writeInt(isGrayMode);
        dest.writeString(sdkExchangeCodeTip);
        dest.writeString(moneyCardTitle);
        dest.writeString(moneyCardSubTitle);
        // Writing both classification arrays here means a parceled copy keeps them without going
        // through the setters, so no ClassifyReport call happens on either side.
        dest.writeStringArray(gamePlayClassify);
        dest.writeStringArray(subjectClassify);
        dest.writeInt(isAutoLogin);
        dest.writeString(promotionGameInfoJson);
        dest.writeInt(allowComment);
        dest.writeString(filingNumber);
        dest.writeParcelable(regConnectionInfo, flags);
        dest.writeParcelable(sdkConnectionInfo, flags);
        dest.writeParcelable(chuDianShuShuInfo, flags);
        dest.writeInt(allowCloseLoginPage);
        dest.writeParcelable(gameCloudHookConfigInfo, flags);
        dest.writeInt(isSupportSpeed);
        dest.writeString(toolSpeedTip);
        dest.writeStringArray(linkUrlWords);
        // writeTypedList accepts a null list and writes a marker for it, so the reading side gets
        // null back instead of an empty list.
        dest.writeTypedList(entryControlInfos);
        dest.writeInt(isOpenSessionVerify);
        dest.writeInt(isShowWelfareCoinRecord);
        dest.writeInt(isShowExchangeWelfareCoin);
        dest.writeTypedList(sdkIssueTypeInfoList);
        dest.writeInt(forceUsePhoneLogin);
        // This is the last value in the stream. Any new field should be appended after it here and
        // read at the same point in the parcel constructor.
        dest.writeString(smsCodeTips);
    }
}
