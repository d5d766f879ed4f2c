/*
 * Reports new-user guide and intercept-register steps, all as the single event
 * box_intercept_register_op with a distinct operation label. The first-time reporters read a flag
 * in InterceptPrefs, return if it is already set, and set it before reporting, so after the first
 * report the same step returns early while the flag stays set. The other reporters send on every
 * call. Everything ends in reportOperation, which skips blank labels and catches and prints
 * exceptions.
 */
package app.lifecycle;

import android.text.TextUtils;

import app.core.InterceptPrefs;
import app.report.ReportParams;
import app.user.UserManager;
import analytics.Analytics;

/**
 * 新手引导相关追踪
 */
public class NoviceGuideTracker {

    public static void reportFirstServiceGuide() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyActivationConnectionGuidePage()) {
            return;
        }
        // The flag is written before the report, so if sending fails the step is still marked done
        // and will not be reported again.
        prefs.setAlreadyActivationConnectionGuidePage(true);
        reportOperation("首次激活客服建联引导页");
    }

    public static void reportGuideAddService() {
        reportOperation("激活引导页点击添加客服");
    }

    public static void reportFirstDownloadClick() {
        // Logged-in users return before the flag is read or written, so only a logged-out click
        // uses it up.
        if (UserManager.isLoggedIn()) {
            return;
        }

        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyClickDownloadGameButton()) {
            return;
        }

        prefs.setAlreadyClickDownloadGameButton(true);
        reportOperation("未登录状态首次点击下载");
    }

    public static void reportFirstLoginClick() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyClickLoginButton()) {
            return;
        }

        prefs.setAlreadyClickLoginButton(true);
        reportOperation("首次点击登录按钮");
    }

    public static void reportFirstLoginBanner() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyClickLoginPageBanner()) {
            return;
        }

        prefs.setAlreadyClickLoginPageBanner(true);
        reportOperation("首次点击登录页banner");
    }

    public static void reportFirstBoxOpen() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyOpenBox()) {
            return;
        }

        // Same check-then-mark order as the other first-time reporters.
        prefs.setAlreadyOpenBox(true);

        reportOperation("首次启动盒子");
    }

    public static void reportFirstRegisterPage() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyShowPhoneLoginPage()) {
            return;
        }

        prefs.setAlreadyShowPhoneLoginPage(true);

        reportOperation("首次进入注册登录界面");
    }

    public static void reportFirstMessageDialog() {
        InterceptPrefs prefs = InterceptPrefs.getInstance();
        if (prefs.isAlreadyShowExitDialog()) {
            return;
        }

        prefs.setAlreadyShowExitDialog(true);

        reportOperation("首次触发挽留弹窗");
    }

    /**
     * The keep and discard clicks carry no flag and are reported every time.
     */
    public static void reportMessageDialogKeep() {
        reportOperation("建联挽留弹窗点击-留下");
    }

    public static void reportMessageDialogDiscard() {
        reportOperation("建联挽留弹窗点击-放弃");
    }

    /**
     * A game page told to download on opening sent a logged-out user to login first.
     */
    public static void reportAutoDownloadLogin() {
        reportOperation("自动下载未登录跳转登录");
    }

    /**
     * The guide image of the register-intercept page was tapped, which launches WeChat.
     */
    public static void reportGuideImageClick() {
        reportOperation("建联引导图点击");
    }

    /**
     * Shared sender for every label in this class; an empty label sends nothing.
     */
    public static void reportOperation(String operation) {
        if (TextUtils.isEmpty(operation)) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setOperation(operation);
            Analytics.trackEvent("box_intercept_register_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
