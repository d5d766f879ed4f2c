package app.share;

import app.util2.SdkSettings;

/**
 * The app's share platforms (WeChat, QQ, Sina). They may be set up only once the user agreed to
 * the privacy policy; the share calls check ready.
 */
public class PlatformShareHelper {

    public static boolean ready;

    /**
     * Sets the platforms up, as far as the privacy policy has been agreed to.
     */
    public static void init(boolean privacyAgreed) {
        ready = ready || privacyAgreed;
    }

    /**
     * Sets the platforms up if the privacy policy was agreed to before.
     */
    public static void init() {
        init(SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy());
    }
}
