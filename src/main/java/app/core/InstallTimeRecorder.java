package app.core;

import app.log.Logger;
import app.util2.SdkSettings;

/**
 * 安装时间记录
 */
public class InstallTimeRecorder {

    public static void recordFirstInstallTime() {
        long firstInstallTime = AppPrefs.getInstance().getFirstInstallDate();
        SdkSettings.getAppInstance().setFirstInstallDateIfAbsent(firstInstallTime);
        Logger.debug("MailiangHelper", "firstInstallTime=" + firstInstallTime);
        if (firstInstallTime <= 0) {
            long now = System.currentTimeMillis();
            SdkSettings.getAppInstance().setFirstInstallDate(now);
            AppPrefs.getInstance().setFirstInstallDate(now);
        }
    }
}
