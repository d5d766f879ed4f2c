package app.sdk;

/**
 * Whether the SDK's forced message page (a forced notice or update that closes the game) is on
 * screen: while it is, the login page closes itself instead of showing.
 */
public class ForceUpdateChecker {

    private static volatile boolean forcePageShowing;

    public static boolean isForcePageShowing() {
        return forcePageShowing;
    }

    public static void setForcePageShowing(boolean showing) {
        forcePageShowing = showing;
    }
}
