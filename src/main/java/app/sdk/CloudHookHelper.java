package app.sdk;

import app.util2.PackageUserRecord;
import com.brivivia.sdk.common.entity.GameCloudHookConfigInfo;
import com.brivivia.sdk.common.helper.SuQiYunHookHelper;
import com.brivivia.sdk.common.user.UserInfo;

public class CloudHookHelper {
    public static int cloudHookType = -1;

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
        String s = null;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                s = SuQiYunHookHelper.getSystemKey();
                break;
            }
            default: {
                s = "无标识";
                break;
            }
        }
        return s;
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
        boolean b = false;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                b = SuQiYunHookHelper.getCloudFlag();
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

    public static boolean isCloudHook() {
        boolean b = false;

        final int sqy = 1;
        switch (cloudHookType) {
            case sqy: {
                b = SuQiYunHookHelper.isCloudGame();
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

    public static boolean checkCustomHookId() {
        String json = PackageUserRecord.getInstance().getCustomCloudHookId();
        if ("1".equals(json)) {
            CloudGameHelper.logCloud("读取到自定义的云挂机标识");
            return true;
        }

        boolean b = false;

        final int invalid = -1;
        final int sqy = 1;
        switch (cloudHookType) {
            default: {
                throw new IllegalStateException("unknown cloudhook game type!");
            }
            case invalid: {
                b = false;
                break;
            }
            case sqy: {
                b = SuQiYunHookHelper.getHookFlag();
                break;
            }
        }
        if (b) {
            PackageUserRecord.getInstance().setCustomCloudHookId("1");
            CloudGameHelper.logCloud("设置自定义的云挂机标识");
        }
        return b;
    }

    public static void applyHookConfig(GameCloudHookConfigInfo configInfo) {
        if (configInfo == null) {
            return;
        }
        setCloudHookType(configInfo.getCloudHookType());
    }
}
