package app.sdk;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.user.UserManager;
import app.util2.PromotionManager;

/**
 * How the app runs: as the box itself or with the SDK inside another package.
 */
public class AppModeHelper {

    /**
     * True when this package is the box the server's config names.
     */
    public static boolean isBoxApp() {
        return TextUtils.equals(PackageUtils.getPackageName(), SdkUtil.getBoxPackageName());
    }

    /**
     * The promotion offered on leaving the app: the connection promotion (slot 5) that a user who
     * has not logged in is shown, or null.
     */
    public static PromotionConfigItem getExitPromotionConfig() {
        if (UserManager.isLoggedIn()) {
            return null;
        }
        return PromotionManager.getConfig(5);
    }

    /**
     * Force-link mode: a user who has not logged in is sent to login before downloading a game that
     * asks for it. Off in this build.
     */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Force-link (强建联) mode of the game's master switch: a user who has not logged in is stopped
     * before the game, and the SDK login takes the phone only. Off in this build.
     */
    public static boolean isForceLinkOn() {
        return forceLink;
    }

    /**
     * Experience mode (体验模式): new users need an invite code to register, the login pages check
     * the phone's state and offer the invite links. Off in this build.
     */
    public static boolean isExperienceMode() {
        return experienceMode;
    }

    /**
     * Account-only login: the register, one-key and SMS login entries are hidden. Off in this build.
     */
    public static boolean isAccountOnlyMode() {
        return accountOnly;
    }

    static boolean forceLink = false;
    static boolean experienceMode = false;
    static boolean accountOnly = false;
}
