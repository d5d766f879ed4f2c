package app.sdk;

import app.core.RedDotManager;

/**
 * The float menu's message state: the unread message count and whether its badge shows (the
 * server's red dot of the message module), and whether the VIP service entry still shimmers
 * (until the user first taps it in this run).
 */
public class MessageStatus {

    /** The red-dot module of the user's messages. */
    public static final int MODULE_MESSAGES = 4;

    private static boolean sparkleEnabled = true;

    private MessageStatus() {
    }

    public static int getUnreadCount() {
        return RedDotManager.getInstance().getRedDotCount(MODULE_MESSAGES);
    }

    public static boolean isUnreadVisible() {
        return RedDotManager.getInstance().isRedDotShown(MODULE_MESSAGES);
    }

    public static synchronized boolean isSparkleEnabled() {
        return sparkleEnabled;
    }

    public static synchronized void setSparkleEnabled(boolean enabled) {
        sparkleEnabled = enabled;
    }
}
