/*
 * Turns cloud hang-up page actions into named analytics events and keeps two lists of recent
 * searches in the private preferences file cloud_search_history. The click trackers hand a fixed
 * event name to RewardReporter.track. The two pay trackers build ReportParams with the goods
 * title, price and pay channel and send them to Analytics. The keyword and app histories are each
 * stored as one newline-joined string under "keywords" or "apps"; getHistory reads them back and
 * addHistory rewrites them whole.
 */
package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.Analytics;
import app.report.ReportParams;

/**
 * The cloud hang-up pages' events (through Analytics) and their search history: the keywords and
 * games picked, newest first, at most HISTORY_SIZE each, kept on the device.
 */
public class CloudAppController {

    public static final int HISTORY_SIZE = 10;

    public static void onMainPageCreate() {
        RewardReporter.track("cloud_main_show", null, null);
    }

    public static void onTutorialClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_tutorial_click", pageSource, pageName);
    }

    public static void onSupportGamesClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_support_games_click", pageSource, pageName);
    }

    public static void onFreeTrialClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_free_trial_click", pageSource, pageName);
    }

    public static void onPreviewButtonClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_preview_click", pageSource, pageName);
    }

    public static void trackRenewClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_renew_click", pageSource, pageName);
    }

    public static void trackBuyClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_buy_click", pageSource, pageName);
    }

    public static void trackExitHangupClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_exit_hangup_click", pageSource, pageName);
    }

    public static void trackSelectGameClick(String pageName, String pageSource) {
        RewardReporter.track("cloud_select_game_click", pageSource, pageName);
    }

    public static void trackRefresh(String pageName, String pageSource) {
        RewardReporter.track("cloud_refresh_click", pageSource, pageName);
    }

    public static void onStartBuyPay(CloudDeviceGoodsItemInfo goods, double price, String payChannel) {
        trackPay("cloud_buy_pay", goods, price, payChannel);
    }

    public static void onStartRenewPay(CloudDeviceGoodsItemInfo goods, double price, String payChannel) {
        trackPay("cloud_renew_pay", goods, price, payChannel);
    }

    /**
     * A null goods is reported with an empty name. Any exception while building or sending the
     * event is printed and swallowed, so reporting failures don't reach the caller.
     */
    static void trackPay(String event, CloudDeviceGoodsItemInfo goods, double price, String payChannel) {
        try {
            ReportParams params = new ReportParams();
            params.setName(goods == null ? "" : goods.getTitle());
            params.setOrderMoney(price);
            params.setOperation(payChannel);
            Analytics.trackEvent(event, params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addKeywordHistory(String keyword) {
        addHistory("keywords", keyword);
    }

    public static void addAppHistory(String appId) {
        addHistory("apps", appId);
    }

    public static List<String> getHistory(String key) {
        // An empty or missing value yields an empty list rather than the single empty entry that
        // split would give.
        String saved = prefs().getString(key, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    static void addHistory(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> list = getHistory(key);
        // Dropping an earlier copy moves a repeated search to the front instead of listing it
        // twice; with [b, a, c] stored, adding a gives [a, b, c].
        list.remove(value);
        // Newlines are the separator in storage, so a newline left inside a value would split it
        // into two entries on the next read.
        list.add(0, value.replace("\n", " "));
        // Keeps the newest HISTORY_SIZE entries: with 10 stored and a new value added, the list
        // reaches 11 and the last, oldest one is dropped.
        while (list.size() > HISTORY_SIZE) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(key, TextUtils.join("\n", list)).apply();
    }

    static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("cloud_search_history", Context.MODE_PRIVATE);
    }
}
