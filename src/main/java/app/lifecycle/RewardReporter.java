/*
 * Each method builds a ReportParams, fills the page source path, name or other fields, and sends
 * it with Analytics.trackEvent under a fixed event name. The entrance and VIP click reporters
 * share track, which leaves out empty values. The only state is goodsStayStart: startGoodsStay
 * sets it, and reportGoodsStay reads it and then clears it, so each start gives at most one stay
 * report. Exceptions raised while building or sending are caught and printed, not passed to the
 * caller.
 */
package app.lifecycle;

import android.os.SystemClock;
import android.text.TextUtils;

import analytics.Analytics;

import app.report.ReportParams;

/**
 * Reports of the reward entrances (the welfare and VIP cards of the mine and welfare pages, the
 * sign-in reward, the VIP goods) to the analytics stand-in, one event each.
 */
public class RewardReporter {

    /**
     * When the current VIP goods started to show, 0 when none is timed.
     */
    public static long goodsStayStart;

    public static void reportShow(String pageSourcePath, String pageName) {
        track("reward_entrance_show", pageSourcePath, pageName);
    }

    public static void reportClick(String pageSourcePath, String pageName) {
        track("reward_entrance_click", pageSourcePath, pageName);
    }

    public static void reportOpenVipClick(String pageSourcePath, String pageName) {
        track("vip_open_click", pageSourcePath, pageName);
    }

    public static void reportMyEquityClick(String pageSourcePath, String pageName) {
        track("vip_my_equity_click", pageSourcePath, pageName);
    }

    public static void reportStayUser() {
        // Sent with no path and no name, because track leaves out null values.
        track("vip_stay_user", null, null);
    }

    /**
     * The coins of a sign-in, the days signed in a row and whether the coins skip withdrawal.
     */
    public static void reportSignReward(String kbCount, int daySignCount, boolean skipWithdraw) {
        try {
            ReportParams params = new ReportParams();
            double coin = 0;
            try {
                // E.g. "12.5" reports 12.5, while null or "abc" throws here and leaves coin at 0.
                coin = Double.parseDouble(kbCount);
            } catch (Exception ignored) {
                // A missing amount is reported as 0.
            }
            params.setSigncoin(coin);
            params.setDays(daySignCount);
            params.setOperation(skipWithdraw ? "skip_withdraw" : "withdraw");
            Analytics.trackEvent("sign_in_reward", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startGoodsStay() {
        // elapsedRealtime counts from boot, including deep sleep, and does not change with the
        // wall clock, so the measured span holds even if the user changes the time.
        goodsStayStart = SystemClock.elapsedRealtime();
    }

    /**
     * How long the goods was shown since startGoodsStay; nothing when it was not started.
     */
    public static void reportGoodsStay(String goodsTitle) {
        // 0 doubles as "not started"; elapsedRealtime is positive once the device has booted, so a
        // started timer is never 0.
        if (goodsStayStart == 0) {
            return;
        }
        try {
            ReportParams params = new ReportParams();
            params.setName(goodsTitle);
            // This duration is in milliseconds, unlike the whole seconds of the game detail
            // duration.
            params.setDuration(SystemClock.elapsedRealtime() - goodsStayStart);
            Analytics.trackEvent("vip_goods_stay", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when reporting failed, so a second call without a new start sends nothing.
        goodsStayStart = 0;
    }

    public static void track(String event, String pageSourcePath, String pageName) {
        try {
            ReportParams params = new ReportParams();
            // TextUtils.isEmpty treats null and "" the same way, so both leave the key out instead
            // of sending an empty value.
            if (!TextUtils.isEmpty(pageSourcePath)) {
                params.setPageSourcePath(pageSourcePath);
            }
            if (!TextUtils.isEmpty(pageName)) {
                params.setName(pageName);
            }
            Analytics.trackEvent(event, params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
