package app.sdk;

import context.AppContext;

/**
 * The switches that set how this build of the app and its SDK behaves (which flavour it runs as:
 * compliance/restricted mode, brand styles, which server settings it takes). Each is fixed for the
 * build; the defaults below are the plain box app: no restricted, review or shield mode, server
 * config for welfare-coin records, registration links and phone-only login taken as sent, the
 * pay-result link, black-gold exchange and register entry offered.
 */
public class AgreementState {

    /** The box app's own brand (brand login hand-off, transparent bars, brand images). */
    static boolean agreed = false;
    /** Compliance mode: extra offers, hot/sift welfare sections and keyless online service hidden. */
    static boolean restricted = false;
    /** Box brand read from the game's broadcast (KHY/YOUYO). */
    static boolean brandChannel = false;
    static boolean customerServiceKeyRequired = false;
    static boolean agreementCheckRequired = false;
    static boolean welfareCoinRecordConfig = true;
    /** Earlier agreement acceptance lets an unticked licence box be confirmed in a dialog. */
    static boolean earlierAgreement = false;
    static boolean subsidyHelpHidden = false;
    static boolean shieldMode = false;
    static boolean reviewMode = false;
    static boolean registerVisible = true;
    static boolean registerSwitch = false;
    static boolean regConnectionConfig = true;
    static boolean phoneLoginOnlyConfig = true;
    static boolean nightMode = false;
    static boolean myCouponHidden = false;
    static boolean limitedMode = false;
    static boolean jumpEnabled = true;
    static boolean gradientStyle = false;
    static boolean exchangeAllowed = true;
    static boolean browseOnly = false;

    public static boolean isAgreed() {
        return agreed;
    }

    public static boolean isNotAgreed() {
        return !agreed;
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static boolean isBrandChannel() {
        return brandChannel;
    }

    public static boolean isCustomerServiceKeyRequired() {
        return customerServiceKeyRequired;
    }

    public static boolean isAgreementChecked() {
        return agreementCheckRequired;
    }

    public static boolean isCheckRequired() {
        return agreementCheckRequired;
    }

    public static boolean isWelfareCoinEnabled() {
        return welfareCoinRecordConfig;
    }

    public static boolean isUserAgreed() {
        return earlierAgreement;
    }

    public static boolean isPrivacyAgreed() {
        return earlierAgreement;
    }

    public static boolean isChildAgreed() {
        return earlierAgreement;
    }

    public static boolean hasAgreed() {
        return earlierAgreement;
    }

    public static boolean hasReadTerms() {
        return earlierAgreement;
    }

    public static boolean hasAgreedPolicy() {
        return earlierAgreement;
    }

    public static boolean isSubsidyHelpHidden() {
        return subsidyHelpHidden;
    }

    public static boolean isShieldMode() {
        return shieldMode;
    }

    public static boolean isReviewMode() {
        return reviewMode;
    }

    public static boolean isRegisterVisible() {
        return registerVisible;
    }

    public static boolean isRegisterSwitchEnabled() {
        return registerSwitch;
    }

    public static boolean isRegConnectionEnabled() {
        return regConnectionConfig;
    }

    public static boolean isPhoneLoginOnlyEnabled() {
        return phoneLoginOnlyConfig;
    }

    public static boolean isNightMode() {
        return nightMode;
    }

    public static boolean isMyCouponHidden() {
        return myCouponHidden;
    }

    public static boolean isLimitedMode() {
        return limitedMode;
    }

    public static boolean isJumpEnabled() {
        return jumpEnabled;
    }

    public static boolean isGradientStyle() {
        return gradientStyle;
    }

    public static boolean isGradientButtonStyle() {
        return gradientStyle;
    }

    public static boolean isExchangeAllowed() {
        return exchangeAllowed;
    }

    public static boolean isBrowseOnly() {
        return browseOnly;
    }

    /**
     * The project name sent with reports: this build's package name, or null before the app context
     * exists.
     */
    public static String getProjectName() {
        return AppContext.getContext() == null ? null : AppContext.getContext().getPackageName();
    }
}
