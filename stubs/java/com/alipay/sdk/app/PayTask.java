// Stand-in for the Alipay SDK: no Alipay on this machine, so every payment comes back cancelled (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers each payment with resultStatus 6001 (cancelled by the user). Only a test may make it
 * answer 9000 (paid), through setPaidForTest.
 */
public class PayTask {

    static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payment come back paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Ignores orderInfo and isShowPayLoading and opens no Alipay payment, unlike the SDK; the
     * answer depends only on paidForTest.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
