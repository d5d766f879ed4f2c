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

    /**
     * The debug page's local switch (shown once the agreement is accepted), kept in the SDK's
     * settings; off until switched on.
     */
    public static boolean isLocalSwitchOpen() {
        return SdkSettings.getAppInstance().getBoolean("SDK_DEBUG_LOCAL_SWITCH", false);
    }

    public static void setLocalSwitchOpen(boolean open) {
        SdkSettings.getAppInstance().putBoolean("SDK_DEBUG_LOCAL_SWITCH", open);
    }

    /**
     * The debug page's SDK coexistence switch, kept in the SDK's settings; off until switched on.
     */
    public static boolean isCoexist() {
        return SdkSettings.getAppInstance().getBoolean("SDK_DEBUG_COEXIST", false);
    }

    public static void setCoexist(boolean coexist) {
        SdkSettings.getAppInstance().putBoolean("SDK_DEBUG_COEXIST", coexist);
    }
}
