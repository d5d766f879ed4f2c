/*
 * A single static helper that turns a game's launch time into text with a pattern the caller
 * chooses.
 */
package helper;

import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates of a game shown as text.
 */
public class AppDateFormatter {

    /**
     * The launch time (opentime, in seconds) in the given format followed by the suffix, e.g.
     * "2024.05.01 10:00 首发"; empty when the game has no launch time.
     */
    public static String formatLaunchTime(AppInfo appInfo, String suffix, SimpleDateFormat formatter) {
        if (appInfo == null || appInfo.getOpenTime() <= 0) {
            return "";
        }
        // The caller's SimpleDateFormat decides the pattern and time zone, and a null suffix adds
        // nothing.
        return formatter.format(new Date(appInfo.getOpenTimeMillis())) + (suffix == null ? "" : suffix);
    }
}
