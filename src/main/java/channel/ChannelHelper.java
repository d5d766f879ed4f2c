/*
 * The check rests only on whether the box app is installed on this device, not on how this game
 * arrived.
 */
package channel;

import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * The game's distribution channel as far as the SDK needs it.
 */
public class ChannelHelper {

    /**
     * A box channel: the game came with the game box, which is installed and hands its account
     * over.
     */
    public static boolean isBoxChannel() {
        return SdkUtil.isBoxAppInstalled();
    }
}
