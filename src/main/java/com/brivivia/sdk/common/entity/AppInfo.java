/*
 * Holds the server's description of one app or game and carries it between Android components.
 * Gson fills the fields from JSON by their @SerializedName keys through the two static parse
 * methods. The same object is flattened into a Parcel by writeToParcel and rebuilt by the Parcel
 * constructor through CREATOR, which must read the fields in exactly the order they were written.
 * A few fields have no @SerializedName and are mostly set by callers, such as the file path, the
 * progress value, the random animKey and the linked otherAppInfo. createQuickenAppInfo derives a
 * shallow copy whose download identity is swapped for the jiasu_ values and which points back to
 * its source, while getPreferredDownloadUrl picks between the origin and the normal download
 * address.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.sdk.ChannelRepacker;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo.PlayObj;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppInfo implements Parcelable, Cloneable {

    /**
     * 平台
     */
    @SerializedName("platform")
    private int platform;

    /**
     * 应用类型
     */
    @SerializedName("apptype")
    private int appType;

    /**
     * 类型ID
     */
    @SerializedName("typeid")
    private int typeId;

    /**
     * 应用ID
     */
    @SerializedName("appid")
    private String appId;

    /**
     * 应用名称
     */
    @SerializedName("appname")
    private String appName;

    /**
     * Kept as a string exactly as the JSON sends it; callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("giftnum")
    private String giftNumStr;

    /**
     * 包名
     */
    @SerializedName("packagename")
    private String packageName;

    @SerializedName("cpname")
    private String cpNameStr;

    @SerializedName("authinfo")
    private String authInfoStr;

    @SerializedName("privacy")
    private String privacyStr;

    /**
     * 子包名
     */
    @SerializedName("classname")
    private String className;

    /**
     * 代理的子包名
     */
    @SerializedName("traitclassname")
    private String traitClassName;

    /**
     * Read from JSON key margename and parceled right after className; nothing in this class
     * interprets it.
     */
    @SerializedName("margename")
    private String margeName;

    @SerializedName("acttype")
    private int actType;

    @SerializedName("iswdapp")
    private int isWdApp; //1是；0不是

    @SerializedName("showbuoy")
    private int showBuoy; //1是；0不是 是否显示独立悬浮球

    /**
     * 下载地址
     */
    @SerializedName("packageaddress")
    private String downloadUrl;

    /**
     * 文件大小
     */
    @SerializedName("packagebytes")
    private long size;

    /**
     * 文件hash
     */
    @SerializedName("filehash")
    private String fileHash;

    /**
     * 版本号
     */
    @SerializedName("versioncode")
    private int versionCode;

    /**
     * 版本名称
     */
    @SerializedName("versionname")
    private String versionName;

    /**
     * 原版本名称
     */
    @SerializedName("oldversionname")
    private String oldVersionName;

    /**
     * 下载次数
     */
    @SerializedName("download")
    private int downloadNum;

    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 标签列表，显示在应用图标的右下角
     */
    @SerializedName("tag")
    private List<TagInfo> tagList;
    /**
     * A separate list from tagList above, filled from the plural key tags; both lists are parceled
     * and rebuilt with TagInfo.CREATOR.
     */
    @SerializedName("tags")
    private List<TagInfo> tagsList;

    /**
     * 欢迎标签
     */
    @SerializedName("weltag")
    private String welTag;

    /**
     * 欢迎标签颜色
     */
    @SerializedName("welcolor")
    private String welColor;

    /**
     * Plain string list, parceled with writeStringList and rebuilt with createStringArrayList, so
     * a list that was absent comes back as null rather than empty.
     */
    @SerializedName("ratiotip")
    private List<String> rebateTag;

    /**
     * 简单描述，显示在首页应用列表项为一行
     */
    @SerializedName("simpledesc")
    private String simpleIntro;

    /**
     * 简单福利介绍
     */
    @SerializedName("simplefuli")
    private String simpleCouponIntro;

    /**
     * 简介，显示在应用详情
     */
    @SerializedName("introduce")
    private String introduce;

    /**
     * Nested object parceled with writeParcelable, so GameRebateInfo must itself implement
     * Parcelable; a null value round-trips as null.
     */
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;

    /**
     * 应用概述，显示在首页应用列表项为3-4行
     */
    @SerializedName("summary")
    private String summary;

    /**
     * 福利介绍
     */
    @SerializedName("introducefuli")
    private String couponIntro;

    /**
     * 更新内容，显示在应用升级时
     */
    @SerializedName("updatecontent")
    private String updateContent;

    /**
     * 开服时间
     */
    @SerializedName("opentime")
    private long openTime;

    /**
     * 更新时间
     */
    @SerializedName("updatetime")
    private long updateTime;

    /**
     * 区服列表
     */
    @SerializedName("serverlist")
    private List<ServerInfo> serverList;

    /**
     * 福利VIP信息
     */
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> simpleVipInfos;

    /**
     * 返利人数
     */
    @SerializedName("fanliusernum")
    private int rebateUserNum;

    /**
     * 总人数
     */
    @SerializedName("totaluser")
    private int totalUserNum;

    /**
     * 应用服务: 0 普通应用 1 独代
     */
    @SerializedName("serverclass")
    private int serverClass;

    /**
     * QQ群号
     */
    @SerializedName("qq")
    private String qq;

    /**
     * String fields here and below are parceled with writeString, which accepts null and gives
     * null back on read.
     */
    @SerializedName("qqurl")
    private String qqChatUrl;

    @SerializedName("qqtip")
    private String qqTip;

    /**
     * Screenshot images share the ImageInfo type with coverInfo; the list is rebuilt through
     * ImageInfo.CREATOR.
     */
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos;

    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    /**
     * 礼包列表
     */
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos;

    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos;

    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo;

    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo;

    /**
     * 预热状态，0 可预约，1 已预约
     */
    @SerializedName("warmupstate")
    private int warmUpState;

    /**
     * 预热人数
     */
    @SerializedName("warmups")
    private int warmUpCount;

    /**
     * 自动下载优先级: the order in which reserved games are downloaded automatically, higher first
     */
    @SerializedName("priority")
    private int priority;

    /**
     * 视频播放器类型
     */
    @SerializedName("media_source")
    private String mediaSource;

    /**
     * 横屏视频高度
     */
    @SerializedName("media_height")
    private String mediaHeight;

    /**
     * 横屏视频宽度
     */
    @SerializedName("media_width")
    private String mediaWidth;

    /**
     * 视频横屏缩略图
     */
    @SerializedName("media_thumb_h")
    private String mediaThumbLandscape;

    /**
     * 视频竖屏缩略图
     */
    @SerializedName("media_thumb_l")
    private String mediaThumbPortrait;

    /**
     * 福利列表
     */
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    /**
     * 代金券信息
     */
    @SerializedName("coupon")
    private CouponInfo couponInfo;

    /**
     * 是否有返利，0 没有，1 有
     */
    @SerializedName("isrebate")
    private int isRebate;

    /**
     * The four jiasu_ fields describe an alternate package. createQuickenAppInfo copies them over
     * appId, downloadUrl, fileHash and size on a clone, and does so only when quickenAppId is
     * non-empty.
     */
    @SerializedName("jiasu_packagebytes")
    private long quickenSize;
    @SerializedName("jiasu_packageaddress")
    private String quickenDownloadUrl;
    @SerializedName("jiasu_appid")
    private String quickenAppId;
    @SerializedName("jiasu_filehash")
    private String quickenFileHash;

    /**
     * 是否支持领取优惠券，0 不支持，1 支持
     */
    @SerializedName("support_coupon")
    private int isSupportCoupon;

    /**
     * 本地文件路径
     */
    private String filePath;

    /**
     * 虚拟下载进度
     */
    private int virtualProgress;

    /**
     * 构造时分配的随机标识
     */
    private String animKey = UUID.randomUUID().toString();

    /**
     * Compared against the STATE_ constants below; the class itself never checks that the value is
     * one of them.
     */
    @SerializedName("state")
    private int state;

    /**
     * Kept as text, unlike the numeric openTime, so it is shown or parsed as received.
     */
    @SerializedName("warmuptime")
    private String warmUpTime;

    @SerializedName("show_thumb")
    private int showThumb;

    /**
     * 是否可以领券，0 不可以，1 可以
     */
    @SerializedName("give_coupon")
    private int giveCoupon;

    @SerializedName("h5url")
    private String h5Url;

    /**
     * 角色账号列表
     */
    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList;

    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;

    @SerializedName("discount_desc")
    private String discountDesc;

    /**
     * Both discount values are floats and are parceled with writeFloat, so they keep float
     * precision through a parcel round trip.
     */
    @SerializedName("discount")
    private float discount;

    @SerializedName("first_discount")
    private float firstDiscount;

    /**
     * 直播相关
     */
    @SerializedName("video_source")
    private String videoLiveSource;//平台
    @SerializedName("video_desc")
    private String videoLiveDesc;//描述
    @SerializedName("video_icon")
    private String videoLiveIcon;//图标

    /**
     * 是否动态开服，1 是
     */
    @SerializedName("dynamic_opening")
    private int dynamicOpening;

    /**
     * 是否有试玩任务，1 是
     */
    @SerializedName("is_task")
    private int isHasTryTask;

    /**
     * 推荐语
     */
    @SerializedName("recommend_desc")
    private String recommendDesc;

    @SerializedName("user_recommend")
    private String userRecommend;

    @SerializedName("game_features")
    private String gameFeatures;

    /**
     * 开服标签
     */
    @SerializedName("open_server_tag")
    private String openServerTag;

    @SerializedName("like_num")
    private int likeNum;

    @SerializedName("comment_num")
    private int commentNum;

    @SerializedName("is_like")
    private int isLike;

    /**
     * 预热文案
     */
    @SerializedName("preheating_text")
    private String preheatingText;
    /**
     * 弹幕数据
     */
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig;
    /**
     * 版本特性
     */
    @SerializedName("version_features")
    private String versionFeatures;

    /**
     * 游戏标题后缀
     */
    @SerializedName("suffix_label")
    private String gameSuffixLabel;
    /**
     * 游戏标题
     */
    @SerializedName("game_title")
    private String gameTitle;

    /**
     * 是否原包回收，1 回收，0 不回收
     */
    @SerializedName("is_original_recycle")
    private int isOrgRecycle;

    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon;

    @SerializedName("original_recycle_label")
    private String orgRecycleLabel;

    @SerializedName("original_recycle_content")
    private String orgRecycleContent;

    /**
     * 是否可抵扣平台币
     */
    @SerializedName("support_dianquan")
    private int isSupportDianquan;

    /**
     * 是否可支持福利币
     */
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin;

    /**
     * 是否支持平台币
     */
    @SerializedName("support_coin")
    private int isSupportCoin;

    /**
     * 热门排行榜排行
     */
    @SerializedName("popular_rank")
    private int popularRank;

    /**
     * 下载排行榜排行
     */
    @SerializedName("download_rank")
    private int downloadRank;

    /**
     * 购买代金券可以抵扣的游戏币（单位分）
     */
    @SerializedName("coupon_money")
    private long couponMoney;

    /**
     * Its type is the nested PlayObj from GamePlayUserInfo; it is parceled with writeParcelable
     * and read back with PlayObj's class loader.
     */
    @SerializedName("playerobj")
    private PlayObj playobj;

    @SerializedName("online_time")
    private String onlineTime;

    /**
     * Read from key screen_type; the class stores the int as is and does not map it to any
     * orientation constant.
     */
    @SerializedName("screen_type")
    private int screenOrientation;

    @SerializedName("groupinfo")
    private GameChatGroupInfo groupInfo;

    /**
     * 备案号
     */
    @SerializedName("game_filing_number")
    private String gameFilingNumber;

    @SerializedName("real_video")
    private RealPlayVideoInfo realPlayVideoInfo;

    /**
     * 是否支持无忧玩
     */
    @SerializedName("support_wuyou")
    private int isSupportWuYou;

    @SerializedName("wuyou_tips")
    private String wuYouTips;

    @SerializedName("conn_status")
    private int connStatus;

    @SerializedName("free_label")
    private String freeverTagStr; // 游戏名称首部免费的标签

    @SerializedName("free_title")
    private String freeverTitle; //免费版标题

    @SerializedName("free_desc")
    private String freeverContent; //免费版详情

    /**
     * Used by getPreferredDownloadUrl only when repacking is enabled and this value is non-empty.
     */
    @SerializedName("yuanbao_apk")
    private String originDownloadUrl; // 包广充源下载地址

    @SerializedName("opentime_tag")
    private String openTimeStr; //开服时间文字

    @SerializedName("class_config")
    private List<TagInfo> genreTagsList; //游戏分类标签

    @SerializedName("newintroducefuli")
    private List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList;

    /**
     * Kept as a string, not a number, exactly as sent.
     */
    @SerializedName("playusertotal")
    private String playusertotal;

    @SerializedName("exclusive_activity")
    private List<DuJiaFuLiInfo> duJiaFuliInfoList;

    @SerializedName("appactivitytotal")
    private int appActivityTotal;


    private AppInfo otherAppInfo;

    @SerializedName("subtitle")
    private String subTitle;

    /**
     * 详情页顶部封面图，有跳转地址时显示跳转入口
     */
    @SerializedName("coverinfo")
    private ImageInfo coverInfo;

    @SerializedName("jumpurl")
    private String jumpUrl;

    /**
     * 可领代金券数量
     */
    @SerializedName("couponcount")
    private int couponCount;

    /**
     * 老板账单入口：1 显示
     */
    @SerializedName("bossbill_state")
    private int bossBillState;

    @SerializedName("bossbill_text")
    private String bossBillText;

    @SerializedName("bossbill_icon")
    private String bossBillIcon;

    /**
     * 老板账单弹窗内容（html）
     */
    @SerializedName("bossbill_dialog")
    private String bossBillDialogInfo;


    /**
     * Codes for the state field. Because state is a plain int, any other value from the server is
     * kept unchanged.
     */
    public static final int STATE_NOT_ONLINE = 0;   // 未上线
    public static final int STATE_ONLINE = 1;       // 已上线
    public static final int STATE_TEST = 2;         // 测试中
    public static final int STATE_OFF_THE_LINE = 3; // 已下线
    public static final int STATE_CAN_ORDER = 4;    // 可预约


    /**
     * H5 类型应用
     */
    public static final int TYPE_ID_H5 = 2;

    /**
     * 可预约状态
     */
    public static final int WARM_UP_STATE_CAN_ORDER = 0;

    /**
     * 已预约状态
     */
    public static final int WARM_UP_STATE_HAS_ORDERED = 1;

    /**
     * 解析游戏列表，解析失败时返回空列表
     */
    public static List<AppInfo> parseAppInfoList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic ArrayList<AppInfo> type at
            // runtime, which Gson needs in order to build AppInfo elements instead of generic
            // maps.
            Type type = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            // A new Gson instance is built on each call. A JsonSyntaxException from malformed
            // JSON, or from a JSON object where an array is expected, is caught below.
            Gson gson = new Gson();
            // Gson returns null, not an empty list, for a null or empty string, since that input
            // does not throw; callers still need a null check.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns a fresh mutable list, so callers can iterate on the failure path without a
            // null check.
            return new ArrayList<>();
        }
    }

    /**
     * 解析游戏数据，解析失败时返回null
     */
    public static AppInfo parseAppInfo(String json) {
        try {
            Gson gson = new Gson();
            // A null or empty string gives the same null result as a parse error, but without the
            // stack trace.
            return gson.fromJson(json, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用加速包的信息生成一份副本，并关联当前应用；没有加速包appid时返回null
     */
    public AppInfo createQuickenAppInfo() {
        // TextUtils.isEmpty treats both null and the empty string as missing, so a payload without
        // jiasu_appid yields null here.
        if (TextUtils.isEmpty(getQuickenAppId())) {
            return null;
        }
        // clone is shallow. The copy shares every list, nested object and string with this one,
        // including animKey, so changing a list through the copy also changes it here.
        AppInfo info = clone();
        // Only the four download-identity fields are replaced; name, package name, version and the
        // rest stay those of the source. Example: appId A with quickenAppId Q gives a copy whose
        // appId is Q, while this object keeps A.
        info.setAppId(getQuickenAppId());
        info.setDownloadUrl(getQuickenDownloadUrl());
        info.setFileHash(getQuickenFileHash());
        info.setSize(getQuickenSize());
        // Links the copy back to its source so callers can reach the original from the quicken
        // entry; the source gets no reference to the copy.
        info.setOtherAppInfo(this);
        return info;
    }

    /**
     * 满足条件且有源下载地址时返回源下载地址，否则返回普通下载地址
     */
    public String getPreferredDownloadUrl() {
        // The repack check runs first and short-circuits. If repacking is disabled, or if it is
        // enabled but originDownloadUrl is empty, the normal downloadUrl is returned, and that
        // value may itself be null.
        if (ChannelRepacker.isRepackEnabled() && !TextUtils.isEmpty(getOriginDownloadUrl())) {
            return getOriginDownloadUrl();
        }
        return downloadUrl;
    }

    @Override
    public AppInfo clone() {
        try {
            // Object.clone copies each field value as is, giving a shallow copy of the same
            // runtime class.
            return (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the parcel format. The Parcel constructor reads the same fields in
        // the same sequence, so inserting, removing or reordering a line on one side only shifts
        // every later read onto the wrong data.
        dest.writeParcelable(this.otherAppInfo, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.platform);
        dest.writeInt(this.appType);
        dest.writeString(this.icon);
        dest.writeString(this.appName);
        dest.writeString(this.className);
        dest.writeString(this.margeName);
        dest.writeString(this.traitClassName);
        dest.writeString(this.packageName);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.size);
        dest.writeString(this.fileHash);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.oldVersionName);
        // writeTypedList accepts a null list and records it as such, so createTypedArrayList
        // returns null for it on read.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.tagsList);
        dest.writeString(this.welTag);
        dest.writeString(this.welColor);
        dest.writeStringList(this.rebateTag);
        dest.writeString(this.simpleIntro);
        dest.writeString(this.introduce);
        dest.writeParcelable(this.gameRebateInfo, flags);
        dest.writeString(this.simpleCouponIntro);
        dest.writeString(this.summary);
        dest.writeString(this.couponIntro);
        dest.writeInt(this.downloadNum);
        dest.writeString(this.updateContent);
        dest.writeLong(this.openTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.actType);
        dest.writeTypedList(this.serverList);
        dest.writeTypedList(this.simpleVipInfos);
        dest.writeInt(this.rebateUserNum);
        dest.writeInt(this.totalUserNum);
        dest.writeInt(this.serverClass);
        dest.writeInt(this.typeId);
        dest.writeInt(this.isWdApp);
        dest.writeString(this.qq);
        dest.writeString(this.qqChatUrl);
        dest.writeString(this.qqTip);
        dest.writeTypedList(this.screenshotInfos);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeTypedList(this.giftInfos);
        dest.writeTypedList(this.gameActivityInfos);
        dest.writeInt(this.warmUpState);
        dest.writeInt(this.warmUpCount);
        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbLandscape);
        dest.writeString(this.mediaThumbPortrait);
        dest.writeParcelable(this.couponInfo, flags);
        dest.writeTypedList(this.couponList);
        dest.writeInt(this.isRebate);
        dest.writeInt(this.isSupportCoupon);
        dest.writeString(this.filePath);
        dest.writeInt(this.virtualProgress);
        // animKey is parceled, so the instance rebuilt from a parcel keeps the same key instead of
        // the fresh one assigned by the field initializer.
        dest.writeString(this.animKey);
        dest.writeInt(this.state);
        dest.writeString(this.warmUpTime);
        dest.writeInt(this.showThumb);
        dest.writeInt(this.giveCoupon);
        dest.writeString(this.h5Url);
        dest.writeString(this.quickenDownloadUrl);
        dest.writeLong(this.quickenSize);
        dest.writeString(this.quickenAppId);
        dest.writeString(this.quickenFileHash);
        dest.writeTypedList(this.accountRoleInfoList);
        dest.writeParcelable(this.scoreInfo, flags);
        dest.writeString(this.discountDesc);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.firstDiscount);
        dest.writeString(this.videoLiveSource);
        dest.writeString(this.videoLiveDesc);
        dest.writeString(this.videoLiveIcon);
        dest.writeInt(this.dynamicOpening);
        dest.writeInt(this.isHasTryTask);
        dest.writeString(this.recommendDesc);
        dest.writeString(this.userRecommend);
        dest.writeString(this.gameFeatures);
        dest.writeString(this.openServerTag);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.isLike);
        dest.writeString(this.preheatingText);
        dest.writeParcelable(this.danmuConfig, flags);
        dest.writeString(this.versionFeatures);
        dest.writeString(this.gameSuffixLabel);
        dest.writeString(this.gameTitle);
        dest.writeInt(this.isOrgRecycle);
        dest.writeString(this.orgRecycleIcon);
        dest.writeString(this.orgRecycleLabel);
        dest.writeString(this.orgRecycleContent);
        dest.writeInt(this.isSupportDianquan);
        dest.writeInt(this.isSupportWelfareCoin);
        dest.writeInt(this.isSupportCoin);
        dest.writeInt(this.popularRank);
        dest.writeInt(this.downloadRank);
        dest.writeLong(this.couponMoney);
        // These fields come after couponMoney here and sit at the same position in the
        // constructor. New fields must be placed at the same spot on both sides.
        dest.writeString(this.cpNameStr);
        dest.writeString(this.authInfoStr);
        dest.writeString(this.privacyStr);
        dest.writeString(this.giftNumStr);
        dest.writeInt(this.showBuoy);
        dest.writeParcelable(this.playobj, flags);
        dest.writeInt(this.screenOrientation);
        dest.writeParcelable(this.giftVipInfo, flags);
        dest.writeParcelable(this.appRankInfo, flags);
        dest.writeString(this.openTimeStr);
        dest.writeString(this.onlineTime);
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeString(this.gameFilingNumber);
        dest.writeParcelable(this.realPlayVideoInfo, flags);
        dest.writeInt(this.isSupportWuYou);
        dest.writeString(this.wuYouTips);
        dest.writeInt(this.connStatus);
        dest.writeString(this.freeverTagStr);
        dest.writeString(this.freeverTitle);
        dest.writeString(this.freeverContent);
        dest.writeString(this.originDownloadUrl);
        dest.writeTypedList(this.genreTagsList);
        dest.writeTypedList(this.exclusiveBenefitsInfoList);
        dest.writeString(this.playusertotal);
        dest.writeInt(this.appActivityTotal);
        dest.writeTypedList(this.duJiaFuliInfoList);
        dest.writeString(this.subTitle);
        dest.writeParcelable(this.coverInfo, flags);
        dest.writeString(this.jumpUrl);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.bossBillState);
        dest.writeString(this.bossBillText);
        dest.writeString(this.bossBillIcon);
        // Last field written; any field added after it must also be read last in the constructor.
        dest.writeString(this.bossBillDialogInfo);
    }

    /**
     * Gson uses this no-argument constructor, so the animKey initializer runs for every parsed
     * object and each one gets its own random key, unless the JSON itself carries an animKey
     * member.
     */
    public AppInfo() {
    }

    /**
     * Used by CREATOR. The animKey initializer runs first and is then replaced by the parceled
     * value read below.
     */
    public AppInfo(Parcel in) {
        // The nested AppInfo is read with this class's loader; a null written by writeToParcel
        // comes back as null.
        this.otherAppInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.appId = in.readString();
        this.platform = in.readInt();
        this.appType = in.readInt();
        this.icon = in.readString();
        this.appName = in.readString();
        this.className = in.readString();
        this.margeName = in.readString();
        this.traitClassName = in.readString();
        this.packageName = in.readString();
        this.downloadUrl = in.readString();
        this.size = in.readLong();
        this.fileHash = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.oldVersionName = in.readString();
        // Each typed list is rebuilt with its element type's CREATOR. A list written as null comes
        // back null, and an empty list comes back as an empty ArrayList.
        this.tagList = in.createTypedArrayList(TagInfo.CREATOR);
        this.tagsList = in.createTypedArrayList(TagInfo.CREATOR);
        this.welTag = in.readString();
        this.welColor = in.readString();
        this.rebateTag = in.createStringArrayList();
        this.simpleIntro = in.readString();
        this.introduce = in.readString();
        this.gameRebateInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        this.simpleCouponIntro = in.readString();
        this.summary = in.readString();
        this.couponIntro = in.readString();
        this.downloadNum = in.readInt();
        this.updateContent = in.readString();
        this.openTime = in.readLong();
        this.updateTime = in.readLong();
        this.actType = in.readInt();
        this.serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        this.simpleVipInfos = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        this.rebateUserNum = in.readInt();
        this.totalUserNum = in.readInt();
        this.serverClass = in.readInt();
        this.typeId = in.readInt();
        this.isWdApp = in.readInt();
        this.qq = in.readString();
        this.qqChatUrl = in.readString();
        this.qqTip = in.readString();
        this.screenshotInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
        this.gameActivityInfos = in.createTypedArrayList(GameActivityInfo.CREATOR);
        this.warmUpState = in.readInt();
        this.warmUpCount = in.readInt();
        this.mediaSource = in.readString();
        this.mediaHeight = in.readString();
        this.mediaWidth = in.readString();
        this.mediaThumbLandscape = in.readString();
        this.mediaThumbPortrait = in.readString();
        this.couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
        this.isRebate = in.readInt();
        this.isSupportCoupon = in.readInt();
        this.filePath = in.readString();
        this.virtualProgress = in.readInt();
        // Overwrites the random key from the field initializer with the one that was parceled.
        this.animKey = in.readString();
        this.state = in.readInt();
        this.warmUpTime = in.readString();
        this.showThumb = in.readInt();
        this.giveCoupon = in.readInt();
        this.h5Url = in.readString();
        this.quickenDownloadUrl = in.readString();
        this.quickenSize = in.readLong();
        this.quickenAppId = in.readString();
        this.quickenFileHash = in.readString();
        this.accountRoleInfoList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        this.scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        this.discountDesc = in.readString();
        this.discount = in.readFloat();
        this.firstDiscount = in.readFloat();
        this.videoLiveSource = in.readString();
        this.videoLiveDesc = in.readString();
        this.videoLiveIcon = in.readString();
        this.dynamicOpening = in.readInt();
        this.isHasTryTask = in.readInt();
        this.recommendDesc = in.readString();
        this.userRecommend = in.readString();
        this.gameFeatures = in.readString();
        this.openServerTag = in.readString();
        this.likeNum = in.readInt();
        this.commentNum = in.readInt();
        this.isLike = in.readInt();
        this.preheatingText = in.readString();
        this.danmuConfig = in.readParcelable(DanmuConfig.class.getClassLoader());
        this.versionFeatures = in.readString();
        this.gameSuffixLabel = in.readString();
        this.gameTitle = in.readString();
        this.isOrgRecycle = in.readInt();
        this.orgRecycleIcon = in.readString();
        this.orgRecycleLabel = in.readString();
        this.orgRecycleContent = in.readString();
        this.isSupportDianquan = in.readInt();
        this.isSupportWelfareCoin = in.readInt();
        this.isSupportCoin = in.readInt();
        this.popularRank = in.readInt();
        this.downloadRank = in.readInt();
        this.couponMoney = in.readLong();

        this.cpNameStr = in.readString();
        this.authInfoStr = in.readString();
        this.privacyStr = in.readString();
        this.giftNumStr = in.readString();
        this.showBuoy = in.readInt();
        this.playobj = in.readParcelable(PlayObj.class.getClassLoader());
        this.screenOrientation = in.readInt();
        this.giftVipInfo = in.readParcelable(GiftVipInfo.class.getClassLoader());
        this.appRankInfo = in.readParcelable(AppRankInfo.class.getClassLoader());
        this.openTimeStr = in.readString();
        this.onlineTime = in.readString();
        this.groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        this.gameFilingNumber = in.readString();

        this.realPlayVideoInfo = in.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        this.isSupportWuYou = in.readInt();
        this.wuYouTips = in.readString();
        this.connStatus = in.readInt();

        this.freeverTagStr = in.readString();
        this.freeverTitle = in.readString();
        this.freeverContent = in.readString();
        this.originDownloadUrl = in.readString();

        this.genreTagsList = in.createTypedArrayList(TagInfo.CREATOR); //游戏分类标签

        this.exclusiveBenefitsInfoList = in.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);
        this.playusertotal = in.readString();
        this.appActivityTotal = in.readInt();
        this.duJiaFuliInfoList = in.createTypedArrayList(DuJiaFuLiInfo.CREATOR);
        this.subTitle = in.readString();
        this.coverInfo = in.readParcelable(ImageInfo.class.getClassLoader());
        this.jumpUrl = in.readString();
        this.couponCount = in.readInt();
        this.bossBillState = in.readInt();
        this.bossBillText = in.readString();
        this.bossBillIcon = in.readString();
        // Must remain the final read to match the final write in writeToParcel.
        this.bossBillDialogInfo = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling an AppInfo, including
     * the nested otherAppInfo; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            // Only allocates the array; its entries start as null.
            return new AppInfo[size];
        }
    };

    public int getPlatform() {
        return platform;
    }

    public String getAuthInfoStr() {
        return authInfoStr;
    }

    public String getCpNameStr() {
        return cpNameStr;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    public String getGiftNumStr() {
        return giftNumStr;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getGameFilingNumber() {
        return gameFilingNumber;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public RealPlayVideoInfo getRealPlayVideoInfo() {
        return realPlayVideoInfo;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Equals TYPE_ID_H5 for H5 apps; any other value is passed through unchanged.
     */
    public int getTypeId() {
        return typeId;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getConnStatus() {
        return connStatus;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public String getFreeverTagStr() {
        return freeverTagStr;
    }

    public String getFreeverTitle() {
        return freeverTitle;
    }

    public String getFreeverContent() {
        return freeverContent;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public float getDiscount() {
        return discount;
    }

    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public List<ExclusiveBenefitsInfo> getExclusiveBenefitsInfoList() {
        return exclusiveBenefitsInfoList;
    }

    public String getPlayusertotal() {
        return playusertotal;
    }

    public int getAppActivityTotal() {
        return appActivityTotal;
    }

    public List<DuJiaFuLiInfo> getDuJiaFuliInfoList() {
        return duJiaFuliInfoList;
    }

    /**
     * Changes what getPreferredDownloadUrl returns only while repacking is enabled and the new
     * value is non-empty.
     */
    public void setOriginDownloadUrl(String originDownloadUrl) {
        this.originDownloadUrl = originDownloadUrl;
    }

    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    /**
     * Non-null on copies made by createQuickenAppInfo; on other objects it holds whatever was set,
     * parsed or parceled.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    public String getOriginDownloadUrl() {
        return originDownloadUrl;
    }

    /**
     * Changing the quicken values after createQuickenAppInfo has run does not touch copies already
     * made, since each copy took the values when it was built.
     */
    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    public long getQuickenSize() {
        return quickenSize;
    }

    public String getQuickenAppId() {
        return quickenAppId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    /**
     * getPreferredDownloadUrl may still return originDownloadUrl instead of this value when
     * repacking is enabled.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Replaces this object's random key only. A clone made earlier keeps the key it already held,
     * because the two objects share the old string, not the field.
     */
    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;

    }

    /**
     * Stores the caller's list reference; a clone made earlier keeps the old list.
     */
    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    /**
     * Returns the list itself, not a copy, so changes made by callers affect this object and any
     * clone that shares the list.
     */
    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }


    /**
     * Raw value as parsed; getOpenTimeMillis below multiplies it by 1000.
     */
    public long getOpenTime() {
        return openTime;
    }

    /**
     * Multiplies in long arithmetic, so large second counts do not overflow an int. For example,
     * 1,500 gives 1,500,000. A missing opentime key leaves the field at 0, which gives 0 here.
     */
    public long getOpenTimeMillis() {
        return openTime * 1000;
    }


    public List<ServerInfo> getServerList() {
        return serverList;
    }


    public List<SimpleVipInfo> getSimpleVipInfos() {
        return simpleVipInfos;
    }

    public GiftVipInfo getGiftVipInfo() {

        return giftVipInfo;
    }

    public int getAppType() {
        return appType;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }


    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getAppId() {
        return appId;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getSummary() {
        return summary;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getMargeName() {
        return margeName;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    /**
     * Height and width are strings as sent; parse them before using them in layout math.
     */
    public String getMediaHeight() {
        return mediaHeight;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public String getMediaThumbPortrait() {
        return mediaThumbPortrait;
    }

    public String getMediaThumbLandscape() {
        return mediaThumbLandscape;
    }

    /**
     * Compare with WARM_UP_STATE_CAN_ORDER and WARM_UP_STATE_HAS_ORDERED; setWarmUpState changes
     * only this object.
     */
    public int getWarmUpState() {
        return warmUpState;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    public int getPriority() {
        return priority;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public List<TagInfo> getGenreTagsList() {
        return genreTagsList;
    }

    public List<String> getRebateTag() {
        return rebateTag;
    }

    /**
     * Compare with the STATE_ constants declared above.
     */
    public int getState() {
        return state;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    /**
     * A random UUID string unless it was replaced by setAnimKey, by the parcel or by JSON; clones
     * share it with their source.
     */
    public String getAnimKey() {
        return animKey;
    }

    /**
     * Stays at 0 until setVirtualProgress is called. The value is parceled, so it survives passing
     * the object between components.
     */
    public int getVirtualProgress() {
        return virtualProgress;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    /**
     * 详情页的简介（introduce）
     */
    public String getDescription() {
        return introduce;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ImageInfo getCoverInfo() {
        return coverInfo;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getBossBillState() {
        return bossBillState;
    }

    public String getBossBillText() {
        return bossBillText;
    }

    public String getBossBillIcon() {
        return bossBillIcon;
    }

    /**
     * Returns the raw HTML string as sent; the class does no escaping or parsing.
     */
    public String getBossBillDialogInfo() {
        return bossBillDialogInfo;
    }

}
