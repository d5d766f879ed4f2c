// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.Locale;

public class DateTimeUtil {

    /** 65 gives "01:05"; an hour or more gives "01:01:05". */
    public static String formatSecondsTo00(int seconds) {
        int s = Math.max(seconds, 0);
        int h = s / 3600;
        int m = s % 3600 / 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", m, s % 60);
    }
}
