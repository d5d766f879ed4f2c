package app.core;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.config.AppConfig;
import app.core2.SdkSwitches;
import app.helper.AppUtils;
import app.sdk.AgreementState;
import app.share.PlatformShareHelper;
import app.user.UserManager;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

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
    public static boolean isChannelGiftEnabled() {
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

    public static int getThemeColor() {
        return com.brivivia.framework.base.BaseApplication.getAppContext().getResources()
                .getColor(com.brivivia.android.R.color.ppx_theme);
    }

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

    /**
     * Account registration is off while the server asks for phone-only registration (register_type
     * 2 of the global config): the register entries are hidden and do nothing.
     */
    public static boolean isRegisterDisabled() {
        return SdkGlobalConfig.getInstance().getRegisterType() == 2;
    }

    /**
     * An unticked agreement box is confirmed in a dialog that logs in on confirm, unless this build
     * requires the box to be ticked first (then a toast asks for it).
     */
    public static boolean isAgreementDialogEnabled() {
        return !AgreementState.isCheckRequired();
    }

    /**
     * The login screens offer one-key phone login (quick_login_state 1 of the global config).
     */
    public static boolean isNewLoginMode() {
        return SdkGlobalConfig.getInstance().getQuickLoginState() == 1;
    }

    /**
     * Only phone login is allowed (only_login_by_phone 1 of the global config): the account login,
     * find-password and register entries are hidden.
     */
    public static boolean isLoginRestricted() {
        return SdkGlobalConfig.getInstance().getForceUsePhoneLogin() == 1;
    }

    /**
     * The phone login page offers account login too (the switch of SdkSwitches that the debug page
     * sets).
     */
    public static boolean isAccountLoginEnabled() {
        return SdkSwitches.isAccountLoginInPhonePage();
    }

    /**
     * The welfare-coin record page is on offer (is_show_welfarecoin_record 1 of the global config).
     */
    public static boolean isWelfarePageEnabled() {
        return SdkGlobalConfig.getInstance().getIsShowWelfareCoinRecord() == 1;
    }

    /**
     * The app's filing number is shown once the app config carries one.
     */
    public static boolean isFilingShown() {
        return !TextUtils.isEmpty(AppConfig.boxFilingNumber);
    }

    /**
     * The app talks to a test server (env type 0 or 2), not the formal one (1, also when none is
     * set).
     */
    public static boolean isDebugEnv() {
        return ApiConfig.getEnvType() != 1;
    }

    /**
     * The code runs as the SDK inside a game rather than as the box app: customer service then
     * starts with the server's QiYu key of the game.
     */
    public static boolean isSdkEnv() {
        return !SdkUtil.isFromApp();
    }

    /**
     * The server makes the login a phone login (force_use_phone_login), so login starts with the
     * one-key phone login.
     */
    public static boolean isForcePhoneLogin() {
        return SdkGlobalConfig.getInstance().getForceUsePhoneLogin() == 1;
    }
}
