package app.core2;

import app.util2.SdkSettings;

public class SdkSwitches {
    /**
     * Stored through setSdkOpenPhoneReg, the same setting isOverlayShown reads.
     */
    public static void setFloatWindowVisible(boolean visible) {
        SdkSettings.getAppInstance().setSdkOpenPhoneReg(visible);
    }

    public static boolean isFloatWindowVisible() {
        return SdkSettings.getAppInstance().isSdkOpenAccountLoginInPhonePage();
    }

    public static boolean isOverlayShown() {
        return SdkSettings.getAppInstance().isSdkOpenPhoneReg();
    }

    /**
     * Stored through setSdkOpenAccountLoginInPhonePage, the setting isFloatWindowVisible reads.
     */
    public static void setOverlayShown(boolean shown) {
        SdkSettings.getAppInstance().setSdkOpenAccountLoginInPhonePage(shown);
    }
}
