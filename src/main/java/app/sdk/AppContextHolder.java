package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.JumpNavigator;
import app.core2.SdkState;
import app.util2.ActivityNavigator;
import stack.ActivityStack;
import util.ToastUtil;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;
import com.brivivia.sdk.ui.activity.FeedbackActivity;
import com.brivivia.sdk.ui.activity.GameWebSideActivity;
import com.brivivia.sdk.ui.activity.PersonalSettingActivity;
import com.brivivia.sdk.ui.activity.SdkApplyDetailActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateIntroActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateDetailActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkCommonTextMsgActivity;
import com.brivivia.sdk.ui.activity.SdkMyCouponActivity;
import com.brivivia.sdk.ui.activity.SdkReBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkRebateMainActivity;
import com.brivivia.sdk.ui.activity.SdkRecycleSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkSellSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkServiceCenterActivity;
import com.brivivia.sdk.ui.activity.SdkServiceFaqActivity;
import com.brivivia.sdk.ui.activity.SdkServiceMsgActivity;
import com.brivivia.sdk.ui.activity.SdkWelfareCoinRecordDetailActivity;
import com.brivivia.sdk.ui.activity.SdkWelfareExchangeActivity;

/**
 * The SDK's navigation hub: the top activity, and the openers of the SDK's own screens (login,
 * service, rebates, coupons, messages, web pages). app.core.JumpNavigator extends it; where the
 * app has its own screen for a name (rebate list and history, bind phone, customer service), the
 * JumpNavigator method of that name hides the one here, so SDK code calling through this class
 * reaches the SDK screen and app code calling through JumpNavigator the app screen.
 */
public class AppContextHolder {

    /**
     * The activity on top of the stack, or null before any has started.
     */
    public static Activity getContext() {
        return ActivityStack.getInstance().getTopActivity();
    }

    /**
     * Drops the SDK's current (game) activity reference when it is the given activity.
     */
    public static void clearCurrentActivity(Activity activity) {
        if (SdkState.currentActivity != null && SdkState.getCurrentActivity() == activity) {
            SdkState.currentActivity.clear();
        }
    }

    /**
     * Closes the click tool: stops the plan playing and removes its touch guard.
     */
    public static void closeTool() {
        app.plan.PlanManager.stopPlan();
        app.dialog3.SlideDismissDialog.dismissCurrent();
    }

    /**
     * Closes the SDK pages above the game activity. Without a game activity (the box app) the
     * main screen is brought back to the top instead.
     */
    public static void returnToGame() {
        Activity top = getContext();
        Activity game = SdkState.getCurrentActivity();
        Context context = top != null ? top : SdkState.getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, game != null ? game.getClass() : MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The SDK's page after a login: the sub-account chooser, where the account entering the game is picked.
     */
    public static void openMainPage() {
        ActivityNavigator.openChooseSubAccount();
    }

    /**
     * The SDK login (LoginActivity, or the box-authorised login) from the top activity.
     */
    public static void startLogin() {
        Activity activity = getContext();
        if (activity != null) {
            SdkUtil.startLogin(activity);
        }
    }

    /**
     * Opens a WeChat link (customer-service or mini-program URL), showing the tip first.
     */
    public static void launchWechatUrl(String url, String tip) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ToastUtil.show(tip);
        SdkUtil.openUri(Uri.parse(url));
    }

    /**
     * The SDK's web page (GameWebSideActivity), with the common params appended for own hosts.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = newIntent(GameWebSideActivity.class);
        if (intent != null) {
            intent.putExtra("web_url", url);
            intent.putExtra("need_append_common_params", true);
            start(intent);
        }
    }

    /**
     * A text page with a title; content is HTML when isHtml.
     */
    public static void showDialog(String title, String content, boolean isHtml) {
        Intent intent = newIntent(SdkCommonTextMsgActivity.class);
        if (intent != null) {
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_CONTENT", content);
            intent.putExtra("INTENT_IS_HTML_TEXT", isHtml);
            start(intent);
        }
    }

    public static void showDownloadTip(DownloadAppTipInfo tipInfo) {
        Intent intent = newIntent(DownloadAppTipActivity.class);
        if (intent != null) {
            intent.putExtra("INTENT_KEY_DATA_INFO", tipInfo);
            start(intent);
        }
    }

    /**
     * An entrance tile: its jump, carrying the tile's name as source and its extra.
     */
    public static void openEntrance(String name, String id, String extra, JumpInfo jumpInfo) {
        if (jumpInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(jumpInfo.getLocalSource())) {
            jumpInfo.setLocalSource(name);
        }
        if (!TextUtils.isEmpty(extra) && TextUtils.isEmpty(jumpInfo.getLocalExt())) {
            jumpInfo.setLocalExt(extra);
        }
        JumpNavigator.dispatchJump(jumpInfo);
    }

    // ---- service ----

    /**
     * The SDK service centre (QQ, phone, WeChat, online service, FAQ, feedback).
     */
    public static void openCustomerService() {
        start(newIntent(SdkServiceCenterActivity.class));
    }

    public static void openFaq() {
        start(newIntent(SdkServiceFaqActivity.class));
    }

    public static void startFeedback() {
        start(newIntent(FeedbackActivity.class));
    }

    public static void openMessages() {
        openMessages(null);
    }

    /**
     * The service messages, scrolled to msgInfo (if any) where its optype asks for it.
     */
    public static void openMessages(MineMsgInfo msgInfo) {
        Intent intent = newIntent(SdkServiceMsgActivity.class);
        if (intent != null) {
            intent.putExtra("msginfo", msgInfo);
            start(intent);
        }
    }

    // ---- account ----

    public static void openUserCenter() {
        start(newIntent(PersonalSettingActivity.class));
    }

    public static void openBindPhone() {
        start(newIntent(SdkBindPhoneActivity.class));
    }

    public static void startRebindPhone() {
        start(newIntent(SdkReBindPhoneActivity.class));
    }

    public static void startSubAccountLeftPage() {
        start(newIntent(SdkSellSubAccountActivity.class));
    }

    public static void startSubAccountRightPage() {
        start(newIntent(SdkRecycleSubAccountActivity.class));
    }

    // ---- rebates ----

    public static void openRebateList() {
        start(newIntent(SdkRebateMainActivity.class));
    }

    public static void openRebateHistory() {
        start(newIntent(SdkRebateHistoryActivity.class));
    }

    public static void openRebateHelp() {
        start(newIntent(SdkApplyRebateIntroActivity.class));
    }

    public static void openRebateDetail(RebateRecordInfo recordInfo) {
        Intent intent = newIntent(SdkApplyDetailActivity.class);
        if (intent != null) {
            intent.putExtra("KEY_DATA", recordInfo);
            start(intent);
        }
    }

    /**
     * Applies for a rebate; optType is the combine mode chosen in the list.
     */
    public static void openApplyRebate(RebateInfo rebateInfo, int optType) {
        Intent intent = newIntent(SdkApplyRebateActivity.class);
        if (intent != null) {
            intent.putExtra("KEY_DATA", (Parcelable) rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", optType);
            start(intent);
        }
    }

    /**
     * Applies again for the rebate of an existing record.
     */
    public static void startApplyRebate(RebateInfo rebateInfo, String recordId) {
        Intent intent = newIntent(SdkApplyRebateActivity.class);
        if (intent != null) {
            intent.putExtra("KEY_DATA", (Parcelable) rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            start(intent);
        }
    }

    public static void startAutoRebateHistory() {
        start(newIntent(SdkAutoRebateHistoryActivity.class));
    }

    public static void startAutoRebateDetail(String rebateId) {
        Intent intent = newIntent(SdkAutoRebateDetailActivity.class);
        if (intent != null) {
            intent.putExtra("KEY_REBATE_ID", rebateId);
            start(intent);
        }
    }

    // ---- coupons and coins ----

    public static void openMyCoupons() {
        start(newIntent(SdkMyCouponActivity.class));
    }

    /**
     * Black-gold exchange.
     */
    public static void openExchange() {
        start(newIntent(SdkWelfareExchangeActivity.class));
    }

    public static void openRecordDetail(WelfareCoinRecordInfo recordInfo) {
        Intent intent = newIntent(SdkWelfareCoinRecordDetailActivity.class);
        if (intent != null) {
            intent.putExtra("INTENT_WELFARE_INFO", recordInfo);
            start(intent);
        }
    }

    // ---- helpers ----

    private static Intent newIntent(Class<?> target) {
        Activity activity = getContext();
        if (activity != null) {
            return new Intent(activity, target);
        }
        Context context = SdkState.getAppContext();
        if (context == null) {
            return null;
        }
        return new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void start(Intent intent) {
        if (intent == null) {
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(intent);
        } else if (SdkState.getAppContext() != null) {
            SdkState.getAppContext().startActivity(intent);
        }
    }
}
