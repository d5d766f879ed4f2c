package app.core;

import app.config.AppConfig;
import app.helper.AppUtils;
import app.share.PlatformShareHelper;
import app.user.UserManager;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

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

    /**
     * Voucher mode: the server lets the app pay with vouchers (voucher_flag of the scattered
     * config), so balances and rewards read as vouchers instead of coins.
     */
    public static boolean isVoucherMode() {
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        return other != null && other.getVoucherFlag() == 1;
    }

    /**
     * The logged-in user is a VIP member (the vip flag of the user info).
     */
    public static boolean isVipUser() {
        return UserManager.isLoggedIn() && UserManager.getCurrentUser().getIsVip() == 1;
    }

    /**
     * The streamer build of the app (its best-seller chart reads as the streamers' chart); fixed
     * per build, off for the box app.
     */
    public static boolean isAnchorVersion() {
        return ANCHOR_VERSION;
    }

    public static final boolean ANCHOR_VERSION = false;

    /**
     * Native share is on offer (to web pages, and direct share in the share dialog) once the
     * share platforms are set up; else the dialog copies the link for the user to paste.
     */
    public static boolean hasShareConfig() {
        return PlatformShareHelper.ready;
    }

    /**
     * The build that serves two brands' games: an outside game's authorisation is answered under
     * both brands' actions. Fixed per build, off for the box app.
     */
    public static boolean isDualChannel() {
        return DUAL_CHANNEL;
    }

    public static final boolean DUAL_CHANNEL = false;
}
