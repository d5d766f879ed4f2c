/*
 * A single static slot for a channel ad's AppInfo, null when empty.
 */
package app.channel;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The game a channel ad names for the first start: its detail page downloads it once and then
 * clears this entry.
 */
public class ChannelAdCache {

    public static AppInfo channelAppInfo;
}
