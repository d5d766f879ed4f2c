/*
 * Keeps the SDK's saved flags, counters, ids and small JSON objects in one named preference store,
 * using the typed get and put calls of PreferenceStore. The synchronized getInstance creates one
 * shared instance on first use, and getAppInstance fetches it with the application context. Many
 * keys end in UserManager's user id suffix so each account keeps its own values. The reminder
 * pairs store Unix times in seconds built by getTodayStartTime or getThreeDayLaterTime. Each
 * setter records a "do not remind" deadline, and the matching check compares it with the current
 * time, treating 0 as no deadline.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import context.AppContext;
import app.net.model.PositionInfo;
import app.page.PreferenceStore;
import app.user.UserManager;
import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class SdkSettings extends PreferenceStore {
    /**
     * Created once by getInstance and then kept for the rest of the process.
     */
    public static SdkSettings selfInstance;

    public SdkSettings(Context context, String name) {
        super(context, name);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public synchronized static SdkSettings getInstance(Context context) {
        if (selfInstance == null) {
            selfInstance = new SdkSettings(context, "btgo_setting");
        }
        return selfInstance;
    }

    /**
     * Uses AppContext's context, so callers need no Context of their own.
     */
    public synchronized static SdkSettings getAppInstance() {
        return getInstance(AppContext.getContext());
    }

    public int getFirstLoadSdkConfig() {
        // Defaults to 1 when nothing has been stored yet.
        return getInt("IS_FIRST_LOAD_SDK_CONFIG", 1);
    }

    public void setFirstLoadSdkConfig(int value) {
        putInt("IS_FIRST_LOAD_SDK_CONFIG", value);
    }

    public int getFirstOpenGame() {
        return getInt("IS_FIRST_OPEN_GAME", -1);
    }

    public void setFirstOpenGame(int value) {
        putInt("IS_FIRST_OPEN_GAME", value);
    }

    /**
     * 退出登录
     */
    public void setUserLogout(boolean value) {
        putBoolean("USER_IS_LOGOUT", value);
    }

    public boolean isUserLogout() {
        return getBoolean("USER_IS_LOGOUT", false);
    }

    /**
     * 设置自动登录
     */
    public final void setUserAutoLogin(boolean value) {
        putBoolean("USER_IS_AUTO_LOGIN", value);
    }

    public final boolean isUserAutoLogin() {
        // Defaults to true, so auto login stays on until it is explicitly turned off.
        return getBoolean("USER_IS_AUTO_LOGIN", true);
    }

    public boolean isHasReportedActivation() {
        return getBoolean("HAS_REPORT_STATIS_ACTIVATION", false);
    }

    public void setHasReportedActivation(boolean has) {
        putBoolean("HAS_REPORT_STATIS_ACTIVATION", has);
    }

    public boolean isHasReportedAgreePrivacy() {
        return getBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", false);
    }

    public void setHasReportedAgreePrivacy(boolean has) {
        putBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", has);
    }

    public boolean isHasConfirmPrivacyPolicy() {
        return getBoolean("HAS_CONFIRM_PRIVACY_POLICY", false);
    }

    public void setHasConfirmPrivacyPolicy(boolean hasConfirm) {
        putBoolean("HAS_CONFIRM_PRIVACY_POLICY", hasConfirm);
    }

    /**
     * 获取应用内分配的渠道id，不存在则返回0
     */
    public long getApkChannelId() {
        return getLong("APK_CHANNEL_ID", 0);
    }

    public void setApkChannelId(long id) {
        putLong("APK_CHANNEL_ID", id);
    }

    public boolean isSdkOpenAccountLoginInPhonePage() {
        return getBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", false);
    }

    public void setSdkOpenAccountLoginInPhonePage(boolean open) {
        putBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", open);
    }

    public int getPmdTopNoticeTimes() {
        return getInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", 0);
    }

    public void setPmdTopNoticeTimes(int number) {
        putInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", number);
    }

    public void setPmdTopNoticeReminderThreeDay(boolean remind) {
        if (remind) {
            // Stores the local midnight three days ahead. Passing false stores 0, which the check
            // below treats as no deadline.
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", getThreeDayLaterTime());
        } else {
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0);
        }
    }

    public boolean isPmdTopNoticeReminderNeeded() {
        long lastTime = getLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0);
        // Zero or a negative value means no deadline is set, so the notice should show.
        if (lastTime <= 0) {
            return true;
        }
        // Both sides are in seconds; the reminder comes back once the current time passes the
        // stored deadline.
        return lastTime < (System.currentTimeMillis() / 1000);
    }

    public void setFloatWindowGiftCopyConfig(PositionInfo info) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        // With no user id suffix nothing is written, so the config is never stored under a key
        // without a user.
        if (TextUtils.isEmpty(userIdSuffix)) {
            return;
        }
        // Stored as a JSON string; getFloatWindowGiftCopyConfig parses it back with Gson.
        putString("SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_" + userIdSuffix, new Gson().toJson(info));
    }

    public PositionInfo getFloatWindowGiftCopyConfig() {
        try {
            String userIdSuffix = UserManager.getUserIdSuffix();
            String configJson = getString("SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_" + userIdSuffix, "");
            if (!TextUtils.isEmpty(configJson)) {
                return new Gson().fromJson(configJson, PositionInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing or unparsable JSON gives a fresh PositionInfo instead of null.
        return new PositionInfo();
    }

    public void setSpeedConfig(SdkAcceleratorConfigInfo speedConfigInfo) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        if (TextUtils.isEmpty(userIdSuffix)) {
            return;
        }
        putString("SDK_SPEED_CONFIG_" + userIdSuffix, new Gson().toJson(speedConfigInfo));
    }

    public SdkAcceleratorConfigInfo getSpeedConfig() {
        try {
            String userIdSuffix = UserManager.getUserIdSuffix();
            String configJson = getString("SDK_SPEED_CONFIG_" + userIdSuffix, "");
            if (!TextUtils.isEmpty(configJson)) {
                return new Gson().fromJson(configJson, SdkAcceleratorConfigInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same fallback as the gift config: a new default object when nothing valid is stored.
        return new SdkAcceleratorConfigInfo();
    }

    public void setGameActivityNoticeNoReminderToday(boolean remind) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        // This key has no empty-suffix check; it is written whatever the suffix is.
        String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + userIdSuffix;
        if (remind) {
            // Stores today's local midnight; the check below treats it as expired once the next
            // local midnight arrives.
            putLong(key, getTodayStartTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean isGameActivityNoticeReminderNeeded() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + userIdSuffix;
        long lastTime = getLong(key, 0);
        if (lastTime <= 0) {
            return true;
        }
        // True once a new local day has begun, because the stored midnight is then below today's
        // midnight.
        return lastTime < getTodayStartTime();
    }

    public void setBuildConnectionVipDialogNoReminder(boolean remind) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + userIdSuffix;
        if (remind) {
            // Three-day deadline, which isBuildConnectionVipReminderNeeded compares with the
            // current time.
            putLong(key, getThreeDayLaterTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean isBuildConnectionVipReminderNeeded() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + userIdSuffix;
        long lastTime = getLong(key, 0);
        if (lastTime <= 0) {
            return true;
        }
        return lastTime < (System.currentTimeMillis() / 1000);
    }

    public void setBuildConnectionVipDialogNoReminderToday(boolean remind) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + userIdSuffix;
        if (remind) {
            // Stores today's local midnight, the day-long counterpart of the three-day flag above,
            // under its own key.
            putLong(key, getTodayStartTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean isBuildConnectionVipTodayReminderNeeded() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + userIdSuffix;
        long lastTime = getLong(key, 0);
        if (lastTime <= 0) {
            return true;
        }
        return lastTime < getTodayStartTime();
    }

    /**
     * Returns today's local midnight plus 72 hours, in seconds. The deadline falls on a day
     * boundary, so it lasts 48 to 72 hours depending on when it is set; set at 18:00, it expires
     * 54 hours later.
     */
    public final long getThreeDayLaterTime() {
        long timestamp = System.currentTimeMillis() / 1000;
        // 当天的开始时间戳
        long milliseconds = TimeZone.getDefault().getRawOffset();
        // Same midnight arithmetic as getTodayStartTime: the raw offset shifts the timestamp to
        // local time before taking the remainder of a day.
        timestamp -= (milliseconds / 1000 + timestamp) % (24 * 60 * 60);
        // 72小时
        return timestamp + 72 * 60 * 60;
    }

    public void setRalnoRioNoReminderThreeDay(boolean remind) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "SUPER_CARD_NO_REMINDER_THREEDAY_" + userIdSuffix;
        if (remind) {
            putLong(key, getThreeDayLaterTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean isRalnoRioReminderNeeded() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "SUPER_CARD_NO_REMINDER_THREEDAY_" + userIdSuffix;
        long lastTime = getLong(key, 0);
        if (lastTime <= 0) {
            return true;
        }
        return lastTime < (System.currentTimeMillis() / 1000);
    }

    public void setBoxNoticeNoReminderThreeDay(boolean remind) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BOX_NOTICE_NO_REMINDER_THREEDAY_" + userIdSuffix;
        if (remind) {
            putLong(key, getThreeDayLaterTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean isBoxNoticeReminderNeeded() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        String key = "BOX_NOTICE_NO_REMINDER_THREEDAY_" + userIdSuffix;
        long lastTime = getLong(key, 0);
        if (lastTime <= 0) {
            return true;
        }
        return lastTime < (System.currentTimeMillis() / 1000);
    }

    public boolean isShowDownloadAppTip() {
        return getBoolean("IS_SHOW_DOWNLOAD_APP_TIP", true);
    }

    public void setShowDownloadAppTip(boolean value) {
        putBoolean("IS_SHOW_DOWNLOAD_APP_TIP", value);
    }

    public boolean isSdkOpenPhoneReg() {
        return getBoolean("SDK_IS_OPEN_PHONE_REG", false);
    }

    public void setSdkOpenPhoneReg(boolean openPhoneReg) {
        putBoolean("SDK_IS_OPEN_PHONE_REG", openPhoneReg);
    }

    public String getRebateListLastPayTime() {
        return getString("REBATE_LIST_LAST_PAY_TIME", "");
    }

    public void setRebateListLastPayTime(String time) {
        putString("REBATE_LIST_LAST_PAY_TIME", time);
    }

    public void setQiyuAppKey(String appKey) {
        putString("QIYU_APP_KEY", appKey);
    }

    public void setTouTiaoOaidCache(String oaid) {
        putString("TOU_TIAO_OAID_CACHE", oaid);
    }

    public String getTouTiaoOaidCache() {
        return getString("TOU_TIAO_OAID_CACHE", "");
    }

    public String getQiyuAppKey() {
        return getString("QIYU_APP_KEY", "");
    }

    public boolean isHasLaunchedBtgoApp() {
        return getBoolean("HAS_LAUNCHERED_BTGO_APP", false);
    }

    public void setHasLaunchedBtgoApp(boolean hasLaunched) {
        putBoolean("HAS_LAUNCHERED_BTGO_APP", hasLaunched);
    }

    public void setFirstInstallDateIfAbsent(long timeStamp) {
        // Only a positive time is stored, and only while no date is recorded, so the first valid
        // call wins; setFirstInstallDate overwrites without any check.
        if (timeStamp > 0 && getFirstInstallDate() <= 0) {
            setFirstInstallDate(timeStamp);
        }
    }

    public void setFirstInstallDate(long timeStamp) {
        putLong("FIRST_INSTALL_DATE", timeStamp);
    }

    public long getFirstInstallDate() {
        return getLong("FIRST_INSTALL_DATE", 0);
    }

    public String getCommentMsgLastId() {
        return getString("COMMENT_MSG_LASTID", "");
    }

    public void setCommentMsgLastId(String lastId) {
        putString("COMMENT_MSG_LASTID", lastId);
    }

    public int getServerHostType() {
        // Defaults to -1 when no host type has been stored.
        return getInt("SERVER_HOST_TYPE", -1);
    }

    public void setServerHostType(int serverHostType) {
        putInt("SERVER_HOST_TYPE", serverHostType);
    }

    public int getPrivacyVersionCode() {
        return getInt("PRIVACY_VERSION_CODE", 0);
    }

    public void setPrivacyVersionCode(int versionCode) {
        putInt("PRIVACY_VERSION_CODE", versionCode);
    }

    public void setSupportSpeed(int value) {
        putInt("IS_SUPPORT_SPEED", value);
    }

    public List<String> getAppTipsList() {
        try {
            String json = getString("APP_TIPS_LIST_JSON", "");
            // The anonymous TypeToken subclass keeps the ArrayList<String> type that erasure would
            // drop, so Gson builds a list of strings.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // Gson returns null for the empty default, and malformed JSON lands in the catch, so
            // callers get null in both cases.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public void setAppTipsListJson(String json) {
        putString("APP_TIPS_LIST_JSON", json);
    }

    public String getRandomTip() {
        try {
            // Reads through the app-wide instance rather than this one; they are the same object
            // when this instance came from getInstance.
            List<String> list = getAppInstance().getAppTipsList();
            if (list == null || list.size() == 0) {
                return "";
            }
            Random random = new Random();
            // nextInt(size) gives an index from 0 to size minus 1, so each tip is equally likely.
            return list.get(random.nextInt(list.size()));
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isAppHasUsedAlipay() {
        return getBoolean("APP_HAS_USED_ALIPAY", false);
    }

    public void setAppHasUsedAlipay(boolean has) {
        putBoolean("APP_HAS_USED_ALIPAY", has);
    }

    public String getKeySdkReceiveBoxBrand() {
        return getString("KEY_SDK_RECEIVE_BOX_BRAND", "");
    }

    public void setKeySdkReceiveBoxBrand(String keySdkReceiveBoxBrand) {
        putString("KEY_SDK_RECEIVE_BOX_BRAND", keySdkReceiveBoxBrand);
    }

    /**
     * Whether this game is logged in on its own (false once the box took over the login).
     */
    public void setLoginFlag(boolean loggedIn) {
        putBoolean("SDK_LOGIN_FLAG", loggedIn);
    }

    /**
     * Whether the login came from the box app's hand-off.
     */
    public void setBoxLoginFlag(boolean fromBox) {
        putBoolean("SDK_BOX_LOGIN_FLAG", fromBox);
    }

    public boolean isHadUnlockDebugPage() {
        return getBoolean("HAD_UNLOCK_DEBUG_PAGE", false);
    }

    public void setHadUnlockDebugPage(boolean has) {
        putBoolean("HAD_UNLOCK_DEBUG_PAGE", has);
    }

    public int getSdkDebugScreenOrientation() {
        return getInt("SDK_DEBUG_SCREEN_ORIENTATION", 0);
    }

    public void setSdkDebugScreenOrientation(int orientation) {
        putInt("SDK_DEBUG_SCREEN_ORIENTATION", orientation);
    }

    public boolean isSdkDebugScreenOrientationSet() {
        // Uses -100 as a default so an unset value can be told apart from a stored 0, which is the
        // default of getSdkDebugScreenOrientation.
        return getInt("SDK_DEBUG_SCREEN_ORIENTATION", -100) != -100;
    }

    public void setSdkForceRegGuideDialogShowed(boolean shown) {
        putBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", shown);
    }

    public boolean isSdkForceRegGuideDialogShowed() {
        return getBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", false);
    }

    public int getRedDotMsg() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        // Counted separately for each user through the suffix in the key.
        return getInt("SDK_RED_DOT_MSG_" + userIdSuffix, 0);
    }

    public void setRedDotMsg(int count) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        putInt("SDK_RED_DOT_MSG_" + userIdSuffix, count);
    }

    public void setRedDotLastTime(int type, long lastTime) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        // Keyed by user and type: type 3 writes to SDK_RED_DOT_LAST_TIME_, then the suffix, then
        // _3.
        putLong("SDK_RED_DOT_LAST_TIME_" + userIdSuffix + "_" + type, lastTime);
    }

    public long getRedDotLastTime(int type) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        return getLong("SDK_RED_DOT_LAST_TIME_" + userIdSuffix + "_" + type, 0);
    }

    public void setRedDotVersion(int type, String version) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        putString("SDK_RED_DOT_VERSION_" + userIdSuffix + "_" + type, version);
    }

    public String getRedDotVersion(int type) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        return getString("SDK_RED_DOT_VERSION_" + userIdSuffix + "_" + type, "");
    }

    public void setQjlLoginSuccess(boolean loginSuccess) {
        putBoolean("IS_QJL_LOGIN_SUCCESS", loginSuccess);
    }

    public boolean isQjlLoginSuccess() {
        return getBoolean("IS_QJL_LOGIN_SUCCESS", false);
    }

    public void setUpdateDownloadManagerRequestId(long requestId) {
        putLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", requestId);
    }

    public long getUpdateDownloadManagerRequestId() {
        return getLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0);
    }

    public void setPromotionFloatViewId(String target, int id) {
        // An empty target writes nothing, and the getter returns 0 for it, so no key without a
        // target is ever created.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        putInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + target, id);
    }

    public int getPromotionFloatViewId(String target) {
        if (TextUtils.isEmpty(target)) {
            return 0;
        }
        return getInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + target, 0);
    }

    public long getPersonalMsgLastTime() {
        return getLong("PERSONAL_MSG_LAST_TIME", 0);
    }

    public void setPersonalMsgLastTime(long time) {
        putLong("PERSONAL_MSG_LAST_TIME", time);
    }

    public long getSystemMsgLastTime() {
        return getLong("SYSTEM_MSG_LAST_TIME", 0);
    }

    public void setSystemMsgLastTime(long time) {
        putLong("SYSTEM_MSG_LAST_TIME", time);
    }

    public int getAppPushMsgId() {
        // -1 means no push message id has been stored yet.
        return getInt("APP_PUSH_MSG_ID", -1);
    }

    public void setAppPushMsgId(int msgId) {
        putInt("APP_PUSH_MSG_ID", msgId);
    }

    public int getTextPushMsgId() {
        return getInt("TEXT_PUSH_MSG_ID", -1);
    }

    public void setTextPushMsgId(int msgId) {
        putInt("TEXT_PUSH_MSG_ID", msgId);
    }

    public int getUpdatePushMsgId() {
        return getInt("UPDATE_PUSH_MSG_ID", -1);
    }

    public void setUpdatePushMsgId(int msgId) {
        putInt("UPDATE_PUSH_MSG_ID", msgId);
    }

    public void setLastUserDataFilePath(String lastUserDataFilePath) {
        putString("LAST_USER_DATA_FILE_PATH", lastUserDataFilePath);
    }

    public String getLastUserDataFilePath() {
        return getString("LAST_USER_DATA_FILE_PATH", "");
    }

    public void setLastReportAppStartTime(long lastReportAppStartTime) {
        putLong("LAST_REPORT_APP_START_TIME", lastReportAppStartTime);
    }

    public long getLastReportAppStartTime() {
        return getLong("LAST_REPORT_APP_START_TIME", 0);
    }

    public void setPayTypeWhenClickPayNow(int payType) {
        putInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", payType);
    }

    public int getPayTypeWhenClickPayNow() {
        return getInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", 0);
    }

    public long getGameHdRedDotLastTime() {
        String userIdSuffix = UserManager.getUserIdSuffix();
        // The suffix follows the prefix directly, with no separator between them.
        return getLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + userIdSuffix, 0);
    }

    public void setGameHdRedDotLastTime(long lastTime) {
        String userIdSuffix = UserManager.getUserIdSuffix();
        putLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + userIdSuffix, lastTime);
    }

    public final long getTodayStartTime() {
        // Current Unix time in whole seconds, the unit used by every reminder key.
        long timestamp = System.currentTimeMillis() / 1000;
        // 一天的开始时间戳
        long milliseconds = TimeZone.getDefault().getRawOffset();
        // Subtracts the seconds elapsed since local midnight. At UTC+8 (offset 28800 s), timestamp
        // 867600 gives (28800 + 867600) % 86400 = 32400, so the result is 835200, the local
        // midnight.
        return timestamp - (milliseconds / 1000 + timestamp) % (24 * 60 * 60);
    }

}
