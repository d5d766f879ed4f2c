package app.core;

import app.config.AppConfig;
import app.helper.AppUtils;

/**
 * Switches of the app's environment, read from the server's configs.
 */
public class AppEnvUtils {

    /**
     * The splash tips are hidden while the server's primary switch (the shielded mode) is on.
     */
    public static boolean shouldHideTips() {
        return AppUtils.isPrimaryOtherConfigOn();
    }

    /**
     * The channel gift (the game referral of the app config) is offered only when the app config
     * carries one.
     */
    public static boolean isEnabled() {
        return AppConfig.gameReferralTraffic != null;
    }
}
