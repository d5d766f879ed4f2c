/*
 * Dispatches cloud-game queries and payments to one of two providers chosen by the static
 * cloudType: 1 routes to BoxCloudHelper, 2 to SuQiYunHelper, and -1 means none yet. applyConfig
 * sets the type from a server config, and setCloudType accepts only the first positive value, so
 * the provider cannot change afterwards. checkCustomCloudId stores a positive detection in
 * PackageUserRecord, and later checks then succeed from that stored flag alone.
 */
package app.sdk;

import app.bus.EventBus;
import app.util2.PackageUserRecord;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.helper.SuQiYunHelper;
import com.brivivia.sdk.common.user.UserInfo;

public class CloudGameHelper {
    /**
     * -1 marks the type as unset; only setCloudType changes it.
     */
    public static int cloudType = -1;
    /**
     * Gates logCloud; while false, cloud log messages are dropped.
     */
    public static boolean debugEnabled;

    /**
     * With an unset or unknown type, the payment is silently dropped.
     */
    public static void sendPay(int payType, String payData) {
        final int ysy = 1;
        final int sqy = 2;
        switch (cloudType) {
            case ysy: {
                BoxCloudHelper.sendPay(payType, payData);
                break;
            }
            case sqy: {
                SuQiYunHelper.sendPayRequest(payType, payData);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Zero or negative types are ignored, and so is any call after a positive type is set. For
     * example, calls with 2 and then 1 leave cloudType at 2.
     */
    public static void setCloudType(int type) {
        if (type <= 0) {
            return;
        }
        if (CloudGameHelper.cloudType > 0) {
            return;
        }
        CloudGameHelper.cloudType = type;
    }

    public static String getCloudId() {
        String cloudId = null;
        final int ysy = 1;
        final int sqy = 2;
        switch (cloudType) {
            case ysy: {
                cloudId = "ysy";
                break;
            }
            case sqy: {
                cloudId = SuQiYunHelper.getSystemKey();
                break;
            }
            default: {
                // An unset or unknown type returns the fixed placeholder label rather than null.
                cloudId = "无标识";
                break;
            }
        }
        return cloudId;
    }

    /**
     * Returns null when the type is unset or unknown.
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = null;

        final int ysy = 1;
        final int sqy = 2;
        switch (cloudType) {
            case ysy: {
                userInfo = BoxCloudHelper.getUserInfo();
                break;
            }
            case sqy: {
                userInfo = SuQiYunHelper.getUserInfo();
                break;
            }
            default: {
                break;
            }
        }
        return userInfo;
    }

    public static boolean isInitialized() {
        boolean initialized = false;

        final int ysy = 1;
        final int sqy = 2;
        switch (cloudType) {
            case ysy: {
                initialized = BoxCloudHelper.isInitialized();
                break;
            }
            case sqy: {
                initialized = SuQiYunHelper.getCloudFlag();
                break;
            }
            default: {
                initialized = false;
                break;
            }
        }
        return initialized;
    }

    public static boolean isCloudGame() {
        boolean cloudGame = false;

        final int ysy = 1;
        final int sqy = 2;
        switch (cloudType) {
            case ysy: {
                cloudGame = BoxCloudHelper.isCloudGame();
                break;
            }
            case sqy: {
                cloudGame = SuQiYunHelper.isCloudGame();
                break;
            }
            default: {
                cloudGame = false;
                break;
            }
        }
        return cloudGame;
    }

    public static boolean checkCustomCloudId() {
        // A stored "1" short-circuits the check, so once recorded the result stays true without
        // asking the provider again.
        String flag = PackageUserRecord.getInstance().getCustomCloudId();
        if ("1".equals(flag)) {
            logCloud("读取到自定义的云游戏标识");
            return true;
        }

        boolean cloudFlag = false;

        final int invalid = -1;
        final int ysy = 1;
        final int sqy = 2;
        // Unlike the other switches here, any type other than -1, 1 or 2 throws. setCloudType
        // accepts any positive value, so a type such as 3 would reach this throw.
        switch (cloudType) {
            default: {
                throw new IllegalStateException("unknown cloud game type!");
            }
            case invalid: {
                cloudFlag = false;
                break;
            }
            case ysy: {
                cloudFlag = BoxCloudHelper.isEnabled();
                break;
            }
            case sqy: {
                cloudFlag = SuQiYunHelper.getCloudHookFlag();
                break;
            }
        }
        // Only a positive result is persisted; false is never written, so a later call asks the
        // provider again.
        if (cloudFlag) {
            PackageUserRecord.getInstance().setCustomCloudId("1");
            logCloud("设置自定义的云游戏标识");
        }
        return cloudFlag;
    }

    public static void logCloud(final String message) {
        // Posts to the BUS_CLOUD_LOG_MSG event only when debugEnabled is set.
        if (debugEnabled) EventBus.post("BUS_CLOUD_LOG_MSG", message);
    }

    /**
     * A null config leaves the current type unchanged.
     */
    public static void applyConfig(GameCloudConfigInfo configInfo) {
        if (configInfo == null) {
            return;
        }
        setCloudType(configInfo.getCloudType());
    }
}
