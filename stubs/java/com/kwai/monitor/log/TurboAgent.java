// Stand-in for the Kuaishou attribution SDK: reports nothing (no attribution server on this machine).
package com.kwai.monitor.log;

import android.app.Activity;

public class TurboAgent {

    public static void init(TurboConfig config) {
    }

    public static void onPagePause(Activity activity) {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onAppActive() {
    }

    public static void onPay(int amountYuan) {
    }

    public static void onRegister() {
    }

    public static void onGameUpgradeRole(int level) {
    }
}
