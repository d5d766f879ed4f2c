/*
 * Holds the state of one cloud-game integration and answers whether the app runs as such a cloud
 * game. Detection combines a server-side config check with a scan of the APK for a marker entry.
 * The static fields enabled, initialized and initInfo are assigned from outside and only read
 * here. sendPay wraps the current user and payment data in an ApiResponse and sends it as JSON
 * through MessageSender.
 */
package app.sdk;

import app.core2.SdkState;
import app.message.MessageSender;
import app.net.model.ApiResponse;
import app.user.UserManager;
import app.util2.JsonUtils;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BoxCloudGameInitInfo;
import com.brivivia.sdk.common.entity.SendBoxPayInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BoxCloudHelper {

    /**
     * The message always carries code 200, an empty message and the fixed command 10000; only the
     * user, pay type and pay data vary between calls.
     */
    public static void sendPay(int payType, String payData) {
        ApiResponse message = new ApiResponse();
        SendBoxPayInfo sendPayInfo = new SendBoxPayInfo();
        sendPayInfo.setUserInfo(UserManager.getCurrentUser());
        sendPayInfo.setPayType(payType);
        sendPayInfo.setPaydata(payData);
        message.setData(sendPayInfo);
        message.setCode(200);
        message.setMessage("");
        message.setCmd(10000);
        MessageSender.send(JsonUtils.toJson(message));
    }

    public static boolean enabled;
    public static boolean initialized;
    public static BoxCloudGameInitInfo initInfo;

    /**
     * Returns null until initInfo has been assigned.
     */
    public static UserInfo getUserInfo() {
        if (initInfo != null) {
            return initInfo.getUserInfo();
        }
        return null;
    }

    /**
     * Opens the installed APK as a zip and walks the entries until one name contains the marker
     * path; any I/O error is printed and treated as no marker.
     */
    public static boolean hasCloudMarkerInApk() {
        boolean containCloudChar = false; // 包中是否包含特定字符
        String apkFilePath = SdkState.getAppContext().getApplicationInfo().sourceDir; // APK包的文件路径
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFilePath);
            Enumeration<?> enumeration = zipFile.entries(); // 枚举所有条目，然后解析
            ZipEntry zipEntry;
            while (enumeration.hasMoreElements()) {
                zipEntry = ((ZipEntry)enumeration.nextElement());
                if (zipEntry.getName().contains("META-INF/btgo_cloud_game")) { // 判定包中是否包含特定字符
                    containCloudChar = true; // 设置状态为包含
                    break; // 跳出循环
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when the scan breaks early or
            // throws.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return containCloudChar;
    }

    public static boolean hasGameConfig() {
        return SdkGlobalConfig.getInstance().getGameCloudConfigInfo() != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isCloudGame() {
        // The config is checked first, so the APK scan, which may walk the whole entry list, runs
        // only when no config is present.
        return hasGameConfig() || hasCloudMarkerInApk();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
