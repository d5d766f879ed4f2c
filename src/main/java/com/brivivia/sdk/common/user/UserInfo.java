/*
 * Holds one user's profile, balances and account lists, and moves it between four forms: server
 * JSON mapped by Gson through the @SerializedName keys, a hand-built JSON string from toString, a
 * short channel summary from toChannelJson, and an Android Parcel. Gson uses the annotated keys,
 * while parseJson looks up its own key names, mostly camelCase such as userId and some snake_case
 * such as last_ip, so text must go to the parser whose key names it uses. writeToParcel and the
 * Parcel constructor share one fixed field order and field widths. Alias methods such as
 * getIntegral and getPhone read or write the same private fields as the plain getters and setters.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo implements Parcelable {

    /**
     * parseJson fills loginType with optInt, which yields 0 for a missing key, so a record without
     * loginType reads as LOGIN_TYPE_ACCOUNT.
     */
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    public static final int LOGIN_TYPE_PHONE = 1;

    /**
     * SEX_MEN is also the field default, so new UserInfo() and Gson input with no sex key give 2;
     * parseJson instead yields 0 when sex is missing, which matches neither constant.
     */
    public static final int SEX_MEN = 2;
    public static final int SEX_WOMEN = 1;

    //会员状态: 1没开通 2生效 3过期 4长期
    public static final int STATUS_UNOPEN = 1;
    public static final int STATUS_VALID = 2;
    public static final int STATUS_EXPIRE = 3;
    public static final int STATUS_LONGTERM = 4;

    /**
     * 用户ID
     */
    @SerializedName("userid")
    private String userId = "0";

    /**
     * 用户名
     */
    @SerializedName(alternate = {"showname"}, value = "username")
    private String userName = "";

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    private String nickName = "";

    /**
     * Token值
     */
    @SerializedName("token")
    private String token = "";

    /**
     * 性别
     */
    @SerializedName("sex")
    private int sex = SEX_MEN;

    /**
     * 绑定手机号
     */
    @SerializedName("phone")
    private String bindPhoneNum = "";

    /**
     * 头像URL
     */
    @SerializedName("headurl")
    private String userHeadUrl = "";

    //游戏币数量
    @SerializedName("coin")
    private double coin;

    /**
     * 黑币数量
     */
    @SerializedName("blackcoin")
    private double blackCoin;

    //是否为VIP用户
    @SerializedName("vip")
    private int isVip;

    //VIP的名称     
    @SerializedName("vipname")
    private String vipName;

    //是否已经实名认证
    @SerializedName("isreg")
    private int isIdentityReg;

    //实名:姓名
    @SerializedName("name")
    private String cardName;

    //实名:身份证
    @SerializedName("idcard")
    private String cardNumber;

    //生日
    @SerializedName("birth")
    private String birthdate;

    //App的TOKEN
    @SerializedName("apptoken")
    private String appToken;

    //登录方式，见LOGIN_TYPE_ACCOUNT、LOGIN_TYPE_PHONE
    @SerializedName("type")
    private int loginType;

    // 省份
    @SerializedName("province")
    private String province;

    // 城市
    @SerializedName("city")
    private String city;

    // 金额
    @SerializedName("money")
    private String money;

    /**
     * Parcelled with writeFloat and read back with readFloat, so the type must stay float on both
     * sides or every later parcel field shifts.
     */
    @SerializedName("coinshare")
    private float coinShare;

    /**
     * Gson fills this from key official; parseJson and toString use the same key name.
     */
    @SerializedName("official")
    private int official;
    /**
     * Gson reads this from key agents, while parseJson and toString use the name isAgents.
     */
    @SerializedName("agents")
    private int isAgents;
    /**
     * Both toString and toChannelJson write this, turning null into an empty string.
     */
    @SerializedName("userchannelid")
    private String userChannelId;

    // 是否赠送代金券(显示福利tips)
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;

    // 是否赠送积分
    @SerializedName("isgivingscore")
    private int isGivingScore;

    // 积分
    @SerializedName("score")
    private int score;

    /**
     * 子账号列表
     */
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;

    /**
     * 结算账户列表
     */
    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;

    /**
     * 勋章列表
     */
    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    //是否为新用户
    @SerializedName("isnewuser")
    private int isNewUser;

    /**
     * Sent as a plain number by toChannelJson, next to isNewUser.
     */
    @SerializedName("isappnewuser")
    private int isAppNewUser;

    /**
     * Parcelled between isAppNewUser and youngModState and exposed through getShowVipIcon.
     */
    @SerializedName("showvipicon")
    private int showVipIcon;

    // 青少年模式状态
    @SerializedName("young_mod")
    private int youngModState;

    // 广告渠道
    @SerializedName("adchannelid")
    private String adChannelId;

    // 头条用户ID
    @SerializedName("uid_toutiao")
    private String uidToutiao;

    //用户福利币
    @SerializedName("welfare_coin")
    private double welfareCoin;

    //用户审核中的新昵称
    @SerializedName("audit_nickname")
    private String auditNickname;
    //用户审核中的新头像
    @SerializedName("audit_headurl")
    private String auditHeadurl;
    // 允许修改昵称
    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;
    // 允许修改头像
    @SerializedName("allow_update_head")
    private int allowUpdateHead;

    // 是否弹出偏好设置弹窗
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;

    /**
     * Gson and parseJson both read is_official_user, but toString writes it as
     * isOfficialCertification.
     */
    @SerializedName("is_official_user")
    private int isOfficialCertification;
    /**
     * Gson and parseJson read official_user_icon; toString writes officialCertificationImgUrl and
     * drops the key when the value is null.
     */
    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;
    /**
     * Read from official_user_title by both parsers and written by toString as
     * officialCertificationContent.
     */
    @SerializedName("official_user_title")
    private String officialCertificationContent;
    // 横幅
    @SerializedName("banner")
    private String banner;
    // 上次登录ip
    @SerializedName("last_ip")
    private String lastIp;
    // 登录天数
    @SerializedName("login_days")
    private int loginDays;

    /**
     * Gson and parseJson read ip_city; toString writes ipCity.
     */
    @SerializedName("ip_city")
    private String ipCity;
    // 点券
    @SerializedName("dianquan")
    private double dianquan;

    /**
     * Read from ralnorio_status by both Gson and parseJson.
     */
    @SerializedName("ralnorio_status")
    private int ralnorioStatus;

    /**
     * A long read with optLong by parseJson and written with writeLong, so its parcel slot is
     * eight bytes wide.
     */
    @SerializedName("ralnorio_expire_time")
    private long ralnorioExpireTime;
    // 用户头像框
    @SerializedName("head_border_icon")
    private String headFrameUrl;
    // 用户称号
    @SerializedName("title_icon")
    private String userTitleUrl;

    /**
     * Gson fills this from key giftinfo; it travels through the parcel as a typed list but is not
     * part of either JSON string this class builds.
     */
    @SerializedName("giftinfo")
    private List<ExchangeCodeInfo> exchangeCodeInfoList;

    // 品牌
    @SerializedName("pinpai")
    private int brand;

    // 即将过期的福利币数额
    @SerializedName("today_expires_welfare_coin")
    private double welfareCoinTodayExpireCount;

    /**
     * Gson and parseJson read user_prefix; toString writes userIdPre.
     */
    @SerializedName("user_prefix")
    private String userIdPre;

    /**
     * Gson uses this no-arg constructor when one exists, so the initial values above (userId "0",
     * empty strings, sex 2) survive for keys the server omits.
     */
    public UserInfo() {
    }

    /**
     * 解析Json为UserInfo
     */
    public static UserInfo parseJson(String json) {
        // Any exception in the block, such as malformed text rejected by the JSONObject
        // constructor, ends in the null return below.
        try {
            JSONObject jsonObject = new JSONObject(json);
            UserInfo userInfo = new UserInfo();
            // optString returns an empty string for a missing key, so the "0" default of userId is
            // replaced here whenever userId is absent.
            userInfo.setUserId(jsonObject.optString("userId"));
            userInfo.setUserName(jsonObject.optString("userName"));
            userInfo.setNickName(jsonObject.optString("nickName"));
            userInfo.setToken(jsonObject.optString("token"));
            // optInt gives 0 for a missing key, not the SEX_MEN default.
            userInfo.setSex(jsonObject.optInt("sex"));
            userInfo.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));
            userInfo.setUserHeadUrl(jsonObject.optString("userHeadUrl"));
            // optDouble gives NaN for a missing key; a NaN coin later makes toString fall back to
            // Object.toString, because JSONObject.put rejects NaN.
            userInfo.setCoin(jsonObject.optDouble("coin"));
            userInfo.setIsVip(jsonObject.optInt("isVip"));
            userInfo.setVipName(jsonObject.optString("vipName"));
            userInfo.setIsIdentityReg(jsonObject.optInt("isIdentityReg"));
            userInfo.setCardName(jsonObject.optString("cardName"));
            userInfo.setCardNumber(jsonObject.optString("cardNumber"));
            userInfo.setBirthdate(jsonObject.optString("birthdate"));
            userInfo.setAppToken(jsonObject.optString("appToken"));
            userInfo.setLoginType(jsonObject.optInt("loginType"));
            userInfo.setProvince(jsonObject.optString("province"));
            userInfo.setCity(jsonObject.optString("city"));
            userInfo.setOfficial(jsonObject.optInt("official"));
            userInfo.setIsAgents(jsonObject.optInt("isAgents"));
            userInfo.setUserChannelId(jsonObject.optString("userChannelId"));
            userInfo.setIsNewUser(jsonObject.optInt("isNewUser"));
            userInfo.setIsAppNewUser(jsonObject.optInt("isAppNewUser"));
            userInfo.setAdChannelId(jsonObject.optString("adChannelId"));
            userInfo.setUidToutiao(jsonObject.optString("uidToutiao"));
            userInfo.setWelfareCoin(jsonObject.optDouble("welfareCoin"));
            // From here on the keys are snake_case, the same as the Gson names, which differ from
            // the camelCase keys toString writes for these fields, such as auditNickname.
            userInfo.setAuditNickname(jsonObject.optString("audit_nickname"));
            userInfo.setAuditHeadurl(jsonObject.optString("audit_headurl"));
            userInfo.setAllowUpdateNickname(jsonObject.optInt("allow_update_nickname"));
            userInfo.setAllowUpdateHead(jsonObject.optInt("allow_update_head"));
            userInfo.setIsPopupPreferences(jsonObject.optInt("is_popup_preferences"));
            userInfo.setIsOfficialCertification(jsonObject.optInt("is_official_user"));
            userInfo.setOfficialCertificationImgUrl(jsonObject.optString("official_user_icon"));
            userInfo.setOfficialCertificationContent(jsonObject.optString("official_user_title"));
            userInfo.setBanner(jsonObject.optString("banner"));
            userInfo.setLastIp(jsonObject.optString("last_ip"));
            userInfo.setLoginDays(jsonObject.optInt("login_days"));
            userInfo.setIpCity(jsonObject.optString("ip_city"));
            // A missing dianquan becomes NaN, with the same effect on toString as coin.
            userInfo.setDianquan(jsonObject.optDouble("dianquan"));
            userInfo.setRalnorioStatus(jsonObject.optInt("ralnorio_status"));
            // optLong gives 0 when the key is absent.
            userInfo.setRalnorioExpireTime(jsonObject.optLong("ralnorio_expire_time"));
            userInfo.setHeadFrameUrl(jsonObject.optString("head_border_icon"));
            userInfo.setUserTitleUrl(jsonObject.optString("title_icon"));
            // Reads key brand, while Gson reads this field from pinpai; toString writes brand.
            userInfo.setBrand(jsonObject.optInt("brand"));
            userInfo.setUserIdPre(jsonObject.optString("user_prefix"));
            return userInfo;
        } catch (Exception e) {
            // Callers get null rather than a partly filled object and must check for it.
            return null;
        }
    }

    /**
     * 生成带渠道信息的精简Json
     */
    public String toChannelJson() {
        // Builds a small JSON object of identity and channel fields; on any failure the catch
        // returns Object.toString instead.
        try {
            JSONObject jsonObject = new JSONObject();
            // Each nullable string is mapped to an empty string because JSONObject.put drops the
            // key when given null.
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            // A fixed brand label, the same for every user, not taken from the brand field.
            jsonObject.put("brandName", "exampleplay");
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            // Both channel ids come from PackageUtils, not from fields of this object, so they
            // describe the installed package.
            jsonObject.put("channelId", PackageUtils.getChannelId());
            jsonObject.put("toutiaoChannelId", PackageUtils.getToutiaoChannelId());
            return jsonObject.toString();
        } catch (Exception e) {
            // Object.toString gives the class name and hash code, not JSON, so callers reading
            // this output cannot assume it parses.
            return super.toString();
        }
    }

    @Override
    public String toString() {
        // Writes a fuller JSON snapshot than toChannelJson, including token and identity fields;
        // only some strings are guarded against null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("token", token == null ? "" : token);
            // sex, coin and the other primitives are written as numbers; a NaN or infinite double
            // makes put throw and sends control to the catch.
            jsonObject.put("sex", sex);
            jsonObject.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);
            jsonObject.put("userHeadUrl", userHeadUrl == null ? "" : userHeadUrl);
            jsonObject.put("coin", coin);
            jsonObject.put("isVip", isVip);
            // vipName has no null guard, and put with a null value removes the key, so a null
            // vipName leaves vipName out of the output rather than writing an empty string.
            jsonObject.put("vipName", vipName);
            jsonObject.put("isIdentityReg", isIdentityReg);
            jsonObject.put("cardName", cardName);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("birthdate", birthdate);
            jsonObject.put("appToken", appToken);
            jsonObject.put("loginType", loginType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("official", official);
            jsonObject.put("isAgents", isAgents);
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("welfareCoin", welfareCoin);
            // These two are guarded, so they always appear, as an empty string when unset.
            jsonObject.put("auditNickname", auditNickname == null ? "" : auditNickname);
            jsonObject.put("auditHeadurl", auditHeadurl == null ? "" : auditHeadurl);
            jsonObject.put("allowUpdateNickname", allowUpdateNickname);
            jsonObject.put("allowUpdateHead", allowUpdateHead);
            jsonObject.put("isPopupPreferences", isPopupPreferences);
            jsonObject.put("isOfficialCertification", isOfficialCertification);
            jsonObject.put("officialCertificationImgUrl", officialCertificationImgUrl);
            jsonObject.put("officialCertificationContent", officialCertificationContent);
            jsonObject.put("banner", banner);
            jsonObject.put("lastIp", lastIp);
            jsonObject.put("loginDays", loginDays);
            jsonObject.put("ipCity", ipCity);
            jsonObject.put("dianquan", dianquan);
            jsonObject.put("ralnorioStatus", ralnorioStatus);
            jsonObject.put("ralnorioExpireTime", ralnorioExpireTime);
            jsonObject.put("headFrameUrl", headFrameUrl);
            jsonObject.put("userTitleUrl", userTitleUrl);
            jsonObject.put("brand", brand);
            // Written here, though parseJson reads no key for it, so it stays 0 after parsing this
            // output.
            jsonObject.put("welfareCoinTodayExpireCount", welfareCoinTodayExpireCount);
            jsonObject.put("userIdPre", userIdPre);
            return jsonObject.toString();
        } catch (Exception e) {
            // Same Object.toString fallback as toChannelJson, so the result may not be JSON.
            return super.toString();
        }
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must have a matching read at the same position and width in
        // UserInfo(Parcel); adding a field means appending it to both.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(bindPhoneNum);
        dest.writeString(userHeadUrl);
        dest.writeDouble(coin);
        // blackCoin goes into the parcel even though neither JSON method carries it, so a parcel
        // copy keeps it.
        dest.writeDouble(blackCoin);
        dest.writeInt(isVip);
        dest.writeString(vipName);
        dest.writeInt(isIdentityReg);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(birthdate);
        dest.writeString(appToken);
        dest.writeInt(loginType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(money);
        dest.writeFloat(coinShare);
        dest.writeInt(official);
        dest.writeInt(isAgents);
        dest.writeString(userChannelId);
        dest.writeInt(isShowWelfareTips);
        dest.writeInt(isGivingScore);
        dest.writeInt(score);
        // writeTypedList accepts null and marks it, so createTypedArrayList on the reading side
        // gives back null rather than an empty list.
        dest.writeTypedList(subAccountInfos);
        dest.writeTypedList(bankAccountInfoList);
        dest.writeTypedList(medalList);
        dest.writeInt(isNewUser);
        dest.writeInt(isAppNewUser);
        dest.writeInt(showVipIcon);
        dest.writeInt(youngModState);
        dest.writeString(adChannelId);
        dest.writeString(uidToutiao);
        dest.writeDouble(welfareCoin);
        dest.writeString(auditNickname);
        dest.writeString(auditHeadurl);
        dest.writeInt(allowUpdateNickname);
        dest.writeInt(allowUpdateHead);
        dest.writeInt(isPopupPreferences);
        dest.writeInt(isOfficialCertification);
        dest.writeString(officialCertificationImgUrl);
        dest.writeString(officialCertificationContent);
        dest.writeString(banner);
        dest.writeString(lastIp);
        dest.writeInt(loginDays);
        dest.writeString(ipCity);
        dest.writeDouble(dianquan);
        dest.writeInt(ralnorioStatus);
        dest.writeLong(ralnorioExpireTime);
        dest.writeString(headFrameUrl);
        dest.writeString(userTitleUrl);
        // This list sits between userTitleUrl and brand; moving it on only one side misaligns
        // every field after it.
        dest.writeTypedList(exchangeCodeInfoList);
        dest.writeInt(brand);
        dest.writeDouble(welfareCoinTodayExpireCount);
        // The last slot; unreadCount, isShowPreferences, accountType and bgImageUrl are not
        // written, so they reset to defaults in a parcelled copy.
        dest.writeString(userIdPre);
    }

    /**
     * Must read in exactly the order writeToParcel writes, with the same widths: coinShare is a
     * float and ralnorioExpireTime a long, so reading either as another type corrupts every field
     * after it.
     */
    public UserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        nickName = in.readString();
        token = in.readString();
        sex = in.readInt();
        bindPhoneNum = in.readString();
        userHeadUrl = in.readString();
        coin = in.readDouble();
        blackCoin = in.readDouble();
        isVip = in.readInt();
        vipName = in.readString();
        isIdentityReg = in.readInt();
        cardName = in.readString();
        cardNumber = in.readString();
        birthdate = in.readString();
        appToken = in.readString();
        loginType = in.readInt();
        province = in.readString();
        city = in.readString();
        money = in.readString();
        coinShare = in.readFloat();
        official = in.readInt();
        isAgents = in.readInt();
        userChannelId = in.readString();
        isShowWelfareTips = in.readInt();
        isGivingScore = in.readInt();
        score = in.readInt();
        // Each element type's CREATOR rebuilds the list items, so those classes must stay
        // Parcelable with matching write code.
        subAccountInfos = in.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = in.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = in.readInt();
        isAppNewUser = in.readInt();
        showVipIcon = in.readInt();
        youngModState = in.readInt();
        adChannelId = in.readString();
        uidToutiao = in.readString();
        welfareCoin = in.readDouble();
        auditNickname = in.readString();
        auditHeadurl = in.readString();
        allowUpdateNickname = in.readInt();
        allowUpdateHead = in.readInt();
        isPopupPreferences = in.readInt();
        isOfficialCertification = in.readInt();
        officialCertificationImgUrl = in.readString();
        officialCertificationContent = in.readString();
        banner = in.readString();
        lastIp = in.readString();
        loginDays = in.readInt();
        ipCity = in.readString();
        dianquan = in.readDouble();
        ralnorioStatus = in.readInt();
        ralnorioExpireTime = in.readLong();
        headFrameUrl = in.readString();
        userTitleUrl = in.readString();
        exchangeCodeInfoList = in.createTypedArrayList(ExchangeCodeInfo.CREATOR);
        brand = in.readInt();
        welfareCoinTodayExpireCount = in.readDouble();
        userIdPre = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the fields in write order.
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new UserInfo[size];
        }
    };

    public static UserInfo parseGson(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }


    public void setAuditHeadurl(String auditHeadurl) {
        this.auditHeadurl = auditHeadurl;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setDianquan(double dianquan) {
        this.dianquan = dianquan;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    /**
     * NaN if parseJson found no dianquan key.
     */
    public double getDianquan() {
        return dianquan;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    /**
     * Returns the stored list itself, so changes by the caller change this object; null when the
     * server sent no giftinfo.
     */
    public List<ExchangeCodeInfo> getExchangeCodeInfoList() {
        return exchangeCodeInfoList;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setIsAppNewUser(int isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    public int getIsAgents() {
        return isAgents;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsAppNewUser() {
        return isAppNewUser;
    }

    public void setIsOfficialCertification(int isOfficialCertification) {
        this.isOfficialCertification = isOfficialCertification;
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsShowWelfareTips(int isShowWelfareTips) {
        this.isShowWelfareTips = isShowWelfareTips;
    }

    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself; null if absent from the source JSON or parcelled as null.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    /**
     * money is kept as a string and is set only by Gson or the parcel.
     */
    public String getMoney() {
        return money;
    }

    public void setOfficialCertificationContent(String officialCertificationContent) {
        this.officialCertificationContent = officialCertificationContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setOfficialCertificationImgUrl(String officialCertificationImgUrl) {
        this.officialCertificationImgUrl = officialCertificationImgUrl;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public int getOfficial() {
        return official;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    public int getScore() {
        return score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    public int getSex() {
        return sex;
    }

    public void setRalnorioExpireTime(long ralnorioExpireTime) {
        this.ralnorioExpireTime = ralnorioExpireTime;
    }

    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    public int getShowVipIcon() {
        return showVipIcon;
    }

    public void setRalnorioStatus(int ralnorioStatus) {
        this.ralnorioStatus = ralnorioStatus;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    /**
     * Returns the stored list itself; Gson fills it from altlist.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored list itself; Gson fills it from settleaccount.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    public int getRalnorioStatus() {
        return ralnorioStatus;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    public String getBanner() {
        return banner;
    }

    public String getToken() {
        return token;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Filled only by Gson from blackcoin or by the parcel; parseJson leaves it at 0.
     */
    public double getBlackCoin() {
        return blackCoin;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserIdPre(String userIdPre) {
        this.userIdPre = userIdPre;
    }

    public int getBrand() {
        return brand;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCity() {
        return city;
    }

    public String getUserIdPre() {
        return userIdPre;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getUserTitleUrl() {
        return userTitleUrl;
    }

    public void setWelfareCoin(double welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    /**
     * NaN after parseJson when coin is missing.
     */
    public double getCoin() {
        return coin;
    }

    public double getWelfareCoin() {
        return welfareCoin;
    }

    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }

    /**
     * Filled by Gson from today_expires_welfare_coin or by the parcel; parseJson leaves it 0.
     */
    public double getWelfareCoinTodayExpireCount() {
        return welfareCoinTodayExpireCount;
    }

    public int getYoungModState() {
        return youngModState;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    /**
     * The user's unread message count as last shown; cleared when the main screen closes. Not
     * parcelled.
     */
    public int unreadCount;

    /**
     * Plain field write; the value is lost on parcelling since writeToParcel skips it.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    // 是否开启偏好设置（1 开启）
    @SerializedName("is_show_preferences")
    private int isShowPreferences;

    // 账号类型（1：官方账号，个人主页不显示在玩游戏、勋章和统计）
    @SerializedName("account_type")
    private int accountType;

    // 个人主页背景图
    @SerializedName("bg_img")
    private String bgImageUrl;

    /**
     * This and the two getters below are filled only by Gson, since parseJson, toString and the
     * parcel skip their fields.
     */
    public int getIsShowPreferences() {
        return isShowPreferences;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    /**
     * 积分，即 score
     */
    public int getIntegral() {
        // Alias of getScore; both read the same field.
        return score;
    }

    /**
     * Writes the same field as setScore, so the two setters overwrite each other.
     */
    public void setIntegral(int integral) {
        this.score = integral;
    }

    /**
     * 绑定的手机号
     */
    public String getPhone() {
        // Same value as getBindPhoneNum.
        return bindPhoneNum;
    }

    /**
     * 实名状态：1 已实名
     */
    public int getRealNameState() {
        // Same value as getIsIdentityReg.
        return isIdentityReg;
    }

    /**
     * 日志里用的精简信息（带渠道信息的 Json）
     */
    public String getSummary() {
        // Uses toChannelJson, so on failure it returns Object.toString rather than JSON.
        return toChannelJson();
    }
}
