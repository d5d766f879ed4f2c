/*
 * Mirrors the cloud-game dispatch for cloud hooking, with SuQiYunHookHelper as the only provider,
 * selected when cloudHookType is 1. applyHookConfig sets the type from a server config, and
 * setCloudHookType keeps the first positive value. checkCustomHookId stores a positive hook
 * detection in PackageUserRecord. It logs through CloudGameHelper.logCloud, so its messages follow
 * that class's debug switch.
 */
package app.sdk;

import app.util2.PackageUserRecord;
import com.brivivia.sdk.common.entity.GameCloudHookConfigInfo;
import com.brivivia.sdk.common.helper.SuQiYunHookHelper;
import com.brivivia.sdk.common.user.UserInfo;

public class CloudHookHelper {
    /**
     * -1 means no provider; every dispatcher then returns its default.
     */
    public static int cloudHookType = -1;

    /**
     * Forwards all five arguments unchanged to the provider; with no type set, the event is
     * dropped.
     */
    public static void sendHookEvent(int type, String accountId, String mobileToken, String roleId, String extra) {
        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                SuQiYunHookHelper.sendPayRequest(type, accountId, mobileToken, roleId, extra);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Follows the same first-wins rule as CloudGameHelper.setCloudType: non-positive types and
     * later calls are ignored.
     */
    public static void setCloudHookType(int type) {
        if (type <= 0) {
            return;
        }
        if (CloudHookHelper.cloudHookType > 0) {
            return;
        }
        CloudHookHelper.cloudHookType = type;
    }

    public static String getCloudHookId() {
        String hookId = null;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                hookId = SuQiYunHookHelper.getSystemKey();
                break;
            }
            default: {
                // Placeholder for an unset type, so callers never get null here.
                hookId = "无标识";
                break;
            }
        }
        return hookId;
    }

    public static UserInfo getUserInfo() {
        UserInfo userInfo = null;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                userInfo = SuQiYunHookHelper.getUserInfo();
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

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                initialized = SuQiYunHookHelper.getCloudFlag();
                break;
            }
            default: {
                initialized = false;
                break;
            }
        }
        return initialized;
    }

    public static boolean isCloudHook() {
        boolean cloudHook = false;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                cloudHook = SuQiYunHookHelper.isCloudGame();
                break;
            }
            default: {
                cloudHook = false;
                break;
            }
        }
        return cloudHook;
    }

    public static boolean checkCustomHookId() {
        // A stored "1" returns true without consulting the provider.
        String flag = PackageUserRecord.getInstance().getCustomCloudHookId();
        if ("1".equals(flag)) {
            CloudGameHelper.logCloud("读取到自定义的云挂机标识");
            return true;
        }

        boolean hookFlag = false;

        final int invalid = -1;
        final int sqy = 1;
        // Only -1 and 1 have cases here, so any other positive type accepted by setCloudHookType
        // throws IllegalStateException.
        switch (cloudHookType) {
            default: {
                throw new IllegalStateException("unknown cloudhook game type!");
            }
            case invalid: {
                hookFlag = false;
                break;
            }
            case sqy: {
                hookFlag = SuQiYunHookHelper.getHookFlag();
                break;
            }
        }
        // Only true is persisted; a false result is recomputed on the next call.
        if (hookFlag) {
            PackageUserRecord.getInstance().setCustomCloudHookId("1");
            CloudGameHelper.logCloud("设置自定义的云挂机标识");
        }
        return hookFlag;
    }

    public static void applyHookConfig(GameCloudHookConfigInfo configInfo) {
        if (configInfo == null) {
            return;
        }
        setCloudHookType(configInfo.getCloudHookType());
    }
}
