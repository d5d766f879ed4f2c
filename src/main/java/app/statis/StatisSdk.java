/*
 * Drives the attribution trackers ToutiaoTracker, GdtStats, BaiduStats and KuaishouStats from a
 * single per-channel config. initChannel picks the channel id, and loadSdkConfig fetches that
 * channel's config from a cache, an asset file or the network. initAdSdks then parses the config,
 * starts the one tracker named by adtype and sets started. Each event entry point (login,
 * register, purchase, level) starts a thread that polls started every 5 s, then passes the event
 * to the trackers and to a delayed backend report built by reportEventAfter. Payment details wait
 * in static fields until that report reads and clears them.
 */
package app.statis;

import android.content.Context;
import android.text.TextUtils;

import analytics.Analytics;
import app.api.ChannelConfigRequest;
import app.core2.SdkState;
import app.sdk.OaidHelper;
import app.lifecycle.GeneralTracker;
import app.user.UserManager;
import app.util2.SdkSettings;

import assets.AssetReader;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.qq.gdt.action.GDTAction;

import app.pay.PayNavigator;

import baidu.BaiduClickTracker;

import log.Logger;

import java.util.HashMap;

import org.json.JSONObject;

public class StatisSdk {
   /**
    * Application context set by initChannel. readAssetConfig and every tracker init read it, so
    * initChannel must run before loadSdkConfig.
    */
   public static Context appContext; //全局context
   public static String sCurrentChannelId; //当前使用的渠道号，上报时作为reportChannelId
   public static String sStatisChannelId; //用于获取sdk参数的渠道号
  
   /**
    * Raw config JSON for the statis channel, expected to hold adtype and a params string. It stays
    * empty until loadSdkConfig fills it.
    */
   public static String configStr = "";
   /**
    * Set by loadSdkConfig even when no config was found, which releases the loadConfigAsync
    * waiter.
    */
   public static boolean configLoaded;
   /**
    * Set by initAdSdks whether or not a tracker was initialized. Every event thread polls it, and
    * nothing in this class clears it.
    */
   public static boolean started;
   public static boolean fromSdk;//是否来自sdk
   /**
    * Payment details for the next delayed report. reportEventAfter sends them, and resetState sets
    * them back to 0 or false.
    */
   public static int realMoney; //sdk传入的充值金额
   public static int payType; //sdk传入的支付类型
   public static boolean virtualPay;
   /**
    * Config strings keyed by statis channel id. Only non-empty results are stored, so a channel
    * whose lookup failed is fetched again on the next load.
    */
   public static HashMap<String , String> configCache = new HashMap<>();

   //-------------------------
   //外部提供的方法
   //-------------------------
   public static void initSdks() {
       //统计sdk未启动完成时一直等待
       new Thread(new Runnable() {
           @Override
           public void run() {
               // Polls with no timeout: if initAdSdks never runs, this thread never ends. Once
               // started is set, ensureInit waits for any running loadSdkConfig before app start
               // and activation are logged.
               while(!isStarted()){
                   Logger.debug("sdkstatis", "--watting for startStatisSdk...");
                   try { //每间隔5s检测一次
                       Thread.sleep(5*1000);
                   } catch (Exception e) {}
               }
               StatisSdk.ensureInit();
               GdtStats.logStartApp();
               KuaishouStats.logAppActive();
           }
       }).start();
   }

   public static void skipReport(boolean isSuccess, int money) {
   }

   public static void onLogin(boolean isLoginSuccess) {
       // The user id reaches ToutiaoTracker at once on the caller's thread, before the trackers
       // are known to be started.
       StatisSdk.setUserId(UserManager.getToutiaoUid());
       //统计sdk未启动完成时一直等待
       new Thread(new Runnable() {
           @Override
           public void run() {
               while(!isStarted()){
                   Logger.debug("sdkstatis", "--watting for startStatisSdk...");
                   try { //每间隔5s检测一次
                       Thread.sleep(5*1000);
                   } catch (Exception e) {}
               }
               StatisSdk.ensureInit();
    
               // A failed login only waits and then returns without sending anything.
               if (isLoginSuccess){
                   // ToutiaoTracker receives the success flag itself, while the other calls here
                   // take no arguments.
                   ToutiaoTracker.onEventLogin(isLoginSuccess);
                   BaiduStats.logLogin();
                   StatisSdk.reportEvent("event_login");
               }
           }
       }).start();
   }

   public static void onPurchase(final int payType, final boolean isSuccess, final int currencyAmount) {
       //统计sdk未启动完成时一直等待
       new Thread(new Runnable() {
           @Override
           public void run() {
               while(!isStarted()){
                   Logger.debug("sdkstatis", "--watting for startStatisSdk...");
                   try { //每间隔5s检测一次
                       Thread.sleep(5*1000);
                   } catch (Exception e) {}
               }
               StatisSdk.ensureInit();
    
               // Only successful purchases are sent, and payType and currencyAmount go unchanged to
               // each SDK.
               if (isSuccess){
                   ToutiaoTracker.onEventPurchase(payType, isSuccess, currencyAmount);
                   GdtStats.logPurchase(payType, currencyAmount);
                   BaiduStats.logPurchase(payType, currencyAmount);
                   KuaishouStats.logPurchase(payType, currencyAmount);
                   // reportEvent builds the backend report 2.5 s later, so payment fields set
                   // through setRealMoney, setPayType, setFromSdk and setVirtualPay must be in
                   // place before then.
                   StatisSdk.reportEvent("event_purchase");
               }
           }
       }).start();
   }

   public static void onRegister(final boolean isRegisterSuccess) {
       StatisSdk.setUserId(UserManager.getToutiaoUid());
       //统计sdk未启动完成时一直等待
       new Thread(new Runnable() {
           @Override
           public void run() {
               while(!isStarted()){
                   Logger.debug("sdkstatis", "--watting for startStatisSdk...");
                   try { //每间隔5s检测一次
                       Thread.sleep(5*1000);
                   } catch (Exception e) {}
               }
           
               StatisSdk.ensureInit();
    
               // A failed registration sends nothing after the wait.
               if (isRegisterSuccess){
                   ToutiaoTracker.onEventRegister(isRegisterSuccess);
                   GdtStats.logRegister();
                   BaiduStats.logRegister();
                   KuaishouStats.logRegister();
                   StatisSdk.reportEvent("event_register");
                   // Registration is also sent through GeneralTracker, besides the delayed
                   // event_register report.
                   GeneralTracker.reportRegister(true, null);
               }
           }
       }).start();
   }

   public static void onActivate(final int roleLevel) {

       //统计sdk未启动完成时一直等待
       new Thread(new Runnable() {
           @Override
           public void run() {
            while(!isStarted()){
                Logger.debug("sdkstatis", "--watting for startStatisSdk...");
                try { //每间隔5s检测一次
                    Thread.sleep(5*1000);
                } catch (Exception e) {}
            }
            StatisSdk.ensureInit();
            // There is no success check here. roleLevel goes to the level-up calls of three
            // trackers; GdtStats gets nothing and no backend report is made.
            ToutiaoTracker.onEventUpdateLevel(roleLevel);
            BaiduStats.logUpgrade(roleLevel);
            KuaishouStats.logUpgrade(roleLevel);
           }
       }).start();
   }
  
   /**
    * Changes only the channel used for the config lookup. sCurrentChannelId follows it at the next
    * loadSdkConfig.
    */
   public static void setStatisChannelId(String channelId){
       sStatisChannelId = channelId;
   }
  
   public static void attribute(Context context) {
       // recordGdtClick runs first, so when both find an id, SdkState keeps the one from
       // recordBaiduClick.
       StatisSdk.recordGdtClick(context);
       StatisSdk.recordBaiduClick(context);
   }
  
   // 获取头条oaid,用来区分玩家
   public static String getToutiaoOaid() {
       return ToutiaoTracker.fetchToutiaoOaid();
   }

   // 当前配置的买量包信息，密钥只显示首尾各8位
   public static String getBuyPackageInfo() {
       // Appends one section per initialized tracker, and each heading follows the previous
       // section's text directly. Long values are shortened: a 20-character appSecretKey shows its
       // first 8 and last 8 characters around an ellipsis, while 16 characters or fewer are shown
       // whole. The same rule covers appKey and the KuaishouStats appName.
       StringBuilder builder = new StringBuilder();
       if (ToutiaoTracker.isInitialized()) {
           builder.append("头条买量包");
           try {
               // A JSON parse failure drops the rest of this section only; the heading already
               // appended stays.
               JSONObject jsonObject = new JSONObject(ToutiaoTracker.getHeaderInfo());
               builder.append("\nappId：" + jsonObject.optString("appId"));
               builder.append("\nappName：" + jsonObject.optString("appName"));
               builder.append("\nchannelId：" + jsonObject.optString("channelId"));
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       if (GdtStats.isEnabled()) {
           builder.append("广点通买量包");
           try {
               JSONObject jsonObject = new JSONObject(GdtStats.getConfigJson());
               builder.append("\nuserActionSetID：\n");
               builder.append(jsonObject.optString("userActionSetID"));
               builder.append("\nappSecretKey：\n");
               String appSecretKey = jsonObject.optString("appSecretKey", "");
               builder.append(appSecretKey.length() > 16 ? appSecretKey.substring(0, 8) + "……" + appSecretKey.substring(appSecretKey.length() - 8) : appSecretKey);
               builder.append("\nchannelId：\n");
               builder.append(jsonObject.optString("channelId"));
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       if (BaiduStats.isEnabled()) {
           builder.append("百度买量包");
           try {
               JSONObject jsonObject = new JSONObject(BaiduStats.getConfigJson());
               builder.append("\nappId：\n");
               builder.append(jsonObject.optString("appId"));
               builder.append("\nappKey：\n");
               String appKey = jsonObject.optString("appKey", "");
               builder.append(appKey.length() > 16 ? appKey.substring(0, 8) + "……" + appKey.substring(appKey.length() - 8) : appKey);
               builder.append("\nchannelId：\n");
               builder.append(jsonObject.optString("channelId"));
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       if (KuaishouStats.isEnabled()) {
           builder.append("快手买量包");
           try {
               JSONObject jsonObject = new JSONObject(KuaishouStats.getConfigJson());
               builder.append("\nappId：\n");
               builder.append(jsonObject.optString("appId"));
               builder.append("\nappName：\n");
               String appName = jsonObject.optString("appName", "");
               builder.append(appName.length() > 16 ? appName.substring(0, 8) + "……" + appName.substring(appName.length() - 8) : appName);
               builder.append("\nchannelId：\n");
               builder.append(jsonObject.optString("channelId"));
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       // An empty builder means no tracker section was written.
       if (builder.length() > 0) {
           return builder.toString();
       }
       return "未配置";
   }

   // 各统计sdk是否可用
   public static String getSdkStatusInfo() {
       // Always yields four lines, one per tracker, each marked √ or x by the is*Enabled checks
       // below.
       StringBuilder builder = new StringBuilder();
       if (isToutiaoEnabled()) {
           builder.append("头条sdk √\n");
       } else {
           builder.append("头条sdk x\n");
       }
       if (isGdtEnabled()) {
           builder.append("广点通sdk √\n");
       } else {
           builder.append("广点通sdk x\n");
       }
       if (isBaiduEnabled()) {
           builder.append("百度sdk √\n");
       } else {
           builder.append("百度sdk x\n");
       }
       if (isKuaishouEnabled()) {
           builder.append("快手sdk √");
       } else {
           builder.append("快手sdk x");
       }
       return builder.toString();
   }
  
   //------------------------------------------
  
  
   //-------------------------------------
   // 内部提供的方法
   //--------------------------------------
  
   public static synchronized void lockForInit(){
   }
  
   public static void initAdSdks() {
       // Later calls return at once, so a config loaded afterwards for another channel never
       // reaches the trackers.
       if (started) { //已经初始化了就返回
           return;
       }
      
       String configStr = StatisSdk.configStr;
       // An empty config skips parsing but still sets started below, so waiting event threads move
       // on with no tracker initialized.
       if (!TextUtils.isEmpty(configStr)){
           try {
               JSONObject jsonObject = new JSONObject(configStr);
               String adType = jsonObject.optString("adtype");
               // params is itself a JSON string, parsed again in the branch that matches adtype.
               // Only one tracker is set up per config.
               String params = jsonObject.optString("params");
               //头条-----------------------------
               if ("toutiao".equals(adType)){
                   JSONObject jsonParams = new JSONObject(params);
                   String appId = jsonParams.optString("appId");
                   String appName = jsonParams.optString("appName");
                   String oaidCallback = jsonParams.optString("ttoaid_callback");
                   // The oaid callback is stored even when appId or appName is missing and init is
                   // skipped.
                   ToutiaoTracker.setOaidCallback(oaidCallback);
                   if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)){
                       ToutiaoTracker.init(appContext, appId, sCurrentChannelId, appName);
                   }
               }
               //广点通--------------------------
               else if ("gdt".equals(adType)){
                   JSONObject jsonParams = new JSONObject(params);
                   String userActionSetId = jsonParams.optString("userActionSetID");
                   String appSecretKey = jsonParams.optString("appSecretKey");
                   if (!TextUtils.isEmpty(userActionSetId) && !TextUtils.isEmpty(appSecretKey)){
                       GdtStats.init(appContext, userActionSetId, appSecretKey, sCurrentChannelId);
                   }
               }
               //百度-------------------------------
               else if ("baidu".equals(adType)){
                   JSONObject jsonParams = new JSONObject(params);
                   String baiduAppId = jsonParams.optString("appId");
                   String baiduAppKey = jsonParams.optString("appKey");
                   if (!TextUtils.isEmpty(baiduAppId) && !TextUtils.isEmpty(baiduAppKey)){
                       try {
                           // The appId must be numeric: "12345" becomes 12345L, while a value with
                           // non-digits throws, is logged, and leaves BaiduStats uninitialized.
                           long numericAppId = Long.parseLong(baiduAppId);
                           BaiduStats.init(appContext, numericAppId, baiduAppKey, sCurrentChannelId);
                       }catch (Exception e){
                           Logger.debug("sdkstatis", "-----解析报错，e="+e.getMessage());
                       }
                   }
               }
               //快手-------------------------------
               else if ("kuaishou".equals(adType)){
                   JSONObject jsonParams = new JSONObject(params);
                   String kuaishouAppId = jsonParams.optString("appId");
                   String kuaishouAppName = jsonParams.optString("appName");
                   if (!TextUtils.isEmpty(kuaishouAppId) && !TextUtils.isEmpty(kuaishouAppName)){
                       KuaishouStats.init(appContext, kuaishouAppId, kuaishouAppName, sCurrentChannelId);
                   }
               }
           } catch (Exception e) {
               // A malformed config ends up here, and started is still set afterwards.
               e.printStackTrace();
           }
       }
       //sdk初始化完成
       started = true;
       Logger.debug("sdkstatis", "--startStatisSdk success.");
   }
  
   public static void resetState(){
       // Clears the payment fields so they do not carry over into the next delayed report.
       setFromSdk(false);
       setRealMoney(0);
       setPayType(0);
       setVirtualPay(false);
   }
  
   /**
    * 延迟上报行为数据
    * @param event
    */
   public static void reportEventAfter(final String event, final long millis){
       new Thread(new Runnable() {
           @Override
           public void run() {
               try {
                   // Sleeps on its own thread, so the caller returns at once. An interrupt or any
                   // later exception is swallowed and also skips resetState.
                   Thread.sleep(millis);
                   OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
                   if (otherConfigInfo != null){
                       // Only reportMode 1 builds a report. Any other mode, or a null config, just
                       // clears the payment fields at the end.
                       int reportMode = otherConfigInfo.getReportMode();
                       if (reportMode == 1) {//是从sdk上报
                           // hasBuyPackage is true only when at least one tracker was initialized;
                           // without one, no report is sent.
                           if (!StatisSdk.hasBuyPackage()){
                               //没有买量包，不上报
                               StatisSdk.resetState();
                               return;
                           }
                          
                           JSONObject jsonObject = new JSONObject();
                           jsonObject.put("event", event);
                           jsonObject.put("sdkAppId", SdkState.getConfigAppId());
                           // Each user field falls back to an empty string when UserManager has no
                           // current user.
                           jsonObject.put("userId", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getUserId());
                           jsonObject.put("uidToutiao", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getUidToutiao());
                           jsonObject.put("userName", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getUserName());
                           jsonObject.put("nickName", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getNickName());
                           jsonObject.put("isNewUser", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getIsNewUser());
                           jsonObject.put("isAppNewUser", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getIsAppNewUser());
                           // This is the package channel as a string, distinct from
                           // reportChannelId, which carries sCurrentChannelId.
                           jsonObject.put("channelId", String.valueOf(PackageUtils.getChannelId()));
                           jsonObject.put("toutiaoChannelId", PackageUtils.getToutiaoChannelId());//上报的头条渠道号
                           jsonObject.put("userChannelId", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getUserChannelId());//上报的用户渠道号
                           jsonObject.put("adChannelId", UserManager.getCurrentUser() == null ? "" : UserManager.getCurrentUser().getAdChannelId());//上报的广告渠道号
                           jsonObject.put("reportChannelId", StatisSdk.getChannelId());//上报渠道号
                           jsonObject.put("sdkVer", 3295);//sdk版本号
                           jsonObject.put("appVer", PackageUtils.getAppVersion());//应用版本
                           jsonObject.put("model", PackageUtils.getModel());//设备型号
                           jsonObject.put("osVer", PackageUtils.getOsVersion());//安卓版本
                           jsonObject.put("brand", PackageUtils.getBrand());//厂商
                           jsonObject.put("cpuAbis", PackageUtils.getCpuAbis());//手机指令集
                           jsonObject.put("brandDiy", "demobrand");
                           jsonObject.put("ttSdkInfo", ToutiaoTracker.getHeaderInfo());
                           jsonObject.put("gdtSdkInfo", GdtStats.getConfigJson());//广点通
                           jsonObject.put("baiduSdkInfo", BaiduStats.getConfigJson());//百度
                           jsonObject.put("kuaishouSdkInfo", KuaishouStats.getConfigJson());//快手
                           jsonObject.put("pushAdData", otherConfigInfo.getPushAdData());
                           jsonObject.put("sdkHadUsedAppAuthSuccess", StatsReporter.authorized ? 1 : 0);
                           jsonObject.put("isNeedReportByApp", StatsReporter.isAppReportEnabled() ? 1 : 0);
                           // These static payment fields are shared by every pending report, so
                           // whichever report finishes first clears them through resetState.
                           jsonObject.put("isFromSdk", StatisSdk.isFromSdk() ? 1 : 0);
                           jsonObject.put("realMoneyFromSdk", StatisSdk.getRealMoney());
                           jsonObject.put("payTypeFromSdk", StatisSdk.getPayType());
                           jsonObject.put("isVirtualPay", StatisSdk.isVirtualPay());//是否是虚拟币充值
                           jsonObject.put("isruninemulator", SdkState.isEmulator() ? 1 : 0);
                           jsonObject.put("isboxinstall", SdkUtil.isBoxAppInstalled() ? 1 : 0);
                           jsonObject.put("paytype", PayNavigator.getPayType());
                           jsonObject.put("paytarget", PayNavigator.getPayTarget());
                           jsonObject.put("orderMoney", PayNavigator.getOrderMoney());
                           jsonObject.put("adMoney", PayNavigator.getAdMoney());
                          
                           String appPackageName = otherConfigInfo.getAppPackageName();
                           jsonObject.put("appPackageName", appPackageName==null ? "" : appPackageName);
                           String appPackageNameUser = otherConfigInfo.getAppPackageNameUser();
                           jsonObject.put("appPackageNameUser", appPackageNameUser==null ? "" : appPackageNameUser);
                          
                           jsonObject.put("oaidByMsa", OaidHelper.getInstance().getOaidByMsa());
                           jsonObject.put("oaidByThird", OaidHelper.getInstance().getOaidByThird());
                           jsonObject.put("oaidByToutiao", StatisSdk.getToutiaoOaid());
                           jsonObject.put("features", SdkState.getDeviceFeatures());
                          
                           final String reportBody  = jsonObject.toString();
                           // The whole JSON is sent as the data of one fire-and-forget report with
                           // an empty id, so a failed send is not retried.
                           StatisReporter.reportAsync(Analytics.STATS_TYPE, "", reportBody);
                           Logger.debug("sdkstatis", "--**统计数据明细**=" + reportBody);
                       }
                   }
                   StatisSdk.resetState();
               }catch (Exception e){}
           }
       }).start();
   }
  
   public static void loadConfigAsync(){
       // Returns at once if a tracker is already initialized. Otherwise a thread polls
       // configLoaded every 5 s with no timeout and then calls startAdSdks, which does nothing if
       // started is already set.
       if (StatisSdk.hasBuyPackage()){
           return;
       }
  
       new Thread(new Runnable() {
           @Override
           public void run() {
               //如果没有获取渠道配置，就一直等待
               while(!isConfigLoaded()){
                   Logger.debug("sdkstatis", "--watting for loadSdkConfig...");
                   try { //每间隔5s检测一次
                       Thread.sleep(5*1000);
                   } catch (Exception e) {}
               }
               startAdSdks();
           }
       }).start();
   }
  
   // -------------------------------------------------
  
  
  
   public static boolean isStarted() {
       return started;
   }
  
   /**
    * lockForInit has an empty body, but it is static synchronized, so calling it waits for the
    * class lock that loadSdkConfig also holds. Callers therefore wait out any config load,
    * including its network retries, and then continue at once.
    */
   public static void ensureInit(){
       lockForInit();
   }
  
   public static boolean isConfigLoaded() {
       return configLoaded;
   }
  
   public static void startAdSdks() {
       initAdSdks();
   }
  
  
   public static void setPayType(int payType) {
       StatisSdk.payType = payType;
   }
  
   public static void setFromSdk(boolean fromSdk) {
       StatisSdk.fromSdk = fromSdk;
   }
  
   public static void setRealMoney(int realMoney) {
       StatisSdk.realMoney = realMoney;
   }
  
   public static boolean isFromSdk(){
       return fromSdk;
   }
  
   public static int getRealMoney(){
       return realMoney;
   }
  
   /**
    * Only ToutiaoTracker receives the id; onLogin and onRegister pass UserManager.getToutiaoUid().
    */
   public static void setUserId(String userId) {
       ToutiaoTracker.setUserUniqueId(userId);
   }
  
   /**
    * Fixed to true, so getSdkStatusInfo always marks this tracker √.
    */
   public static boolean isToutiaoEnabled(){
       return true;
   }

   public static boolean hasBuyPackage() {
       // Used by reportEventAfter to skip the report and by loadConfigAsync to skip the wait.
       return ToutiaoTracker.isInitialized() ||
               GdtStats.isEnabled() ||
               BaiduStats.isEnabled() ||
               KuaishouStats.isEnabled();
   }
  
   public static void setVirtualPay(boolean virtualPay) {
       StatisSdk.virtualPay = virtualPay;
   }

   public static boolean isVirtualPay() {
       return virtualPay;
   }
  
   public static boolean canPay(int type, int money) {
       // A money of 0 or less is rejected; otherwise the current PayNavigator pay target decides.
       // For example, money 600 with target 11 gives false, and with target 3 gives true.
       if (money <= 0) {
           return false;
       } else {
           // 以下支付方式不计入渠道
           int payTarget = PayNavigator.getPayTarget();
        return payTarget != 4 && payTarget != 5 && payTarget != 11 && payTarget != 14;
       }
   }
  
   public static boolean isGdtEnabled(){
       return true;
   }
  
   public static boolean isBaiduEnabled(){
       return true;
   }
  
   public static boolean isKuaishouEnabled() {
       return true;
   }
  
   public static void reportEvent(final String event){
       StatisSdk.reportEventAfter(event, 2500);//延迟2.5s上报
   }
  
  
   public static void recordGdtClick(Context context) {
       try {
           String clickId = GDTAction.getClickID(context);
           // A missing or empty click id leaves SdkState unchanged, and exceptions from the lookup
           // are printed and ignored.
           if (!TextUtils.isEmpty(clickId)){
               SdkState.setAdClickId(clickId);
               Logger.debug("sdkstatis", "广点通 归因,设置="+clickId);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }
  
   public static void recordBaiduClick(Context context) {
       try {
           String attr = BaiduClickTracker.getAttributionId(context);
           if (!TextUtils.isEmpty(attr)){
               SdkState.setAdClickId(attr);
               Logger.debug("sdkstatis", "百度 归因,设置="+attr);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }
  
   public static String getChannelId() {
       return sCurrentChannelId;
   }
  
   public static int getPayType() {
       return payType;
   }

    //初始化渠道信息
   public static void initChannel(Context context) {
       // The application context is kept rather than the caller's, because it is stored statically
       // and used long after this call.
       StatisSdk.appContext = context.getApplicationContext();
       String channelId;
       // App builds use UserManager's channel id. Otherwise the logged-in user's channel is used,
       // and only when there is no user does the package channel apply, converted to a string.
       if (SdkUtil.isFromApp()){
           channelId = UserManager.getChannelId();
       }else{
           UserInfo userInfo = UserManager.getCurrentUser();
           if (userInfo != null){
               channelId = userInfo.getUserChannelId();
           }else{
               channelId = String.valueOf(PackageUtils.getChannelId());
           }
       }
       // Both ids start equal, and setStatisChannelId can later change only the lookup id.
       sCurrentChannelId = channelId;
       sStatisChannelId = channelId;
       Logger.debug("sdkstatis", "--✔初始化渠道号("+(SdkUtil.isFromApp() ? "APP" : "游戏")+"). sCurrentChannelId="+sCurrentChannelId+", sStatisChannelId="+sStatisChannelId);
   }

    //内部读取渠道参数（缓存、assets文件或联网），使得之后的各种sdk开始工作
   public static synchronized void loadSdkConfig(boolean needLoadAdSdks) {
       // An empty channel id skips the lookup and keeps the previous configStr, yet configLoaded
       // is still set below.
       if (!TextUtils.isEmpty(sStatisChannelId)) {
           if (configCache.containsKey(sStatisChannelId)){
               configStr = configCache.get(sStatisChannelId);
               Logger.debug("sdkstatis", "--✔渠道号" + sStatisChannelId + "获取sdk参数(缓存). configStr="+configStr);
           }else{ //缓存获取不到就读assets文件
               configStr = readAssetConfig();
               //assets获取不到就读联网
               if (TextUtils.isEmpty(configStr)){
                   // The lookup order is cache, then asset file, then network. The network step
                   // can block for minutes while the class lock is held.
                   configStr = fetchRemoteConfig();
                   Logger.debug("sdkstatis", "--✔渠道号" + sStatisChannelId + "获取sdk参数(联网), configStr="+configStr);
               }else{
                   Logger.debug("sdkstatis", "--✔渠道号" + sStatisChannelId + "获取sdk参数(assets), configStr="+configStr);
               }
            
               // Only a non-empty result is cached, so an empty one is looked up again next time.
               if (!TextUtils.isEmpty(configStr)){
                   configCache.put(sStatisChannelId, configStr); //设置缓存
               }
           }
       }else{
           Logger.debug("sdkstatis", "--✔渠道号为null，无法获取sdk参数");
       }
       // After every load the reported channel follows the lookup channel, even when nothing was
       // found.
       sCurrentChannelId = sStatisChannelId;
       configLoaded = true;
       Logger.debug("sdkstatis", "--loadSdkConfig success.");
    
       //加载渠道参数的时候，同时初始化sdk
       if (needLoadAdSdks){
           // Reads the configStr just assigned, so it must come after the lookup. If started is
           // already set, it returns without using the new config.
           initAdSdks();
       }
   }
  
   //读取assets文件btgo_statis_sdk.cfg
   public static String readAssetConfig(){
      // The file counts only if its text contains both adtype and params. Empty or other content
      // yields an empty string, so loadSdkConfig goes on to the network.
      String config = AssetReader.read(appContext, "btgo_statis_sdk.cfg");
      if (!TextUtils.isEmpty(config)){
          if (config.contains("adtype") && config.contains("params")){
              return config;
          }
      }
      return "";
   }
  
   public static String fetchRemoteConfig() {
       int isFirstLoadSdkConfig = SdkSettings.getAppInstance().getFirstLoadSdkConfig();
       Logger.debug("sdkstatis", "--✔isFirstLoadSdkConfig=" + isFirstLoadSdkConfig);
       //通过接口联网获取渠道的sdk参数
    
       int retry = 0;
       // The first-load flag is sent with every request and is set to 0 after the loop, whether or
       // not a request succeeded.
       ChannelConfigRequest ro = new ChannelConfigRequest().queryChannelConfig(sStatisChannelId, isFirstLoadSdkConfig);
       // Up to 100 retries 3 s apart: at worst 101 requests and about 300 s of sleeping, all while
       // loadSdkConfig holds the class lock.
       while (!ro.isSuccess() && retry < 100){
           retry ++; //网络慢，最多重试100次
           try {
               Thread.sleep(3*1000);
           } catch (Exception e) {
               e.printStackTrace();
           }
           ro = new ChannelConfigRequest().queryChannelConfig(sStatisChannelId, isFirstLoadSdkConfig);
       }
       SdkSettings.getAppInstance().setFirstLoadSdkConfig(0);
    
       // This value is what loadSdkConfig stores as configStr and caches when it is non-empty.
       return ro.getChannelId();
   }
}
