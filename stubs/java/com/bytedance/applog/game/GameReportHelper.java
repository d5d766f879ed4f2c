// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog.game;

public class GameReportHelper {

    public static void onEventLogin(String method, boolean isSuccess) {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    /**
     * Reports no purchase, unlike the SDK, which sends it.
     */
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }

    public static void onEventUpdateLevel(int level) {
    }
}
