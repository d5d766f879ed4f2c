/*
 * Collects general analytics reporting: online-time tracking, account results, tab, rank, card,
 * classify and search clicks, purchases, game-detail views and the exit-retention dialog. Most
 * methods build a ReportParams, fill it from their arguments (normalizing and splitting page paths
 * through PageTracker where needed) and send it with Analytics.trackEvent inside a try that prints
 * and swallows exceptions. Three static fields hold shared state. One is the online timer start,
 * used by the synchronized timer methods; one is a flag that tags save-money-card purchases; one
 * is the time of the last keep-browsing click, which decides whether a later repeated exit is
 * reported. Login and app exit drive the timer in a fixed order.
 */
package app.lifecycle;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import org.json.JSONObject;

import app.report.OnlineTimeReport;
import app.report.ReportParams;
import app.user.UserManager;
import analytics.Analytics;
import tracking.ModelJson;
import app.page.PageTracker;
import app.helper.TextViewBinder;

/**
 * 通用类型事件追踪
 */
public class GeneralTracker {
    /**
     * Start of the current online session in epoch milliseconds; -1, or any value of 0 or less,
     * means no session is running.
     */
    public static long onlineStartTime = -1L;
    /**
     * When true, save-money-card purchases are tagged as retained by the exit dialog;
     * resetExitDialogFlag clears it.
     */
    public static boolean exitDialogVisible;
    /**
     * Time of the last keep-browsing click in the exit dialog. It stays -1 until the first such
     * click, after which reportExitDetainDialog compares against it.
     */
    public static long lastExitDetainTime = -1L;

    public static void startOnlineTimer() {
        // Locks on the class, the same monitor the other timer methods use, so a start and a stop
        // cannot interleave their read and write of onlineStartTime.
        synchronized (GeneralTracker.class) {
            // With analytics off, the session is cleared rather than started, so a later stop
            // reports nothing.
            if (!Analytics.isEnabled()) {
                onlineStartTime = -1L;
                return;
            }

            // Starts only when no session is running, so repeated calls keep the earliest start
            // time.
            if (onlineStartTime <= 0L) {
                onlineStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Sends the bare online-duration event under the class lock; its body is the same as
     * pauseOnlineDuration.
     */
    public static void reportOnlineDuration() {
        synchronized (GeneralTracker.class) {
            Analytics.trackEvent("box_account_online_duration");
        }
    }

    /**
     * Only sends the online-duration event; it does not touch onlineStartTime.
     */
    public static void pauseOnlineDuration() {
        synchronized (GeneralTracker.class) {
            Analytics.trackEvent("box_account_online_duration");
        }
    }

    public static void stopOnlineTimer() {
        synchronized (GeneralTracker.class) {
            // With analytics disabled, a running session is cleared without being reported.
            if (!Analytics.isEnabled()) {
                onlineStartTime = -1L;
                return;
            }

            // Reports whole seconds through OnlineTimeReport: 2,500 ms elapsed gives 2, and
            // anything under 1,000 ms is dropped. Either way the session is cleared, so the next
            // start begins fresh.
            if (onlineStartTime > 0L) {
                long duration = System.currentTimeMillis() - onlineStartTime;
                if (duration >= 1000L) {
                    OnlineTimeReport.reportBoxOnlineTime((int) (duration / 1000L));
                }
                onlineStartTime = -1L;
            }
        }
    }

    /**
     * On login, the online event is sent once before and once after the user identity changes,
     * then the timer starts, keeping any start time already running. On failure, eventType chooses
     * between the register-failed and login-failed reports, both carrying errMsg.
     */
    public static void onAccountChanged(int eventType, boolean isLogin, String errMsg) {
        if (isLogin) {
            pauseOnlineDuration();
            Analytics.setUserIdentity(UserManager.getUserIdSuffix());
            reportOnlineDuration();
            startOnlineTimer();
        } else {
            // 1 表示注册
            if (eventType == 1) {
                reportRegisterFailed(errMsg);
            } else {
                reportLoginFailed(errMsg);
            }
        }
    }

    /**
     * Stops the timer first so the session's seconds go out through OnlineTimeReport. It then
     * sends the online event, flushes Analytics and sends the event once more.
     */
    public static void onAppExit() {
        stopOnlineTimer();
        pauseOnlineDuration();
        Analytics.flush();
        reportOnlineDuration();
    }

    public static void reportDownloadEnter(String pageSourcePath) {
        pageSourcePath = PageTracker.normalizePath(pageSourcePath);
        try {
            ReportParams params = new ReportParams();
            // The whole normalized path goes in as the page name, unlike the reporters that split
            // it into page and source.
            params.setPageName(pageSourcePath);
            Analytics.trackEvent("box_download_enter_cilck", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportFloatBallClick(AppInfo appInfo, HomeFloatInfo homeFloatInfo) {
        // Jump info is converted only when both the float info and its jump info exist; otherwise
        // actObj stays null and is left out.
        JSONObject actObj = null;
        if (homeFloatInfo != null && homeFloatInfo.getJumpInfo() != null) {
            actObj = ModelJson.jumpInfoToJson(homeFloatInfo.getJumpInfo());
        }
        reportFloatViewClick(appInfo, "活动悬浮球", EventJson.toFloatViewJson(homeFloatInfo), actObj);
    }

    /**
     * A null appInfo or empty title sends nothing. floatViewInfo and actObj are each left out when
     * null.
     */
    public static void reportFloatViewClick(AppInfo appInfo, String title, JSONObject floatViewInfo, JSONObject actObj) {
        if (appInfo == null || TextUtils.isEmpty(title)) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setFloatViewType(title);
            if (floatViewInfo != null) {
                params.setFloatViewInfo(floatViewInfo);
            }
            if (actObj != null) {
                params.setActObj(actObj);
            }
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            Analytics.trackEvent("box_game_detail_float_view_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMainTabShow(int index, String name) {
        if (TextUtils.isEmpty(name)) {
            // A blank tab name is sent as 未知tab, so the event always carries a name.
            name = "未知tab";
        }
        try {
            ReportParams params = new ReportParams();
            params.setIndex(index);
            params.setName(name);
            Analytics.trackEvent("box_main_page_top_tab_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the rank reporters below, this sends the full normalized path as page name and replaces
     * a blank classify name with 未知分类.
     */
    public static void reportNewGameTabShow(String path, String name, int index) {
        path = PageTracker.normalizePath(path);

        if (TextUtils.isEmpty(name)) {
            name = "未知分类";
        }
        try {
            ReportParams params = new ReportParams();
            params.setPageName(path);
            params.setClassifyName(name);
            params.setIndex(index);
            Analytics.trackEvent("box_home_newgame_page_top_tab_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as reportNewGameTabShow, sent under the rank tab event.
     */
    public static void reportRankTabShow(String rankPath, String name, int index) {
        rankPath = PageTracker.normalizePath(rankPath);

        if (TextUtils.isEmpty(name)) {
            name = "未知分类";
        }
        try {
            ReportParams params = new ReportParams();
            params.setPageName(rankPath);
            params.setClassifyName(name);
            params.setIndex(index);
            Analytics.trackEvent("box_rank_page_top_tab_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportRankItemClick(String rankPath, String appClassify, int index) {
        rankPath = PageTracker.normalizePath(rankPath);
        if (TextUtils.isEmpty(appClassify)) {
            appClassify = "未知分类";
        }
        try {
            ReportParams params = new ReportParams();
            params.setPageName(rankPath);
            params.setClassifyName(appClassify);
            params.setIndex(index);
            Analytics.trackEvent("box_rank_page_item_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportCouponGet() {
        Analytics.trackEvent("box_coupon_get");
    }

    public static void reportSaveMoneyCardBuy(String path, SaveMoneyCardInfo moneyCardInfo) {
        if (TextUtils.isEmpty(path)) {
            path = PageTracker.normalizePath(path);
        }

        String eventTag = "其他";
        // The classify tag depends on exitDialogVisible at the moment of purchase: 退出弹窗挽留购买 while
        // it is set, 其他 otherwise.
        if (exitDialogVisible) {
            eventTag = "退出弹窗挽留购买";
        }

        try {
            ReportParams params = new ReportParams();
            params.setEntrance(path);
            params.setEventClassify(eventTag);
            params.setSaveMoneyCardInfo(EventJson.toSaveMoneyCardJson(moneyCardInfo));
            Analytics.trackEvent("box_save_money_card_buy", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGiftGet() {
        Analytics.trackEvent("box_gift_get");
    }

    public static void reportLogin(boolean success, String failMsg) {
        try {
            ReportParams params = new ReportParams();
            params.setSuccess(success);
            // A failure message is added only when non-empty; success is always sent.
            if (!TextUtils.isEmpty(failMsg)) {
                params.setErrMsg(failMsg);
            }
            Analytics.trackEvent("login", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSignIn(boolean success, String failMsg, String awardMsg, String pageSourcePath) {
        try {
            ReportParams params = new ReportParams();
            params.setSuccess(success);
            if (!TextUtils.isEmpty(failMsg)) {
                params.setErrMsg(failMsg);
            }
            // The award text is attached only on success. The source path is sent as given,
            // without normalizePath, and its last segment becomes the source name.
            if (success) {
                params.setSignInAward(awardMsg);
            }
            params.setPageSourcePath(pageSourcePath);
            params.setPageSourceName(PageTracker.lastSegment(pageSourcePath));
            Analytics.trackEvent("box_sign_in", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSignInPageShow(String pageSourcePath) {
        try {

            ReportParams params = new ReportParams();
            params.setPageSourcePath(pageSourcePath);
            params.setPageSourceName(PageTracker.lastSegment(pageSourcePath));
            Analytics.trackEvent("box_sign_in_page_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportRalnoRioBuy(String pageCode, RalnoRioItemInfo ralnoRioItemInfo) {
        try {

            ReportParams params = new ReportParams();
            // The page code serves as the source path and its last segment as the source name;
            // reportRalnoRioShow and reportSignInPageShow follow the same pattern.
            params.setPageSourcePath(pageCode);
            params.setPageSourceName(PageTracker.lastSegment(pageCode));
            params.setSuperSaveMoneyCardInfo(EventJson.toRalnoRioJson(ralnoRioItemInfo));
            Analytics.trackEvent("box_super_save_money_card_buy", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportRalnoRioShow(String pageCode) {
        try {

            ReportParams params = new ReportParams();
            params.setPageSourcePath(pageCode);
            params.setPageSourceName(PageTracker.lastSegment(pageCode));
            Analytics.trackEvent("box_super_save_money_card_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportVipBuy(VipOptionInfo vipOptionInfo) {
        if (vipOptionInfo == null) {
            return;
        }

        try {

            ReportParams params = new ReportParams();
            params.setVipInfo(ModelJson.vipOptionToJson(vipOptionInfo));
            Analytics.trackEvent("box_vip_buy", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportFirstGuideOp(String op) {
        try {
            ReportParams params = new ReportParams();
            // op is sent as given, with no blank check.
            params.setOperation(op);
            Analytics.trackEvent("box_app_first_guide_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportWelfareNewbieGet() {
        Analytics.trackEvent("box_welfare_new_bie_get");
    }

    public static void reportSearchPageOp(String op, String keyWord) {
        try {
            ReportParams params = new ReportParams();
            params.setOperation(op);
            // The keyword is optional: an empty one is left out, while the operation is always
            // sent.
            if (!TextUtils.isEmpty(keyWord)) {
                params.setKeyword(keyWord);
            }
            Analytics.trackEvent("box_app_search_page_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAppResShow(String pageSourcePath, String cardName, AppInfo appInfo, JumpInfo actObj, HomeGameClassBean appClassInfo, int index, int duration) {
        // Exposures with a duration of 1 or less are dropped, so 2 is the smallest value sent; the
        // material view below uses a lower cutoff of 0.
        if (duration <= 1) {
            return;
        }

        pageSourcePath = PageTracker.normalizePath(pageSourcePath);

        try {
            String pageName = PageTracker.lastSegment(pageSourcePath);
            // Splits the path like the page reporters do: the last segment is the page name, the
            // rest is the source path, and that path's last segment becomes the source name.
            String sourcePath = PageTracker.parentPath(pageSourcePath);

            ReportParams params = new ReportParams();
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            params.setActObj(ModelJson.jumpInfoToJson(actObj));
            params.setAppClassInfo(EventJson.toClassJson(appClassInfo));
            params.setIndex(index);
            params.setDuration(duration);
            // setUserState takes no argument, so the user-state field is filled inside
            // ReportParams, not from this method's inputs.
            params.setUserState();
            // The card name is optional here, unlike reportCardViewItemClick, which always sets
            // it.
            if (!TextUtils.isEmpty(cardName)) {
                params.setCardViewName(cardName);
            }
            params.setPageName(pageName);
            params.setPageSourceName(PageTracker.lastSegment(sourcePath));
            params.setPageSourcePath(sourcePath);
            Analytics.trackEvent("box_app_res_info_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as reportLogin under the register event; reportRegisterFailed and
     * onAccountChanged call it with success false.
     */
    public static void reportRegister(boolean success, String failMsg) {
        try {
            ReportParams params = new ReportParams();
            params.setSuccess(success);
            if (!TextUtils.isEmpty(failMsg)) {
                params.setErrMsg(failMsg);
            }
            Analytics.trackEvent("register", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSideClassifyClick(String eventTag, int index, String name) {
        try {
            ReportParams params = new ReportParams();
            // eventTag is sent in the classify name field.
            params.setClassifyName(eventTag);
            params.setIndex(index);
            params.setName(name);
            Analytics.trackEvent("box_game_hall_side_classify_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMultiClassifyClick(HomeGameClassBean classify, HomeGameClassBean traitClassify) {
        try {
            ReportParams params = new ReportParams();
            // A null class is sent as an empty string rather than left out.
            params.setClassifyName(classify == null ? "" : classify.getClassName());
            params.setTraitClassifyName(traitClassify == null ? "" : traitClassify.getClassName());
            Analytics.trackEvent("box_game_hall_multi_classify_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the path as reportAppResShow does and also adds setUserState, but has no duration
     * cutoff.
     */
    public static void reportCardViewItemClick(String pageSourcePath, String cardName, int index) {
        pageSourcePath = PageTracker.normalizePath(pageSourcePath);
        // The card name goes through TextViewBinder.formatTag before it is sent, so the reported
        // name is the formatted tag, not the raw argument.
        cardName = TextViewBinder.formatTag(cardName);
        try {
            String pageName = PageTracker.lastSegment(pageSourcePath);
            String sourcePath = PageTracker.parentPath(pageSourcePath);

            ReportParams params = new ReportParams();
            params.setIndex(index);
            params.setUserState();
            params.setCardViewName(cardName);
            params.setPageName(pageName);
            params.setPageSourceName(PageTracker.lastSegment(sourcePath));
            params.setPageSourcePath(sourcePath);
            Analytics.trackEvent("box_card_view_item_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageSource is sent in the page source name field and tag as the classify name.
     */
    public static void reportTagGameListShow(String tag, String pageSource) {
        try {
            ReportParams params = new ReportParams();
            params.setPageSourceName(pageSource);
            params.setClassifyName(tag);
            Analytics.trackEvent("box_tag_gamelist_page_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMineMenuClick(String name) {
        try {
            ReportParams params = new ReportParams();
            // name is sent as given, with no blank fallback.
            params.setName(name);
            Analytics.trackEvent("box_home_mine_menu_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportDistrictClick(String pageSourcePath, int index, String name) {
        // Blank names and negative indexes send nothing; index 0 is reported.
        if (TextUtils.isEmpty(name) || index < 0) {
            return;
        }
        pageSourcePath = PageTracker.normalizePath(pageSourcePath);
        try {
            ReportParams params = new ReportParams();
            // The normalized path is both the source path and, through its last segment, the
            // source name; no page name is set.
            params.setPageSourcePath(pageSourcePath);
            params.setPageSourceName(PageTracker.lastSegment(pageSourcePath));
            params.setIndex(index);
            params.setName(name);
            Analytics.trackEvent("box_jingang_district_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMaterialOp(AppInfo appInfo, ImageInfo imageInfo, String action, int curShowImgPos) {
        // Needs an app, an image and a non-blank action; if any is missing, the event is skipped.
        if (appInfo == null || imageInfo == null || TextUtils.isEmpty(action)) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setOperation(action);
            params.setIndex(curShowImgPos);
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            params.setMaterialInfo(EventJson.toImageJson(imageInfo));
            Analytics.trackEvent("box_game_detail_material_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMaterialView(AppInfo appInfo, ImageInfo imageInfo, int index, int duration, String operClassify) {
        // Zero or negative durations are skipped, so 1 is reported here while reportAppResShow
        // would drop it.
        if (appInfo == null || imageInfo == null || duration <= 0) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setIndex(index);
            params.setDuration(duration);
            params.setEventClassify(operClassify);
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            params.setMaterialInfo(EventJson.toImageJson(imageInfo));
            Analytics.trackEvent("box_game_detail_material_view", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportDetailShow(AppInfo appInfo, String pageSourcePath) {
        if (appInfo == null) {
            return;
        }

        // Normalized after the null check, so a null app returns before normalizePath runs.
        pageSourcePath = PageTracker.normalizePath(pageSourcePath);

        try {
            ReportParams params = new ReportParams();
            params.setPageSourcePath(pageSourcePath);
            params.setPageSourceName(PageTracker.lastSegment(pageSourcePath));
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            Analytics.trackEvent("box_game_detail_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetExitDialogFlag() {
        // Clears the flag that makes reportSaveMoneyCardBuy use the exit-dialog tag.
        exitDialogVisible = false;
    }

    public static void reportDetailLeave(AppInfo appInfo) {
        // A null app sends nothing; otherwise only the app info is attached.
        if (appInfo == null) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            Analytics.trackEvent("box_game_detail_leave", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportDetailLeaveDuration() {
        // Sends the detail-leave event with no app info, unlike reportDetailLeave.
        Analytics.trackEvent("box_game_detail_leave");
    }

    public static void reportLoginFailed(String errMsg) {
        // Shorthand that onAccountChanged uses for failed logins.
        reportLogin(false, errMsg);
    }

    public static void reportRegisterFailed(String errMsg) {
        reportRegister(false, errMsg);
    }

    public static void reportExitDetainDialog(String clickBtnName) {
        if (TextUtils.isEmpty(clickBtnName)) {
            return;
        }

        // 点击了挽留按钮
        if ("继续逛逛".equals(clickBtnName)) {
            // A keep-browsing click records its time and is still reported below.
            lastExitDetainTime = System.currentTimeMillis();
        }

        // 继续逛逛之后超过5秒再次触发退出时不上报
        if ("再次退出盒子".equals(clickBtnName)) {
            // Example: with a keep-browsing click at t=0, exiting again at 3,000 ms is reported
            // and at 6,000 ms is skipped; exactly 5,000 ms is still reported because the check is
            // strict. With no earlier keep-browsing click the time is -1 and the exit is reported.
            if (lastExitDetainTime > 0L && System.currentTimeMillis() - lastExitDetainTime > 5 * 1000L) {
                return;
            }
        }

        try {
            ReportParams params = new ReportParams();
            params.setOperation(clickBtnName);
            Analytics.trackEvent("box_user_exit_detain_dialog", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportFloatViewReturn() {
        Analytics.trackEvent("box_return_sdk_float_view");
    }
}
