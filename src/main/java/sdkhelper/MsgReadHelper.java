/*
 * Stores the last-read time in SdkSettings, one value for each of the two message lists.
 */
package sdkhelper;

import app.util2.SdkSettings;

/**
 * The time of the newest message the user has seen, per message list: 1 the personal messages,
 * any other type the system messages. The red-dot request sends these times, so only newer
 * messages count as unread.
 */
public class MsgReadHelper {

    public static void saveLastRead(int type, long time) {
        // Only type 1 selects the personal list. Every other value, including 0 and negatives,
        // writes the system time.
        if (type == 1) {
            SdkSettings.getAppInstance().setPersonalMsgLastTime(time);
        } else {
            SdkSettings.getAppInstance().setSystemMsgLastTime(time);
        }
    }
}
