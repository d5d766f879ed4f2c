package app.core2;

import app.util2.SdkSettings;

public class SdkSwitches {
    /**
     * Stored through setSdkOpenPhoneReg, the same setting isPhoneRegOpen reads.
     */
    public static void setPhoneRegOpen(boolean open) {
        SdkSettings.getAppInstance().setSdkOpenPhoneReg(open);
    }

    public static boolean isAccountLoginInPhonePage() {
        return SdkSettings.getAppInstance().isSdkOpenAccountLoginInPhonePage();
    }

    public static boolean isPhoneRegOpen() {
        return SdkSettings.getAppInstance().isSdkOpenPhoneReg();
    }

    /**
     * Stored through setSdkOpenAccountLoginInPhonePage, the setting isAccountLoginInPhonePage reads.
     */
    public static void setAccountLoginInPhonePage(boolean open) {
        SdkSettings.getAppInstance().setSdkOpenAccountLoginInPhonePage(open);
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
