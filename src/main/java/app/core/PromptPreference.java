/*
 * Persists the flags, counters and timestamps that decide whether prompts and dialogs may appear
 * again, on top of the key-value store in PreferenceStore. Access goes through one lazily created
 * instance bound to the application context. Most methods are setter and getter pairs over a fixed
 * key. Several keys are made per user by appending UserManager's user id suffix, sometimes
 * followed by a passed user id. Day-based limits store the local midnight from getTodayStart in
 * seconds and compare it with the current one, while canShowWelfareDialog works in milliseconds.
 * Search histories are stored as JSON through Gson.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import log.Logger;
import app.page.PreferenceStore;
import app.helper.VideoHelper;
import app.user.UserManager;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

// 与弹窗相关的Prompt(提示)
public class PromptPreference extends PreferenceStore {
    public static PromptPreference instance;

    /**
     * Synchronized, so that concurrent first calls create only one instance, backed by the store
     * named btgo_preference. Later calls return that same object.
     */
    public static synchronized PromptPreference getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new PromptPreference(context, "btgo_preference");
        }
        return instance;
    }

    public PromptPreference(Context context, String name) {
        super(context, name);
    }
    
    public void setQgActionType(int type) {
        putInt("QG_ACTION_ACTION_TYPE", type);
    }

    public int getQgActionType() {
        return getInt("QG_ACTION_ACTION_TYPE", 0);
    }

    public void setFirstInstallDate(long time) {
        putLong("FIRST_INSTALL_DATE", time);
    }

    public long getFirstInstallDate() {
        return getLong("FIRST_INSTALL_DATE", 0);
    }

    public void setVideoPlayType(int type) {
        putInt("SETTING_VIDEO_PLAY_TYPE", type);
    }

    public int getVideoPlayType() {
        // Defaults to VideoHelper.PLAY_WIFI when no type has been saved.
        return getInt("SETTING_VIDEO_PLAY_TYPE", VideoHelper.PLAY_WIFI);
    }

    public void setVideoPlayMobileNetReminder(long time) {
        putLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", time);
    }

    public long getVideoPlayMobileNetReminder() {
        return getLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", 0);
    }

    public void setExitAppDialogTime(long time) {
        putLong("SHOW_EXIT_APP_DIALOG_TIME", time);
    }

    public long getExitAppDialogTime() {
        return getLong("SHOW_EXIT_APP_DIALOG_TIME", 0);
    }

    public void setPromotionHdTimes(int times) {
        putInt("SHOW_PROMOTION_HD_DIALOG_TIMES", times);
    }

    public int getPromotionHdTimes() {
        return getInt("SHOW_PROMOTION_HD_DIALOG_TIMES", 0);
    }

    public void setFestivalDialogTime(long time) {
        putLong("SHOW_FESTIVAL_DIALOG_TIME", time);
    }

    public long getFestivalDialogTime() {
        return getLong("SHOW_FESTIVAL_DIALOG_TIME", 0);
    }

    public void setWelfareDialogTime(long time) {
        putLong("SHOW_WELFARE_DIALOG_TIME", time);
    }

    public long getWelfareDialogTime() {
        return getLong("SHOW_WELFARE_DIALOG_TIME", 0);
    }

    // 距上次显示福利弹窗已满一天
    public boolean canShowWelfareDialog() {
        // Works in milliseconds, unlike the second-based day keys below. A never-set time of 0
        // makes this true. For example, a stored 1000 ms and a current 86401000 ms differ by
        // exactly 86400000, so it returns true.
        return System.currentTimeMillis() - getWelfareDialogTime() >= 86400000L;
    }

    public void setLastLoginType(int loginType) {
        putInt("LAST_LOGIN_TYPE", loginType);
    }

    public int getLastLoginType() {
        // Returns -1 when no login type has ever been saved.
        return getInt("LAST_LOGIN_TYPE", -1);
    }

    // 某个更新id已提示的次数
    public int getUpdateTipsShowTimes(String updateId) {
        // Each update id has its own counter key, so a new id starts from 0.
        return getInt("UPDATE_TIPS_SHOW_TIMES_" + updateId, 0);
    }

    public void setUpdateTipsShowTimes(String updateId, int times) {
        putInt("UPDATE_TIPS_SHOW_TIMES_" + updateId, times);
    }

    public void setLastLoginUserJson(String loginInfo) {
        putString("LAST_LOGIN_USER_JSON", loginInfo);
    }

    public String getLastLoginUserJson() {
        return getString("LAST_LOGIN_USER_JSON", null);
    }

    /**
     * The user id is appended without a separator. The getter defaults to true, so a user never
     * recorded counts as a first show. The return-back and trial flags below follow the same
     * pattern.
     */
    public void setFleaMarketDialogFirstShow(String userId, boolean first) {
        putBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + userId, first);
    }

    public boolean isFleaMarketDialogFirstShow(String userId) {
        return getBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + userId, true);
    }

    /**
     * Whether the play-without-worry recharge guide was shown for the game (package name).
     */
    public boolean isGameGuideShown(String gamePackage) {
        return getBoolean("IS_SHOW_TELBE_DEX_GAME_GUIDE" + gamePackage, false);
    }

    public void setGameGuideShown(String gamePackage) {
        putBoolean("IS_SHOW_TELBE_DEX_GAME_GUIDE" + gamePackage, true);
    }

    public void setReturnBackDialogFirstShow(String userId, boolean first) {
        putBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + userId, first);
    }

    public boolean isReturnBackDialogFirstShow(String userId) {
        return getBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + userId, true);
    }

    public void setTrialDialogFirstShow(String userId, boolean first) {
        putBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + userId, first);
    }

    public boolean isTrialDialogFirstShow(String userId) {
        return getBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + userId, true);
    }

    public void setVipExpireDialogShown(String userId, boolean shown) {
        putBoolean("IS_HAS_SHOW_VIP_EXPIRE_DIALOG" + userId, shown);
    }

    public void setPassedChannelPackage(boolean passed) {
        putBoolean("IS_PASSED_CHANNEL_PACKAGE", passed);
    }

    public boolean isPassedChannelPackage() {
        return getBoolean("IS_PASSED_CHANNEL_PACKAGE", false);
    }

    public void setMainPagerGuideShown(boolean flag) {
        putBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", flag);
    }

    public boolean isMainPagerGuideShown() {
        return getBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", false);
    }

    public String getRedDotVersion(int modId) {
        // Each module id keeps its own version string, which is "0" when none was saved.
        return getString("RED_DOT_VERSION_CODE" + modId, "0");
    }

    public void setRedDotVersion(int modId, String version) {
        putString("RED_DOT_VERSION_CODE" + modId, version);
    }

    public boolean isInstallGuideClosed() {
        return getBoolean("IS_CLOSE_INSTALL_GUIDE", false);
    }

    public void setInstallGuideClosed(boolean closed) {
        putBoolean("IS_CLOSE_INSTALL_GUIDE", closed);
    }

    public void setNeedReportQgAction(boolean need) {
        putBoolean("IS_NEED_REPORT_QG_ACTION", need);
    }

    public boolean isNeedReportQgAction() {
        return getBoolean("IS_NEED_REPORT_QG_ACTION", false);
    }

    public void setMailiangRestoreStyle(boolean flag) {
        putBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", flag);
    }

    public boolean isMailiangRestoreStyle() {
        return getBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", false);
    }

    public boolean isRealDownloadProgressShown() {
        return getBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", false);
    }

    public void setRealDownloadProgressShown(boolean flag) {
        putBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", flag);
    }

    /**
     * One-way within this class: only false is ever written here, while isFirstLaunch defaults to
     * true.
     */
    public void setNotFirstLaunch() {
        putBoolean("IS_FIRST_LAUNCHER", false);
    }

    public boolean isFirstLaunch() {
        return getBoolean("IS_FIRST_LAUNCHER", true);
    }

    public void setGlobalConfig(String json) {
        putString("GLOBAL_CONFIG", json);
    }

    public String getGlobalConfig() {
        return getString("GLOBAL_CONFIG", null);
    }

    public void setHasOpenedGamePreferenceActivity(boolean flag) {
        putBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", flag);
    }

    public boolean isHasOpenedGamePreferenceActivity() {
        return getBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", false);
    }

    public void setHadUnlockDebugPage(boolean flag) {
        putBoolean("HAD_UNLOCK_DEBUG_PAGE", flag);
    }

    public void setHadLoginedLastTime(boolean isHadLoginedLastTime) {
        putBoolean("HAD_LOGINED_LAST_TIME", isHadLoginedLastTime);
    }

    public void setHasLoginSilently(boolean hasLoginSilently) {
        putBoolean("HAS_LOGIN_SILENTLY", hasLoginSilently);
    }
    public boolean isHadUnlockDebugPage() {
        return getBoolean("HAD_UNLOCK_DEBUG_PAGE", false);
    }

    public boolean isHadLoginedLastTime() {
        return getBoolean("HAD_LOGINED_LAST_TIME", false);
    }

    public boolean isHasLoginSilently() {
        return getBoolean("HAS_LOGIN_SILENTLY", false);
    }

    public void setHasRequestPermissionOnLaunch(boolean hasRequest) {
        putBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", hasRequest);
    }

    /**
     * Appends to a comma-separated list without checking for duplicates. For example, an existing
     * a.png plus b.png stores a.png,b.png, and an empty list stores just the new url.
     */
    public void saveSplashImgUrl(String imgUrl) {
        String imgUrls = getSplashImgUrls();
        if (TextUtils.isEmpty(imgUrls)) {
            putString("SPLASH_IMG_URL_LIST", imgUrl);
        } else {
            putString("SPLASH_IMG_URL_LIST", imgUrls + "," + imgUrl);
        }
    }

    public String getSplashImgUrls() {
        return getString("SPLASH_IMG_URL_LIST", "");
    }

    public void clearSplashImgUrls() {
        // Stores an empty string, which saveSplashImgUrl treats as no list, so the next save
        // starts a fresh list.
        putString("SPLASH_IMG_URL_LIST", "");
    }

    public void hideChannelGiftDialog() {
        // After this call isChannelGiftDialogEnabled returns false; before any call it defaults to
        // true.
        putBoolean("CHANNEL_GIFT_DIALOG_CONFIG", false);
    }

    public boolean isChannelGiftDialogEnabled() {
        return getBoolean("CHANNEL_GIFT_DIALOG_CONFIG", true);
    }

    public void setPromotionHdNoRemind(boolean noRemind) {
        putBoolean("IS_PROMOTION_HD_DIALOG_NO_REMIND", noRemind);
    }

    public void setGameDetailPromotionShown() {
        // Records today's local midnight in seconds. canShowGameDetailPromotion then returns false
        // until the local day changes.
        putLong("SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY", getTodayStart());
    }

    public void setTelbeDexShown(String userId, boolean shown) {
        // The key joins the current user suffix and the passed user id with underscores.
        // isTelbeDexShown must build the same key to read the flag back.
        putBoolean("IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_" + UserManager.getUserIdSuffix() + "_" + userId, shown);
    }

    public void setTelbeDexPromotionToday(boolean hideToday) {
        // Passing false stores 0, which canShowTelbeDexPromotion treats as not shown today.
        long todayStart = hideToday ? getTodayStart() : 0L;
        putLong("SHOW_PLAY_WITHOUT_WORRY_PROMOTION_HD_DIALOG_TODAY", todayStart);
    }

    public void setPromotionHdToday() {
        putLong("SHOW_PROMOTION_HD_DIALOG_TODAY", getTodayStart());
    }

    public void setBossBillShown(String userId) {
        putBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserManager.getUserIdSuffix() + "_" + userId, true);
    }

    public void hideWelfareTips() {
        // Writing false hides the tips for the current user, until shouldShowWelfareTips resets
        // the flag for an invalid url.
        putBoolean("MAIN_TAB_WELFARE_TIPS_" + UserManager.getUserIdSuffix(), false);
    }

    /**
     * Marks the dialog as shown today for the current user. canShowVipServicesDialog allows it
     * again from the next local day.
     */
    public void setVipServicesDialogOnRebate() {
        long todayStart = getTodayStart();
        putLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserManager.getUserIdSuffix(), todayStart);
    }

    public void hideVipRedPoint() {
        putBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserManager.getUserIdSuffix(), false);
    }

    public void setAutoLogin(boolean autoLogin) {
        putBoolean("IS_AUTO_LOGIN", autoLogin);
    }

    public void setChuanQiSearchHistory(List<String> history) {
        // Serialized to JSON with a new Gson each call. getChuanQiSearchHistory parses it back.
        Gson gson = new Gson();
        putString("CHUAN_QI_GAME_SEARCH_HISTORY", gson.toJson(history));
    }

    public void setWelfareCenterGiftVipId(String vipId) {
        putString("MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID", vipId);
    }

    public void setGameSearchHistory(List<String> history) {
        Gson gson = new Gson();
        putString("GAME_SEARCH_HISTORY", gson.toJson(history));
    }

    /**
     * Enabling stores an expiry in seconds three days after today's local midnight, not three days
     * after now. Disabling stores 0, so canShowGameRecommend returns true.
     */
    public void setGameRecommendNoReminder(boolean noReminder) {
        String userId = UserManager.getUserIdSuffix();
        String key = "GAME_RECOMMEND_NO_REMINDER_" + userId;
        if (noReminder) {
            long threeDaysLater = getThreeDaysLater();
            putLong(key, threeDaysLater);
        } else {
            putLong(key, 0L);
        }
    }

    public final long getThreeDaysLater() {
        long timeNowSeconds = System.currentTimeMillis() / 1000L;
        long offsetSeconds = TimeZone.getDefault().getRawOffset() / 1000L;
        // Adds 259200 seconds, which is three days, to local midnight computed as in
        // getTodayStart. For example, a midnight of 921600 gives 1180800.
        long todayMidnight = timeNowSeconds - (timeNowSeconds + offsetSeconds) % 86400L;
        return todayMidnight + 259200L;
    }

    /**
     * Returns local midnight as Unix seconds. The local seconds modulo 86400 give how far into the
     * local day it is. For example, with a UTC+8 offset of 28800 and now at 1000000, 1028800 %
     * 86400 is 78400, so midnight is 921600. getRawOffset leaves out any daylight-saving shift.
     */
    public final long getTodayStart() {
        long timeNowSeconds = System.currentTimeMillis() / 1000L;
        long offsetSeconds = TimeZone.getDefault().getRawOffset() / 1000L;
        return timeNowSeconds - (timeNowSeconds + offsetSeconds) % 86400L;
    }

    public void setHasTodayRequestPermission(boolean requested) {
        // Passing false stores 0, which canRequestPermissionToday reads as never requested.
        if (requested) {
            long todayStart = getTodayStart();
            putLong("HAS_TODAY_REQUEST_PERMISSION", todayStart);
        } else {
            putLong("HAS_TODAY_REQUEST_PERMISSION", 0L);
        }
    }

    /**
     * Keeps a single slot, so saving a count for a new message id replaces the previous id and its
     * count.
     */
    public void setMsgShowTime(String msgId, int msgShowTimes) {
        putString("MSG_SHOW_TIME_ID", msgId);
        putInt("MSG_SHOW_TIME", msgShowTimes);
    }

    public int getMsgShowTimes(String msgId) {
        String cachedId = getString("MSG_SHOW_TIME_ID", "");
        // A count stored for another id is not returned. After setMsgShowTime("a", 2), asking for
        // "b" gives 0 and asking for "a" gives 2.
        if (TextUtils.equals(cachedId, msgId)) {
            return getInt("MSG_SHOW_TIME", 0);
        } else {
            return 0;
        }
    }

    public boolean canRequestPermissionToday() {
        long todayStart = getLong("HAS_TODAY_REQUEST_PERMISSION", 0L);
        // 0 means never requested. Otherwise the request is allowed only when the stored day is
        // before today's midnight.
        if (todayStart <= 0L) return true;
        return todayStart < getTodayStart();
    }

    public boolean isTelbeDexShown(String userId) {
        return getBoolean("IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_" + UserManager.getUserIdSuffix() + "_" + userId, false);
    }

    public boolean isAutoLogin() {
        return getBoolean("IS_AUTO_LOGIN", true);
    }

    public boolean shouldShowWelfareTips(String welfareUrl) {
        String key = "MAIN_TAB_WELFARE_TIPS_" + UserManager.getUserIdSuffix();
        // An empty or non-http url resets the flag to true and returns false. The tips therefore
        // return for the next valid url even after hideWelfareTips was called.
        if (TextUtils.isEmpty(welfareUrl) || !welfareUrl.startsWith("http")) {
            putBoolean(key, true);
            return false;
        }
        // Defaults to true, so the tips show until hideWelfareTips writes false.
        boolean shown = getBoolean(key, true);
        if (shown) {
            return true;
        }
        return false;
    }

    public boolean isVipRedPointShown() {
        return getBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserManager.getUserIdSuffix(), true);
    }

    public boolean canShowVipServicesDialog() {
        long showDay = getLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserManager.getUserIdSuffix(), 0L);
        // Same rule as canRequestPermissionToday, over the per-user key written by
        // setVipServicesDialogOnRebate.
        if (showDay <= 0L) return true;
        return showDay < getTodayStart();
    }

    public boolean isBossBillShown(String userId) {
        return getBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserManager.getUserIdSuffix() + "_" + userId, false);
    }

    public boolean canShowTelbeDexPromotion() {
        long preDay = getTelbeDexPromotionDay();
        if (preDay <= 0L) return true;
        long today = getTodayStart();
        // Compares with inequality, so any stored day other than today allows the promotion.
        return preDay != today;
    }

    public boolean canShowGameDetailPromotion() {
        long preDay = getGameDetailPromotionDay();
        if (preDay <= 0L) return true;
        long today = getTodayStart();
        return preDay != today;
    }

    /**
     * Allows up to three showings per local day. The count from getPromotionHdTimes is checked
     * only when the stored day is today. A matching day with a count of 3 returns false, while an
     * earlier stored day returns true whatever the count.
     */
    public boolean canShowPromotionDialog() {
        String TAG = "HomePopDialogHelper";
        long preDay = getPromotionHdDay();
        Logger.debug(TAG, "=====>推广弹窗，canShowPromotionDialog，preDay=" + preDay);
        if (preDay <= 0L) return true;
        long today = getTodayStart();
        Logger.debug(TAG, "=====>推广弹窗，canShowPromotionDialog，today=" + today);
        if (preDay == today) {
            int times = getPromotionHdTimes();
            Logger.debug(TAG, "=====>推广弹窗，canShowPromotionDialog，处于当天，已弹次数times=" + times);
            if (times >= 3) return false;
        }
        return true;
    }

    public boolean canShowGameRecommend() {
        String userId = UserManager.getUserIdSuffix();
        String key = "GAME_RECOMMEND_NO_REMINDER_" + userId;
        long expire = getLong(key, 0L);
        if (expire <= 0L) return true;
        // The expiry is stored in seconds, so the current time is converted before comparing.
        long now = System.currentTimeMillis() / 1000L;
        return expire < now;
    }

    public List<String> getChuanQiSearchHistory() {
        String json = getString("CHUAN_QI_GAME_SEARCH_HISTORY", "");
        // Empty or unparsable JSON yields an empty list. Parse errors are printed to the stack
        // trace rather than thrown.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList(0);
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();

            try {
                return gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList(0);
            }
        }
    }

    public List<String> getGameSearchHistory() {
        String json = getString("GAME_SEARCH_HISTORY", "");
        // Same parsing rules as getChuanQiSearchHistory, over its own key.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList(0);
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();

            try {
                return gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList(0);
            }
        }
    }

    public long getGameDetailPromotionDay() {
        return getLong("SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY", 0L);
    }

    public long getTelbeDexPromotionDay() {
        return getLong("SHOW_PLAY_WITHOUT_WORRY_PROMOTION_HD_DIALOG_TODAY", 0L);
    }

    public long getPromotionHdDay() {
        return getLong("SHOW_PROMOTION_HD_DIALOG_TODAY", 0L);
    }
}
