/*
 * Ensures a first-install time is recorded, offering the value stored in PromptPreference to
 * SdkSettings before falling back to the current time.
 */
package app.core;

import log.Logger;
import app.util2.SdkSettings;

/**
 * 安装时间记录
 */
public class InstallTimeRecorder {

    public static void recordFirstInstallTime() {
        long firstInstallTime = PromptPreference.getInstance().getFirstInstallDate();
        SdkSettings.getAppInstance().setFirstInstallDateIfAbsent(firstInstallTime);
        Logger.debug("MailiangHelper", "firstInstallTime=" + firstInstallTime);
        // Zero or below counts as no record, so one shared now value is written to both stores.
        if (firstInstallTime <= 0) {
            long now = System.currentTimeMillis();
            SdkSettings.getAppInstance().setFirstInstallDate(now);
            PromptPreference.getInstance().setFirstInstallDate(now);
        }
    }
}
