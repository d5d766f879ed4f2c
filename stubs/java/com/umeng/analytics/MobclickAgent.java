// Stand-in for the Umeng analytics SDK: reports nothing (no analytics server on this machine).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * Does nothing here, unlike Umeng's MobclickAgent, which saves its unsent statistics before
     * the process is killed.
     */
    public static void onKillProcess(Context context) {
    }
}
