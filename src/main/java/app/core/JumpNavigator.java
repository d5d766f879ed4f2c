/*
 * Static navigation helpers that turn a request for a screen into an explicit Intent and start it
 * from the foreground Activity. That Activity comes from ActivityStack or from the inherited
 * getContext(), and nothing happens when it is null. Many entry points first check
 * UserManager.isLoggedIn(). When the user is logged out they open login and store a lambda in
 * PendingActionHolder that re-enters the same method, so every gate is checked again. dispatchJump
 * maps a JumpInfo type code onto these helpers. Customer service runs openCustomerServiceChecked,
 * an optional background init wait, openCustomerService and openUnicornService, in that order.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config.AppManager;
import app.helper.AppUtils;
import app.imdata.ImDataStore;
import app.imchat.GroupChatLauncher;
import app.imgroup.ImLoginPresenter;
import log.Logger;
import app.login.PhoneLoginHelper;
import app.sdk.AppContextHolder;
import app.sdk.AppModeHelper;
import app.sdk.AsyncHelper;
import app.share.model.ChatMessageItem;
import stack.ActivityStack;
import util.ToastUtil;
import app.user.UserManager;
import app.user.UserStorage;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.AllCouponListActivity;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.android.ui.activity.AppApplyRebateActivity;
import com.brivivia.android.ui.activity.AppCouponActivity;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui.activity.AppMyGiftListActivity;
import com.brivivia.android.ui.activity.AppReBindPhoneActivity;
import com.brivivia.android.ui.activity.AppRebateApplyDetailActivity;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.android.ui.activity.AppServiceCenterActivity;
import com.brivivia.android.ui.activity.AppServiceMsgActivity;
import com.brivivia.android.ui.activity.AppServiceqFaqActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.AuthBridgeActivity;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.BossBillActivity;
import com.brivivia.android.ui.activity.BuySaveMoneyHistoryActivity;
import com.brivivia.android.ui.activity.ChargeActivity;
import com.brivivia.android.ui.activity.ChargeTicketActivity;
import com.brivivia.android.ui.activity.ChuanqiSearchAppActivity;
import com.brivivia.android.ui.activity.CollectStrategyActivity;
import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.sdk.ui.activity.SdkExchangeCodeActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.FloatGameVideoActivity;
import com.brivivia.android.ui.activity.GamePreferenceActivity;
import com.brivivia.android.ui.activity.GameRecommendActivity;
import com.brivivia.android.ui.activity.GiftBagDetailActivity;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.ImagePreviewActivity;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.InviteRankingsActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.Mock1DetailActivity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.MockGameDetailActivity;
import com.brivivia.android.ui.activity.MsgActivity;
import com.brivivia.android.ui.activity.MyCommentsActivity;
import com.brivivia.android.ui.activity.MyIssueListActivity;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.activity.MyReportActivity;
import com.brivivia.android.ui.activity.MyTreasureRecordActivity;
import com.brivivia.android.ui.activity.MyTrialTaskListActivity;
import com.brivivia.android.ui.activity.NewChuanQiGameListActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.OverbalanceBuyRecordListActivity;
import com.brivivia.android.ui.activity.OverbalanceMarketActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.activity.PlayingGamesActivity;
import com.brivivia.android.ui.activity.QAListActivity;
import com.brivivia.android.ui.activity.QaDetailActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.android.ui.activity.SeizeTreasureDetailActivity;
import com.brivivia.android.ui.activity.SeizeTreasureEntranceActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.ServiceIssueListActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;
import com.brivivia.android.ui.activity.SubmitStrategyActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.activity.TransferGameDetailActivity;
import com.brivivia.android.ui.activity.TransferHistoryDetailActivity;
import com.brivivia.android.ui.activity.TreasurePayResultActivity;
import com.brivivia.android.ui.activity.TrendDealActivity;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.activity.TrialTaskListActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.activity.UserRankingActivity;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.activity.WelfareTipsActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui.widget.player.FullVideoPlayerActivity;
import com.brivivia.android.ui2.cloud.CloudAppBuyDeviceActivity;
import com.brivivia.android.ui2.cloud.CloudAppMainActivity;
import com.brivivia.android.ui2.cloud.CloudAppSearchActivity;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.android.ui2.common.AppMessageActivity;
import com.brivivia.android.ui2.gamedetail.AppActivityWebActivity;
import com.brivivia.android.ui2.gamedetail.GameActivityListV2Activity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.android.ui2.gamedetail.GameGiftListActivity;
import com.brivivia.android.ui2.gamedetail.GameServerListActivity;
import com.brivivia.android.ui.activity.HighScoreMustPlayActivity;
import com.brivivia.android.ui2.home.GameGenreListActivity;
import com.brivivia.android.ui2.home.HomeNewGameOrderListActivity;
import com.brivivia.android.ui2.im_group.GroupMsgSearchActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeDetailActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeListActivity;
import com.brivivia.android.ui2.im_group.GroupSettingActivity;
import com.brivivia.android.ui2.im_group.GroupUserListActivity;
import com.brivivia.android.ui2.im_group.MyGroupListActivity;
import com.brivivia.android.ui2.im_group.SearchGroupUserMsgListActivity;
import com.brivivia.android.ui2.im_group.SearchImageVideoMsgActivity;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.android.ui2.syritia.SyritiaActivity;
import com.brivivia.android.ui2.intercept_register.AppInterceptRegisterGuideActivity;
import com.brivivia.android.ui2.intercept_register.bean.InterceptRegisterGuideInfo;
import com.brivivia.android.ui2.jingang.FindWannaPlayGameActivity;
import com.brivivia.android.ui2.login.LoginByAccountActivity;
import com.brivivia.android.ui2.login.LoginByPhoneActivity;
import com.brivivia.android.ui2.market.MarketMainActivity;
import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.medal.MedalWallActivity;
import com.brivivia.android.ui2.medal.MyAllMedalsActivity;
import com.brivivia.android.ui2.pay.AppVipActivity;
import com.brivivia.android.ui2.personal.NewPersonalCenterActivity;
import com.brivivia.android.ui2.play_without_worry.TelbeDexMainActivity;
import com.brivivia.android.ui2.play_without_worry.TelbeDexRuleActivity;
import com.brivivia.android.ui2.play_without_worry.TelbeDexSearchActivity;
import com.brivivia.android.ui2.play_without_worry.TelbeDexSingleGameActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui2.sign.SignCenterActivity;
import com.brivivia.android.ui2.sign.SignRecordActivity;
import com.brivivia.android.ui2.sign.SignResultActivity;
import com.brivivia.android.ui2.sign.SignRuleActivity;
import com.brivivia.android.ui2.ralnorio.AppRalnoRioActivity;
import com.brivivia.android.ui2.ralnorio.RalnoRioHistoryActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.vip.VipAppSearchActivity;
import com.brivivia.android.ui2.vip.VipDetailActivity;
import com.brivivia.android.ui2.vip.VipHomeActivity;
import com.brivivia.android.ui2.vip.VipMyEquityActivity;
import com.brivivia.android.ui2.vip.VipOpenRecordListActivity;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.welfare.AppWelfareDetailListActivity;
import com.brivivia.android.ui2.welfare.Gift648AllListActivity;
import com.brivivia.android.ui2.welfare.GiftVipAllListActivity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.android.ui2.welfarecoin.WelfareCoinRecordDetailActivity;
import com.brivivia.android.ui2.welfarecoin.WelfareCoinRecordListActivity;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class declares no fields. Each call reads login, payment and IM
 * state fresh from UserManager, ImDataStore and ImLoginPresenter. getContext(), launchWechatUrl
 * and returnToGame are not declared here and are reached through AppContextHolder.
 */
public class JumpNavigator extends AppContextHolder {

    /**
     * 客服常见问题
     */
    public static void openServiceFaq() {
        // The top of ActivityStack is read at call time. If no Activity is tracked, the call
        // returns without doing anything or giving feedback, which is the same null rule every
        // helper below follows.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AppServiceqFaqActivity.class));
        }
    }

    /**
     * 查找聊天记录(群)
     *
     * @param groupId
     * @param groupName
     */
    public static void openGroupMsgSearch(String groupId, String groupName) {
        // The context is fetched before the login check but used only after it. On the logged-out
        // path the method returns before it is touched.
        Activity context = getContext();
        // Logged-out path: prompt, open login, then park a retry. The lambda captures groupId and
        // groupName, so the re-entry after login targets the same group.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            // setPendingAction comes after openLogin. PendingActionHolder decides whether this
            // replaces an earlier stored action and when it runs.
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupMsgSearch(groupId, groupName);// 重试
            });
            return;
        }
        if (context != null) {
            // Extras are keyed by string literals, so the receiving activity must read exactly the
            // same keys. A mismatched key is not an error in Android; the receiver just gets null
            // or its default.
            Intent intent = new Intent(context, GroupMsgSearchActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            intent.putExtra("INTENT_GROUP_NAME", groupName);
            context.startActivity(intent);
        }
    }

    /**
     * 回收小号页面
     */
    public static void openRecycleAltAccount(int mainTabIndex, int subTabIndex) {
        // No retry is stored here, unlike the group screens. After logging in, the user has to
        // trigger the recycle screen again.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            return;
        }
        // The Activity lookup happens only once the login gate has passed.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // Both tab indices are passed through without range checks. dispatchJump case 63
            // arrives here with main tab 0 and sub tab 1.
            Intent intent = new Intent(context, RecycleAltAccountActivity.class);
            intent.putExtra("INTENT_KEY_TABINDEX", mainTabIndex);
            intent.putExtra("INTENT_KEY_SUB_TABINDEX", subTabIndex);
            context.startActivity(intent);
        }

    }

    /**
     * 修改密码页面
     */
    public static void openYoungModeChangePwd() {
        // A plain launch with no extras and no login gate. The young-mode open, close,
        // find-password and main screens all follow the same pattern.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, YoungModeChangePwdActivity.class));
        }
    }

    /**
     * 超V特权
     * @param from
     */
    public static void openRalnoRio(String from) {
        // The source tag goes through BaseActivity.putSource rather than a raw putExtra, so it is
        // stored under whatever key BaseActivity defines and read back the same way.
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, AppRalnoRioActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 查看某个群公告详情
     *
     * @param groupId
     * @param infoBean
     */
    public static void openGroupNoticeDetail(String groupId, GroupNoticeInfo infoBean) {
        // Same gate-then-launch shape as the group message search. infoBean is captured by the
        // retry lambda so the same notice opens after login.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupNotice(groupId, infoBean);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, GroupNoticeDetailActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            // putExtra with a GroupNoticeInfo only compiles if that type is Parcelable or
            // Serializable, so it is serialized into the Intent instead of being shared by
            // reference.
            intent.putExtra("INTENT_GROUP_NOTICE_INFO", infoBean);
            context.startActivity(intent);
        }
    }

    /**
     * 关闭青少年模式页面
     */
    public static void openYoungModeClose() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, YoungModeCloseActivity.class));
        }
    }

    /**
     * 打开游戏视频页
     *
     * @param videoUrl
     * @param appInfo
     */
    public static void openFloatGameVideo(String videoUrl, AppInfo appInfo) {
        // Neither argument is checked. dispatchJump case 68 arrives here with an AppInfo parsed
        // from the JumpInfo data and the JumpInfo URL as the video.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, FloatGameVideoActivity.class);
            intent.putExtra("KEY_VIDEO_URL", videoUrl);
            intent.putExtra("KEY_APP_INFO", appInfo);
            context.startActivity(intent);
        }
    }

    /**
     * 群公告列表
     *
     * @param groupId
     * @param insertTime
     */
    public static void openGroupNoticeList(String groupId, long insertTime) {

        // Logged-out users are sent to login with a retry that carries both groupId and
        // insertTime.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupNoticeList(groupId, insertTime);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, GroupNoticeListActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            // insertTime is stored as a long extra, so the receiver has to read it with
            // getLongExtra. Reading it as an int returns the default value.
            intent.putExtra("INTENT_INSERT_TIME", insertTime);
            context.startActivity(intent);
        }
    }

    /**
     * 省钱卡页面
     */
    public static void openSaveMoneyCard(String from) {
        // The order matters here. The login gate comes first, so a logged-out user is sent to
        // login even when payments are blocked; the blocked check runs on the next attempt.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                // The retry re-enters through retrySaveMoneyCard and openSaveMoneyCardDefault, so
                // after login KEY_ENTRANCE carries null rather than the original from value.
                retrySaveMoneyCard();// 重试
            });
            return;
        }
        // A payment-blocked user gets neither a screen nor a toast from this path. openCharge,
        // openChargeTicket, openMarketMain, openOverbalanceMarket and openAppVip share this guard.
        if (UserManager.isPaymentBlocked()) {
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SaveMoneyCardActivity.class);
            intent.putExtra("KEY_ENTRANCE", from);
            context.startActivity(intent);
        }
    }

    /**
     * 找回密码
     */
    public static void openYoungModeFindPwd() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, YoungModeFindPwdActivity.class));
        }
    }

    /**
     * 福利列表
     * @param info
     * @param type
     * @param from
     */
    public static void openWelfareDetailList(WelfareCenterItem info, int type, String from) {
        // There is no login gate. info is serialized into the Intent, and type is an int code
        // passed through unchanged.
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, AppWelfareDetailListActivity.class);
            BaseActivity.putSource(intent, from);
            intent.putExtra("INTENT_INFO", info);
            intent.putExtra("INTENT_TYPE", type);
            activity.startActivity(intent);
        }
    }

    /**
     * 群设置
     *
     * @param infoBean
     */
    public static void openGroupSetting(GroupSettingConfigInfo infoBean) {
        // Same login-with-retry gate. The whole settings config object is the only extra, under
        // INTENT_GROUP_SETTING_INFO.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupSetting(infoBean);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, GroupSettingActivity.class);
            intent.putExtra("INTENT_GROUP_SETTING_INFO", infoBean);
            context.startActivity(intent);
        }
    }

    public static void openAppSearch(String from) {
        // A search entry with no login gate. Only the source tag travels with the Intent.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SearchAppActivity.class);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 青少年模式开启
     */
    public static void openYoungModeOpen() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, YoungModeOpenActivity.class));
        }
    }

    /**
     * 申请返利页面
     *
     * @param gs
     */
    public static void openApplyRebate(RebateInfo rebateInfo, int opttype) {
        // A null rebateInfo stops with a toast before any Activity lookup. opttype is forwarded as
        // KEY_OPT_TYPE without a range check.
        if (rebateInfo == null) {
            ToastUtil.show("");
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, AppApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", opttype);
            context.startActivity(intent);
        }
    }

    /**
     * 群用户列表
     *
     * @param groupId
     */
    public static void openGroupUserList(String groupId) {
        // The list view and the chooser below share GroupUserListActivity. Only the
        // INTENT_IS_CHOOSE_USER flag and the extra group name tell the two apart.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupUserList(groupId);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, GroupUserListActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            intent.putExtra("INTENT_IS_CHOOSE_USER", false); // 非@模式
            context.startActivity(intent);
        }
    }

    /**
     * 群用户选择页(@模式)
     *
     * @param groupId
     * @param groupName
     */
    public static void openGroupUserChooser(String groupId, String groupName) {
        // This has its own retry so the chooser mode, not the plain list, is restored after login.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupUserChooser(groupId, groupName);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, GroupUserListActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            intent.putExtra("INTENT_GROUP_NAME", groupName);
            intent.putExtra("INTENT_IS_CHOOSE_USER", true); // @模式
            context.startActivity(intent);
        }
    }

    /**
     * 申请出售角色页面
     *
     * @param goodsId
     */
    public static void openApplySaleRole(String goodsId) {
        // The key comes from the ApplySaleRoleActivity.goodsIdKey constant, so sender and receiver
        // share one definition. dispatchJump case 42 may pass a null id, which is forwarded as is.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, ApplySaleRoleActivity.class);
            intent.putExtra(ApplySaleRoleActivity.goodsIdKey, goodsId);
            context.startActivity(intent);
        }
    }

    /**
     * 高分必玩
     */
    public static void openHighScoreMustPlay(String from, String id, String title) {
        // The id argument is stored under key_type. dispatchJump case 73 supplies the JumpInfo
        // source, id and title.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, HighScoreMustPlayActivity.class);
            BaseActivity.putSource(intent, from);
            intent.putExtra("key_type", id);
            intent.putExtra("key_title", title);
            context.startActivity(intent);
        }
    }

    /**
     * 搜索群聊天记录
     *
     * @param configInfo
     */
    public static void openGroupSearchUserMsg(GroupSearchConfigInfo configInfo) {
        // The whole search config is passed as one extra. The retry goes through retryGroupSearch,
        // which calls back into this method.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGroupSearch(configInfo);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, SearchGroupUserMsgListActivity.class);
            intent.putExtra("INTENT_GROUP_SEARCH_CONFIG_INFO", configInfo);
            context.startActivity(intent);
        }
    }

    /**
     * 认证页面（授权）
     *
     * @param packageName
     */
    public static void openAuthBridge(String packageName) {
        // The package name is forwarded unchecked under INTENT_KEY_PACKAGE_NAME. There is no login
        // gate.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, AuthBridgeActivity.class);
            intent.putExtra("INTENT_KEY_PACKAGE_NAME", packageName);
            context.startActivity(intent);
        }
    }

    /**
     * 首页新游列表
     * @param from
     */
    public static void openHomeNewGameOrderList(String from) {
        // Here the login gate comes before the context lookup, so nothing is resolved for a
        // logged-out user.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGameOrderList(from);
            });
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, HomeNewGameOrderListActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 查找聊天记录(图片 + 视频)
     *
     * @param groupId
     */
    public static void openSearchImageVideoMsg(String groupId) {
        // Same group gate. Only the group id is passed, and the retry wrapper
        // retrySearchImageVideo restores it.
        Activity context = getContext();
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retrySearchImageVideo(groupId);
            });
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, SearchImageVideoMsgActivity.class);
            intent.putExtra("INTENT_GROUP_ID", groupId);
            context.startActivity(intent);
        }
    }

    /**
     * 最佳列表
     *
     * @param tabConfig
     * @param tabIndex
     */
    public static void openBestAppList(String tabConfig, int tabIndex) {
        // tabConfig is a raw string passed through as is. dispatchJump case 79 replaces null data
        // with an empty string and always starts at tab 0.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, BestAppListActivity.class);
            intent.putExtra("KEY_TAB_CONFIG", tabConfig);
            intent.putExtra("KEY_TAB_INDEX", tabIndex);
            context.startActivity(intent);
        }
    }

    /**
     * 打开图片浏览列表
     *
     * @param infoList
     * @param position
     */
    public static void openImagePreview(List<ImageInfo> infoList, int position) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // position is not bounds-checked against the list size; the preview screen receives
            // whatever index the caller gives.
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // The list is copied into a new ArrayList because Bundle.putParcelableArrayList
            // accepts only an ArrayList. A null infoList makes this constructor throw
            // NullPointerException, which happens only when a top Activity exists.
            ArrayList<ImageInfo> list = new ArrayList<>(infoList);
            bundle.putParcelableArrayList("IMAGE_INFOS", list);
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 打开夺宝入口页面
     */
    public static void openSeizeTreasureEntrance() {
        // The pending action calls this method directly instead of a retry helper, so the login
        // check is simply repeated after login.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                openSeizeTreasureEntrance();
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, SeizeTreasureEntranceActivity.class));
        }
    }

    /**
     * 绑定银行卡
     */
    public static void openBindBankCard() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, BindBankCardActivity.class));
        }
    }

    /**
     * 个性化设置
     */
    public static void openSyritia() {
        // No retry is stored. The context comes from getContext() rather than ActivityStack, and
        // it is read only after the gate.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            return;
        }
        Activity context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, SyritiaActivity.class));
        }
    }

    /**
     * 选择游戏
     *
     * @param type
     */
    public static void openSelectGameList(int type) {
        // type is an int passed under KEY_TYPE. openSelectRoleList uses the same key name for its
        // own type.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SelectGameListActivity.class);
            intent.putExtra("KEY_TYPE", type);
            context.startActivity(intent);
        }
    }

    /**
     * 老板账单
     */
    public static void openBossBill() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, BossBillActivity.class));
        }
    }

    /**
     * 处理 JumpInfo 目标页面跳转
     *
     * @param jumpInfo
     */
    public static void openJumpInfoTarget(JumpInfo jumpInfo) {
        // jumpInfo is dereferenced without a null check. dispatchJump filters null before calling,
        // so other callers need a non-null argument. An empty URL does nothing.
        if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
            // WeChat-style URLs are checked first and handed to the inherited launchWechatUrl with
            // a waiting message, before any ext-type check.
            if (SdkUtil.isWechatUrl(jumpInfo.getUrl())) {
                AppContextHolder.launchWechatUrl(jumpInfo.getUrl(), "正在为您拉起微信，请稍后");
            } else if ("GameActivityInfo".equals(jumpInfo.getLocalExtType())) {
                JumpNavigator.openGameActivityWebDefault(jumpInfo.getUrl(), jumpInfo.getTitle(), jumpInfo.getLocalExt(), jumpInfo.getLocalSource());
            } else {
                // Every other non-empty URL opens the generic web page with common parameters
                // added and zoom 100.
                JumpNavigator.openWebPage(jumpInfo.getUrl(), jumpInfo.getTitle(), jumpInfo.getLocalSource());
            }
        }
    }

    /**
     * 选择角色
     *
     * @param appInfo
     * @param type
     */
    public static void openSelectRoleList(AppInfo appInfo, int type) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SelectRoleListActivity.class);
            // The app info key is taken from SelectRoleListActivity.appInfoKey, while type uses
            // the literal KEY_TYPE.
            intent.putExtra(SelectRoleListActivity.appInfoKey, appInfo);
            intent.putExtra("KEY_TYPE", type);
            context.startActivity(intent);
        }
    }


    /**
     * 支付角色
     *
     * @param goodsId
     */
    public static void openPayRole(String goodsId) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, PayRoleActivity.class);
            // The goods id is keyed by the PayRoleActivity.EXTRA_GOODS_ID constant. There is no
            // login or payment-block check on this path.
            intent.putExtra(PayRoleActivity.EXTRA_GOODS_ID, goodsId);
            context.startActivity(intent);
        }
    }

    /**
     * 积分明细
     */
    public static void openIntegralDetail(int tabIndex) {
        // tabIndex is carried through the retry. dispatchJump opens this page with 0 for case 30
        // and 2 for case 31.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryIntegralDetail(tabIndex);
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, IntegralDetailActivity.class);
            intent.putExtra("key_tab_index", tabIndex);
            context.startActivity(intent);
        }
    }

    /**
     * 问题反馈分类列表
     *
     * @param typeId
     * @param title
     */
    public static void openServiceIssueList(int typeId, String title) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, ServiceIssueListActivity.class);
            // typeId is put as an int here. openSubmitIssue puts the same KEY_TYPE_ID key as a
            // String, so each receiving activity has to read the type its own sender used.
            intent.putExtra("KEY_TYPE_ID", typeId);
            intent.putExtra("KEY_TITLE", title);
            context.startActivity(intent);
        }
    }

    /**
     * 打开购买省钱卡记录
     */
    public static void openBuySaveMoneyHistory() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, BuySaveMoneyHistoryActivity.class));
        }
    }

    /**
     * 积分兑换
     */
    public static void openIntegralMall() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, IntegralMallListActivity.class));
        }
    }

    /**
     * 设置页面
     */
    public static void openSettings() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }

    /**
     * 充值
     */
    public static void openCharge() {
        // There is no login check here, only the payment block. dispatchJump case 3 wraps this
        // call in its own login gate.
        if (UserManager.isPaymentBlocked()) {
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeActivity.class));
        }
    }

    /**
     * 邀请排行
     */
    public static void openInviteRankings() {
        // Same gate-and-retry shape. The ranking screen gets no extras.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryInviteRankings();
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, InviteRankingsActivity.class));
        }
    }

    /**
     * 签到中心
     */
    public static void openSignCenter(String from) {
        // Sign center opens without a login gate, carrying only the source tag.
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, SignCenterActivity.class);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 充值（代金卷）
     */
    public static void openChargeTicket() {
        // Same payment guard as openCharge, with no login check.
        if (UserManager.isPaymentBlocked()) {
            return;
        }
        Activity context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, ChargeTicketActivity.class));
        }
    }

    /**
     * 登录/注册
     */
    public static void openLogin() {
        // Delegates with a null username, so openLoginByAccount chooses between the saved-user
        // account screen and one-key login.
        openLoginByAccount(null);
    }

    /**
     * 签到记录
     */
    public static void openSignRecord() {
        Activity context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, SignRecordActivity.class));
        }
    }

    /**
     * 新传奇游戏列表
     *
     * @param from
     */
    public static void openNewChuanQiGameList(String from) {
        // The ActivityStack top is used, and from is attached as the source tag.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewChuanQiGameListActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 登录（账号登录并传入用户名）
     *
     * @param username
     */
    public static void openLoginByAccount(String username) {
        // Every branch below needs a top Activity. With none, the method does nothing, even when
        // one-key login would not need an Activity.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // An already logged-in user returns here. That makes the openLogin calls in the gated
            // methods harmless once login has finished.
            if (UserManager.isLoggedIn()) {
                return;
            }
            // A login screen already on top is finished first, so the next step replaces it
            // instead of stacking a second copy. The finish happens even when a branch below goes
            // on to one-key login.
            if (activity instanceof LoginByAccountActivity || activity instanceof LoginByPhoneActivity) {
                activity.finish();
            }
            // A stored last login type of 3 goes straight to one-key login, ahead of every other
            // rule.
            if (PromptPreference.getInstance().getLastLoginType() == 3) {
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                return;
            }
            // These three early returns are checked in order and all end in the same
            // startOneKeyLogin call. Any one of them being true skips the account screen.
            if (AppEnvUtils.isForcePhoneLogin()) {
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                return;
            }

            if (AppModeHelper.isForceLinkOn()) {
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                return;
            }
            // 没有用户名且没有保存的用户信息就一键登录
            Intent intent = null;
            UserInfo info = UserStorage.getLoginUser();
            // Trace: username "abc" opens the account screen with the username extra. A null
            // username with a saved UserInfo opens it without extras. Neither leaves intent null,
            // so only one-key login starts.
            if (!TextUtils.isEmpty(username)) {
                intent = new Intent(activity, LoginByAccountActivity.class);
                intent.putExtra("username", username);
            } else if (info != null) {
                intent = new Intent(activity, LoginByAccountActivity.class);
            } else {
                PhoneLoginHelper.getInstance().startOneKeyLogin();
            }
            // The null check keeps the one-key branch from also starting an Activity.
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 签到结果
     *
     * @param from
     */
    public static void openSignResult(String from) {
        // Same source-tagged launch as the sign center, with no login gate.
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, SignResultActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * Retry wrappers like this one let the lambda in PendingActionHolder re-enter the public entry
     * point, so every gate is repeated instead of opening the screen directly.
     */
    public static void retryGroupMsgSearch(String groupId, String groupName) {
        JumpNavigator.openGroupMsgSearch(groupId, groupName);
    }

    /**
     * 传奇版搜索
     *
     * @param hotKey
     * @param keyword
     */
    public static void openChuanqiSearch(String hotKey, String keyword, String from) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // The hot word and the typed keyword are separate extras. Either may be null, and both
            // are forwarded unchecked.
            Intent intent = new Intent(context, ChuanqiSearchAppActivity.class);
            intent.putExtra("SEARCH_HOT_WORD", hotKey);
            intent.putExtra("SEARCH_KEY_WORD", keyword);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 转盘抽奖
     */
    public static void openLottery() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, LotteryActivity.class));
        }
    }

    /**
     * 签到规则
     *
     * @param contentText
     */
    public static void openSignRule(String contentText) {
        Activity activity = getContext();
        if (activity != null) {
            // The rule text itself travels in the Intent under INTENT_SIGN_RULE_STRING; the target
            // page does not receive an id to look it up.
            Intent intent = new Intent(activity, SignRuleActivity.class);
            intent.putExtra("INTENT_SIGN_RULE_STRING", contentText);
            activity.startActivity(intent);
        }
    }

    /**
     * 云游戏-购买设备
     */
    public static void openCloudBuyDevice() {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, CloudAppBuyDeviceActivity.class);
            // Buy type 1 carries no device extras. openCloudBuyDeviceSelected uses buy type 2 on
            // the same activity and adds the chosen device and the full list.
            intent.putExtra("INTENT_KEY_BUY_TYPE", 1);
            activity.startActivity(intent);
        }
    }

    /**
     * 首页 TAB
     */
    public static void openMainTab(int tabId, int subTabId, Bundle data) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP finishes every screen above an existing MainActivity in the task. Without
            // SINGLE_TOP, a standard-mode instance is itself recreated with this Intent unless its
            // manifest launch mode says otherwise.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tabId", tabId);
            intent.putExtra("subTabId", subTabId);
            // putExtras runs after tabId and subTabId are set, so a data bundle that has those
            // keys overrides them.
            if (data != null) {
                intent.putExtras(data);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 攻略详情
     *
     * @param id
     */
    public static void openStrategyDetail(String id) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, StrategyDetailActivity.class);
            // The strategy id is keyed by StrategyDetailActivity.STRATEGY_ID_EXTRA. dispatchJump
            // case 24 calls this only with a non-empty id.
            intent.putExtra(StrategyDetailActivity.STRATEGY_ID_EXTRA, id);
            context.startActivity(intent);
        }
    }

    /**
     * 云游戏-游戏列表
     *
     * @param from
     */
    public static void openCloudAppMain(String from, int showType) {
        Activity activity = getContext();
        // The login gate keeps from and showType in the retry. dispatchJump case 106 arrives with
        // showType 0.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryCloudAppMain(from, showType); // 重试
            });
            return;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, CloudAppMainActivity.class);
            BaseActivity.putSource(intent, from);
            intent.putExtra("INTENT_SHOW_TYPE", showType);
            activity.startActivity(intent);
        }
    }

    /**
     * 首页 TAB 带参
     */
    public static void openMainTabDefault(int tabId, Bundle data) {
        // subTabId is fixed at 0. dispatchJump reaches tabs 1, 4, 2 and 3 through here for types
        // 5, 9, 88 and 92.
        openMainTab(tabId, 0, data);
    }

    /**
     * 发表评论
     *
     * @param ctype
     * @param id
     */
    public static void openSubmitComment(int ctype, String id, String toCommentId, String nickname) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // All four keys are SubmitCommentActivity constants. toCommentId and nickname may be
            // null for a top-level comment; the activity decides what that means.
            Intent intent = new Intent(context, SubmitCommentActivity.class);
            intent.putExtra(SubmitCommentActivity.KEY_COMMENT_TYPE, ctype);
            intent.putExtra(SubmitCommentActivity.KEY_CONTENT_ID, id);
            intent.putExtra(SubmitCommentActivity.KEY_TO_COMMENT_ID, toCommentId);
            intent.putExtra(SubmitCommentActivity.KEY_REPLY_HINT, nickname);
            context.startActivity(intent);
        }
    }

    /**
     * 云游戏-购买设备(带选定设备的)
     *
     * @param selectedDevice
     * @param deviceList
     */
    public static void openCloudBuyDeviceSelected(CloudDeviceInfo selectedDevice, ArrayList<CloudDeviceInfo> deviceList) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, CloudAppBuyDeviceActivity.class);
            intent.putExtra("INTENT_KEY_BUY_TYPE", 2);
            intent.putExtra("INTENT_KEY_SELECTED_DEVICE", selectedDevice);
            // putParcelableArrayListExtra requires an ArrayList of Parcelable, so CloudDeviceInfo
            // is serialized into the Intent together with the single selected device.
            intent.putParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST", deviceList);
            activity.startActivity(intent);
        }
    }

    /**
     * 任务列表页面，精确到了具体tab
     *
     * @param type
     */
    public static void openMakeMoneyTaskList(int type) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, MakeMoneyTaskListActivity.class);
            // type selects the task list variant. dispatchJump uses 1, 2, 3 and 4 for types 36,
            // 38, 39 and 40.
            intent.putExtra("INTENT_KEY_TYPE", type);
            context.startActivity(intent);
        }
    }

    /**
     * 提交问题反馈 typeId + title
     */
    public static void openSubmitIssue(String typeId, String title) {
        // Here openLogin runs before the toast, the reverse of most gates. Both typeId and title
        // are kept for the retry.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retrySubmitIssue(typeId, title);
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SubmitIssueActivity.class);
            intent.putExtra("KEY_TYPE_ID", typeId);
            intent.putExtra("KEY_TITLE", title);
            context.startActivity(intent);
        }
    }

    /**
     * Back to the account market already open (its list has been told which game to search), or a
     * new one.
     */
    public static void toMarketSearch() {
        Activity activity = getContext();
        if (activity != null) {
            // With CLEAR_TOP and SINGLE_TOP, an existing MarketMainActivity below the top is kept:
            // screens above it are finished and the Intent goes to its onNewIntent. If there is
            // none, a new one starts. This path skips the payment check that openMarketMain
            // applies.
            activity.startActivity(new Intent(activity, MarketMainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /**
     * 账号交易
     */
    public static void openMarketMain() {
        // Payment-blocked users cannot reach the account market from here, and they see no
        // message.
        if (UserManager.isPaymentBlocked()) {
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MarketMainActivity.class));
        }
    }

    /**
     * 提交问答
     *
     * @param appId
     * @param qaId
     */
    public static void openSubmitQa(String appId, String qaId) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SubmitQAActivity.class);
            // Both ids are keyed by SubmitQAActivity constants, and qaId may be null when no
            // question is preset.
            intent.putExtra(SubmitQAActivity.EXTRA_APP_ID, appId);
            intent.putExtra(SubmitQAActivity.EXTRA_QA_ID, qaId);
            context.startActivity(intent);
        }
    }

    /**
     * 云游戏-搜索游戏
     *
     * @param hasDevices
     */
    public static void openCloudAppSearch(boolean hasDevices, String selectedDeviceId, int selectedPos) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, CloudAppSearchActivity.class);
            // openCloudAppSearchDefault reaches here with an empty device id and position -1.
            intent.putExtra("INTENT_KEY_HAS_DEVICES", hasDevices);
            intent.putExtra("INTENT_KEY_SELECTED_DEVICE_ID", selectedDeviceId);
            intent.putExtra("INTENT_KEY_SELECTED_POS", selectedPos);
            activity.startActivity(intent);
        }
    }

    public static void openMedalDetail(String userId, MedalInfo medalInfo) {
        // Both userId and medalInfo are captured for the retry, so the same medal opens after
        // login.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMedalDetail(userId, medalInfo);// 重试
            });
            return;
        }
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, MedalDetailActivity.class);
            intent.putExtra("KEY_USER_ID", userId);
            intent.putExtra("KEY_MEDAL_INFO", medalInfo);
            context.startActivity(intent);
        }
    }

    /**
     * 发表攻略
     *
     * @param id
     */
    public static void openSubmitStrategy(String id) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SubmitStrategyActivity.class);
            // The id is keyed with SubmitCommentActivity.KEY_CONTENT_ID, so SubmitStrategyActivity
            // has to read that same constant.
            intent.putExtra(SubmitCommentActivity.KEY_CONTENT_ID, id);
            context.startActivity(intent);
        }
    }

    /**
     * 收藏页面
     */
    public static void openCollectStrategy() {
        // Same gate-and-retry shape as the other login-only lists. dispatchJump type 76 lands
        // here.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryCollectStrategy();
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, CollectStrategyActivity.class));
        }
    }

    public static void retryCollectStrategy() {
        JumpNavigator.openCollectStrategy();
    }

    public static void openMedalWall(String userId) {
        // A null or empty user id returns silently. openOwnMedalWall supplies the logged-in user's
        // id, and dispatchJump case 99 passes the JumpInfo id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, MedalWallActivity.class);
            intent.putExtra("KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 寄售申请页面
     */
    public static void openSubmitTransferGame(String appId, String appName) {
        // The login gate stores appId and appName for the retry, which goes through
        // retrySubmitTransfer.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retrySubmitTransfer(appId, appName);
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SubmitTransferGameActivity.class);
            intent.putExtra("KEY_APP_ID", appId);
            intent.putExtra("KEY_APP_NAME", appName);
            context.startActivity(intent);
        }
    }

    /**
     * 评论详情页
     *
     * @param id
     */
    public static void openCommentDetail(String id) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            // The comment id is keyed by CommentDetailActivity.COMMENT_ID_KEY. dispatchJump case
            // 26 calls this only with a non-empty id.
            intent.putExtra(CommentDetailActivity.COMMENT_ID_KEY, id);
            activity.startActivity(intent);
        }
    }

    /**
     * Mock1 详情页
     *
     * @param strategyId
     */
    public static void openMock1Detail(String strategyId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, Mock1DetailActivity.class);
            // The strategy id is keyed by Mock1DetailActivity.KEY_STRATEGY_ID_NAME, and there is
            // no login gate.
            intent.putExtra(Mock1DetailActivity.KEY_STRATEGY_ID_NAME, strategyId);
            activity.startActivity(intent);
        }
    }

    /**
     * 预约游戏列表
     *
     * @param userId
     */
    public static void openSubscribeGames(String userId) {
        // Login is required only when the user is logged out and no userId was given. Viewing
        // another user's list works logged out; dispatchJump case 48 passes null and so needs
        // login. No retry is stored.
        if (!UserManager.isLoggedIn()) {
            if (TextUtils.isEmpty(userId)) {
                openLogin();
                ToastUtil.show("");
                return;
            }
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, SubscribeGamesActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }

    public static void retryMedalDetail(String userId, MedalInfo medalInfo) {
        openMedalDetail(userId, medalInfo);
    }

    /**
     * Unlike most gates, no toast comes before the login screen. The retry keeps the source tag.
     */
    public static void openAppCoupon(String from) {
        if (!UserManager.isLoggedIn()) {
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryCoupon(from);// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, AppCouponActivity.class);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    public static void retryCoupon(String from) {
        JumpNavigator.openAppCoupon(from);
    }

    /**
     * 封测游戏详情页
     *
     * @param appId
     * @param appName
     */
    public static void openMockGameDetail(String appId, String appName) {
        // openGameDetail routes here while MockActivity.isRunning, passing the same app id and
        // name keys as the real detail page.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, MockGameDetailActivity.class);
            intent.putExtra("key_app_id", appId);
            intent.putExtra("key_app_name", appName);
            context.startActivity(intent);
        }
    }

    /**
     * 查看超V历史
     */
    public static void openRalnoRioHistory() {
        // The retry is registered through retryRalnoRioHistory, and the context comes from
        // getContext() after the gate.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction( () -> {
                retryRalnoRioHistory();
            });
            return;
        }
        Activity context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, RalnoRioHistoryActivity.class));
        }
    }

    public static void retryMsg() {
        JumpNavigator.openMsg();
    }

    /**
     * 下载管理页
     */
    public static void openDownloadManager() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, DownloadManagerActivity.class));
        }
    }

    /**
     * 消息中心
     */
    public static void openMsg() {
        // Message center is login-only. dispatchJump type 8 relies on this gate rather than
        // checking login itself.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMsg();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, MsgActivity.class));
        }
    }

    /**
     * Opens the task center with auto sign-in off. dispatchJump types 28 and 37 both land here.
     */
    public static void openTaskCenterDefault() {
        openTaskCenter(false);
    }

    public static void retryMyAllMedals(int medalCount) {
        JumpNavigator.openMyAllMedals(medalCount);
    }

    /**
     * 兑换码
     */
    public static void openExchangeCode() {
        // openLogin comes before the toast here as well. The retry re-enters through
        // retryExchangeCode.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryExchangeCode();
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, SdkExchangeCodeActivity.class));
        }
    }

    public static void openMyAllMedals(int medalCount) {
        // medalCount is carried through the retry and sent as KEY_MEDAL_TOTAL. It is a display
        // total supplied by the caller, not computed here.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMyAllMedals(medalCount);// 重试
            });
            return;
        }
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, MyAllMedalsActivity.class);
            intent.putExtra("KEY_MEDAL_TOTAL", medalCount);
            context.startActivity(intent);
        }
    }

    /**
     * 任务中心
     *
     * @param autoSignIn
     */
    public static void openTaskCenter(boolean autoSignIn) {
        // There is no login gate. autoSignIn is forwarded as EXTRA_KEY_AUTO_SIGN_IN.
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, TaskCenterActivity.class);
            intent.putExtra("EXTRA_KEY_AUTO_SIGN_IN", autoSignIn);
            context.startActivity(intent);
        }
    }

    public static void retryMyGiftList() {
        openMyGiftList();
    }

    /**
     * 收藏的攻略列表
     *
     * @param userId
     */
    public static void openFavorStrategy(String userId) {
        // Same rule as openSubscribeGames: login is demanded only when logged out and no userId is
        // given, with no retry.
        if (!UserManager.isLoggedIn()) {
            if (TextUtils.isEmpty(userId)) {
                openLogin();
                ToastUtil.show("");
                return;
            }
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, FavorStrategyActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 我的评论
     *
     * @param userId
     */
    public static void openMyComments(String userId) {
        // The same logged-out-without-id rule applies. A logged-in user with a null userId opens
        // the list with a null id extra.
        if (!UserManager.isLoggedIn()) {
            if (TextUtils.isEmpty(userId)) {
                openLogin();
                ToastUtil.show("");
                return;
            }
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, MyCommentsActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 主题详情列表页
     *
     * @param topicId
     * @param topicTitle
     */
    public static void openThemeDetailList(String topicId, String topicTitle) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ThemeDetailListActivity.class);
            intent.putExtra("intent_key_id", topicId);
            // A null title is replaced with an empty string, so intent_key_title is never null.
            // The topic id is not checked.
            intent.putExtra("intent_key_title", topicTitle == null ? "" : topicTitle);
            activity.startActivity(intent);
        }
    }

    /**
     * 按跳转类型分发
     *
     * @param jumpInfo
     */
    public static void dispatchJump(JumpInfo jumpInfo) {
        // Null input is ignored. Otherwise the numeric type picks a single target, and any code
        // without a case, such as 65, falls to default and does nothing.
        if (jumpInfo == null) {
            return;
        }

        // Cases 3, 16 and 18, and the key-mismatch path in 69, use return rather than break. Both
        // end the method, since nothing follows the switch.
        switch (jumpInfo.getType()) {
            case 1:
                // Type 1 hands the URL straight to SdkUtil.openWechatUrl. Types 2 and 105 go
                // through openJumpInfoTarget, which checks isWechatUrl first.
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    SdkUtil.openWechatUrl(jumpInfo.getUrl());
                }
                break;
            case 2:
                openJumpInfoTarget(jumpInfo);
                break;
            case 3:
                // The gate lives here because openCharge checks only the payment block. The
                // pending action calls openCharge itself, so the payment check still runs after
                // login.
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("");
                    openLogin();
                    PendingActionHolder.getInstance().setPendingAction(JumpNavigator::openCharge);
                    return;
                }
                openCharge();
                break;
            case 4:
                // openAppCoupon does its own login gating, so this case forwards the source
                // directly.
                openAppCoupon(jumpInfo.getLocalSource());
                break;
            case 5:
                openMainTabDefault(1, null);
                break;
            case 6:
                openOpenServer();
                break;
            case 7:
            // Types 7 and 15 fall through to the same login-gated rebate list.
            case 15:
                openRebateList();
                break;
            case 8:
                openMsg();
                break;
            case 9:
                openMainTabDefault(4, null);
                break;
            case 10:
                openServiceMsg();
                break;
            case 11:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // A game detail needs a non-empty id. A null or empty title becomes "", and
                    // the JumpInfo source goes into the url slot of openGameDetail.
                    openGameDetailWithSource(jumpInfo.getId(),
                            !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "",
                            jumpInfo.getLocalSource());
                }
                break;
            case 12:
                openNewGameDefault(jumpInfo.getLocalSource());
                break;
            case 13:
                openRechargeRankings();
                break;
            case 14:
                openActivityAndStrategy(0);
                break;
            case 16:
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("");
                    openLogin();
                    // openRebateHistory has no gate of its own, so the login check for type 16
                    // lives in this case.
                    PendingActionHolder.getInstance().setPendingAction(JumpNavigator::openRebateHistory);
                    return;
                }
                openRebateHistory();
                break;
            case 17:
                openLottery();
                break;
            case 18:
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("");
                    openLogin();
                    // Type 18 gates login here. openAppVip then applies the payment block, also
                    // when run as the pending action.
                    PendingActionHolder.getInstance().setPendingAction(JumpNavigator::openAppVip);
                    return;
                }
                openAppVip();
                break;
            case 19:
                openAppAllGiftList();
                break;
            case 20:
                openMyGiftList();
                break;
            case 21:
                openInviteRankings();
                break;
            case 22:
                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    // Type 22 copies data to the clipboard and confirms with a toast. Type 61 does
                    // the same with the id field.
                    SdkUtil.copyToClipboard(jumpInfo.getData());
                    ToastUtil.show("");
                }
                break;
            case 23:
                openActivityAndStrategy(1);
                break;
            case 24:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openStrategyDetail(jumpInfo.getId());
                }
                break;
            case 25:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Types 25 and 27 open the same game detail, on tab 1 and tab 3.
                    openGameDetailWithTab(jumpInfo.getId(),
                            !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "",
                            jumpInfo.getLocalSource(), 1);
                }
                break;
            case 26:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openCommentDetail(jumpInfo.getId());
                }
                break;
            case 27:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openGameDetailWithTab(jumpInfo.getId(),
                            !TextUtils.isEmpty(jumpInfo.getTitle()) ? jumpInfo.getTitle() : "",
                            jumpInfo.getLocalSource(), 3);
                }
                break;
            case 28:
                openTaskCenterDefault();
                break;
            case 29:
                openIntegralMall();
                break;
            case 30:
                openIntegralDetail(0);
                break;
            case 31:
                openIntegralDetail(2);
                break;
            case 32:
                // Types 32 to 35 map in order to ranking type 0 to 3, always with a null user id.
                openUserRanking(0, null);
                break;
            case 33:
                openUserRanking(1, null);
                break;
            case 34:
                openUserRanking(2, null);
                break;
            case 35:
                openUserRanking(3, null);
                break;
            case 36:
                openMakeMoneyTaskList(1);
                break;
            case 37:
                openTaskCenterDefault();
                break;
            case 38:
                openMakeMoneyTaskList(2);
                break;
            case 39:
                openMakeMoneyTaskList(3);
                break;
            case 40:
                openMakeMoneyTaskList(4);
                break;
            case 41:
                openMarketMain();
                break;
            case 42:
                // The id is forwarded without an emptiness check, unlike the neighbouring detail
                // cases.
                openApplySaleRole(jumpInfo.getId());
                break;
            case 43:
                openTrendDeal();
                break;
            case 44:
                openTradeHistory();
                break;
            case 45:
                openGoodsDetail(jumpInfo.getId(), jumpInfo.getLocalSource());
                break;
            case 46:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    openPersonalCenter(jumpInfo.getId());
                }
                break;
            case 47:
                // Types 47 to 50 pass a null user id, so each helper falls into its
                // logged-out-without-id rule and asks for login.
                openPlayingGames(null);
                break;
            case 48:
                openSubscribeGames(null);
                break;
            case 49:
                openMyComments(null);
                break;
            case 50:
                openFavorStrategy(null);
                break;
            case 51:
                openServiceCenter(jumpInfo.getLocalSource());
                break;
            case 52:
                openUserInfo();
                break;
            case 53:
                openBindPhone();
                break;
            case 54:
                // Type 54 calls the inherited returnToGame and opens no screen from this class.
                AppContextHolder.returnToGame();
                break;
            case 55:
                // Type 55 shows the data field itself as the toast text.
                ToastUtil.show(jumpInfo.getData());
                break;
            case 56:
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                break;
            case 57:
                openIdentityCollect();
                break;
            case 58:
                openThemeDetailList(jumpInfo.getId(), jumpInfo.getTitle());
                break;
            case 59:
                openQaDetail(jumpInfo.getData(), jumpInfo.getId());
                break;
            case 60:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Type 60 passes the id to SdkUtil.launchPackage along with getContext().
                    // Empty ids are skipped.
                    SdkUtil.launchPackage(getContext(), jumpInfo.getId());
                }
                break;
            case 61:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    SdkUtil.copyToClipboard(jumpInfo.getId());
                    ToastUtil.show("");
                }
                break;
            case 62:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    SdkUtil.openWechatUrl(jumpInfo.getId());
                }
                break;
            case 63:
                openRecycleAltAccount(0, 1);
                break;
            case 64:
                openMyQa(null);
                break;
            case 66: {
                // Builds a minimal ImageInfo with only the media source set from the URL.
                // openFullVideoDefault then plays it from position 0 with play state true.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(jumpInfo.getUrl());
                openFullVideoDefault(imageInfo);
                break;
            }
            case 67:
                openMyIssueList();
                break;
            case 68:
                // Any exception from parsing the data or opening the video is printed and
                // swallowed, so malformed data leaves the user on the current screen.
                try {
                    AppInfo appInfo = AppInfo.parseAppInfo(jumpInfo.getData());
                    openFloatGameVideo(jumpInfo.getUrl(), appInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 69: {
                // notlogin defaults to 0. Only data JSON whose notlogin is 1 lets a logged-out
                // user through. Unparsable JSON is printed and leaves 0, so login is still
                // required.
                int notLogin = 0;
                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    try {
                        notLogin = new JSONObject(jumpInfo.getData()).optInt("notlogin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // In the SDK environment, a non-empty ext app key must equal getQiyuAppKey() of
                // the configured ServiceInfo. With no ServiceInfo there is nothing to match, so
                // any non-empty key is rejected and the method ends.
                if (AppEnvUtils.isSdkEnv()) {
                    String appKey = jumpInfo.getLocalExt();
                    if (!TextUtils.isEmpty(appKey)) {
                        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
                        if (!appKey.equals(serviceInfo != null ? serviceInfo.getQiyuAppKey() : "")) {
                            ToastUtil.show("客服唤起失败，请在游戏内重新下载游戏盒");
                            return;
                        }
                    }
                }
                // Here break is used instead of return. The effect is the same because the switch
                // is the method's last statement.
                if (notLogin != 1 && !UserManager.isLoggedIn()) {
                    openLogin();
                    ToastUtil.show("");
                    PendingActionHolder.getInstance().setPendingAction(() -> {
                        retryCustomerService();
                    });
                    break;
                }
                // This goes to the checked entry, so the SDK-environment configuration check in
                // openCustomerServiceChecked still runs.
                openCustomerServiceChecked();
                break;
            }
            case 70:
                openSubmitIssue(jumpInfo.getId(), jumpInfo.getTitle());
                break;
            case 71:
                openYoungModeMain();
                break;
            case 72:
                openVideoList();
                break;
            case 73:
                openHighScoreMustPlay(jumpInfo.getLocalSource(), jumpInfo.getId(), jumpInfo.getTitle());
                break;
            case 74:
                openSaveMoneyCard(jumpInfo.getLocalSource());
                break;
            case 75:
                openSeizeTreasureEntrance();
                break;
            case 76:
                openCollectStrategy();
                break;
            case 77:
                openNewbieWelfare();
                break;
            case 78:
                openAllCouponList(jumpInfo.getLocalSource());
                break;
            case 79:
                // Null data becomes an empty tab config, and the list always starts at tab 0.
                openBestAppList(jumpInfo.getData() != null ? jumpInfo.getData() : "", 0);
                break;
            case 80:
                openTrialTaskList();
                break;
            case 81:
                openUserReturnTaskList();
                break;
            case 82:
                openTransferGame();
                break;
            case 83:
                openExchangeCode();
                break;
            case 84:
                openTransferHistoryDetail(jumpInfo.getId());
                break;
            case 85:
                openOverbalanceMarket();
                break;
            case 88:
                openMainTabDefault(2, null);
                break;
            case 89:
                openNewChuanQiGameList(jumpInfo.getLocalSource());
                break;
            case 90:
                openGamePreference(false);
                break;
            case 91:
                openBossBill();
                break;
            case 92:
                openMainTabDefault(3, null);
                break;
            case 93:
                openHomeNewGameOrderList(jumpInfo.getLocalSource());
                break;
            case 94:
                // An empty game name is passed, so the page opens without a preset name; it is
                // still login-gated.
                openFindWannaPlayGame("");
                break;
            case 95:
                openSignCenter(jumpInfo.getLocalSource());
                break;
            case 96:
                openDownloadManager();
                break;
            case 97:
                openRalnoRio(jumpInfo.getLocalSource());
                break;
            case 98:
                openGift648AllList(jumpInfo.getLocalSource());
                break;
            case 99:
                openMedalWall(jumpInfo.getId());
                break;
            case 100:
                openMyGroupList();
                break;
            case 101: {
                // The JumpInfo id becomes the item title and the JumpInfo title its subtitle, and
                // then the platform-and-IM gated dispatch runs.
                ChatMessageItem item = new ChatMessageItem();
                item.setTitle(jumpInfo.getId());
                item.setSubtitle(jumpInfo.getTitle());
                dispatchAfterLogin(item);
                break;
            }
            case 104:
                openTelbeDexMain(jumpInfo.getLocalSource());
                break;
            case 105:
                openJumpInfoTarget(jumpInfo);
                break;
            case 106:
                openCloudAppMain(jumpInfo.getLocalSource(), 0);
                break;
            case 111:
                openGiftVipAllList(jumpInfo.getLocalSource());
                break;
            case 115:
                openVipHome(jumpInfo.getLocalSource());
                break;
            case 220001:
                // Type 220001 skips the notlogin flag, app-key match and login check of type 69
                // and goes straight to the checked customer-service entry.
                openCustomerServiceChecked();
                break;
            default:
                break;
        }
    }

    /**
     * 找想玩的游戏
     *
     * @param gameName
     */
    public static void openFindWannaPlayGame(String gameName) {
        // gameName is carried through the retry. dispatchJump case 94 passes an empty string.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryFindGame(gameName);// 重试
            });
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, FindWannaPlayGameActivity.class);
            intent.putExtra("INTENT_FIND_GAME_NAME", gameName);
            activity.startActivity(intent);
        }
    }

    /**
     * 我的礼包
     */
    public static void openMyGiftList() {
        // Same gate-and-retry shape. dispatchJump type 20 lands here.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMyGiftList();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AppMyGiftListActivity.class));
        }
    }

    /**
     * 交易历史
     */
    public static void openTradeHistory() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TradeHistoryActivity.class);
            // setFlags replaces all flags with CLEAR_TOP, so an existing TradeHistoryActivity in
            // the task has the screens above it finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * 分享群聊：系统分享面板，内容为群号
     */
    public static void startGroupShare(String groupId) {
        // The text is built by concatenation, so a null groupId shows up as the literal "null" in
        // the shared text.
        shareGroupText("我在这个群聊，群号：" + groupId);
    }

    /**
     * 邀请好友进群：系统分享面板，内容为群名和群号
     */
    public static void startGroupInvite(String groupId, String groupName) {
        // A null groupName or groupId likewise appears as "null" in the shared text.
        shareGroupText("邀请你加入群聊「" + groupName + "」，群号：" + groupId);
    }

    public static void shareGroupText(String text) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser makes Android show the picker every time, even if the user has set a
            // default app for plain text.
            activity.startActivity(Intent.createChooser(intent, "分享群聊"));
        }
    }

    /**
     * 群聊列表
     */
    public static void openMyGroupList() {
        // The IM failure flag is checked before anything else. While ImLoginPresenter keeps it
        // set, the list stays blocked and the stored error is shown, even for a logged-in user.
        if (ImLoginPresenter.imLoginFailed) {
            ToastUtil.show("" + ImLoginPresenter.imLoginError);
            return;
        }
        Activity activity = getContext();
        // If the platform login is missing, this method itself is parked, so all three gates are
        // evaluated again after login.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            JumpNavigator.openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                openMyGroupList();
            });
            return;
        }

        // The platform login is done but IM is not. autoIMLogin is started without waiting, and
        // this method is parked again as the pending action instead of opening the list now.
        if (!ImDataStore.isImLogin()) {
            Logger.debug("IMLoginPresenter", "==== > 平台登录了，im没登陆, autoIMLogin");
            AppUtils.autoIMLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                openMyGroupList();
            });
            return;
        }

        // The list opens only when the IM flag is clear, the platform login is present and the IM
        // login is present.
        if (activity != null) {
            Intent intent = new Intent(activity, MyGroupListActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到寄售界面
     */
    public static void openTransferGame() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, TransferGameActivity.class));
        }
    }

    /**
     * 打开账号市场购买页
     * @param goodsId
     * @param goodsType
     */
    public static void openFleaBuyRoleDefault(String goodsId, int goodsType) {
        // isSelf is fixed at 0. Callers that need the self-owned state call openFleaBuyRole
        // directly.
        openFleaBuyRole(goodsId, goodsType, 0);
    }

    public static void openFleaBuyRole(String goodsId, int goodsType, int isSelf) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, FleaBuyRoleActivity.class);
            // All three keys are FleaBuyRoleActivity constants, and the ids are forwarded without
            // checks.
            intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, goodsId);
            intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, goodsType);
            intent.putExtra(FleaBuyRoleActivity.EXTRA_IS_SELF_STATE, isSelf);
            context.startActivity(intent);
        }
    }

    /**
     * 我的问题反馈
     */
    public static void openMyIssueList() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, MyIssueListActivity.class));
        }
    }

    /**
     * 寄售详情
     *
     * @param appId
     * @param appName
     */
    public static void openTransferGameDetail(String appId, String appName) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, TransferGameDetailActivity.class);
            // The same KEY_APP_ID and KEY_APP_NAME keys are used by openSubmitTransferGame for a
            // different activity.
            intent.putExtra("KEY_APP_ID", appId);
            intent.putExtra("KEY_APP_NAME", appName);
            context.startActivity(intent);
        }
    }

    /**
     * 绑定/换绑手机号
     */
    public static void openBindPhone() {
        Activity activity = getContext();
        if (activity != null) {
            // With no stored phone number the user goes to binding. With a number, agent states 1
            // and 3 get only a toast, and any other state goes to rebinding.
            if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                Intent intent = new Intent(activity, BindPhoneActivity.class);
                activity.startActivity(intent);
            } else {
                if (UserManager.getAgentState() == 1 ||
                        UserManager.getAgentState() == 3) {
                    ToastUtil.show("");
                } else {
                    Intent intent = new Intent(activity, AppReBindPhoneActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * 活动列表页
     *
     * @param appId
     * @param from
     */
    public static void openGameActivityList(String appId, String from) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameActivityListV2Activity.class);
            // The app id goes under intent_key_id, the same literal that openGameServerList uses
            // for its own activity.
            intent.putExtra("intent_key_id", appId);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * The user id is read at retry time, after login, because before login it would not be known
     * yet.
     */
    public static void retryMyMedalWall() {
        JumpNavigator.openMedalWall(UserManager.getUserId());
    }

    /**
     * 个人勋章墙
     */
    public static void openOwnMedalWall() {
        // The own wall is login-gated, while openMedalWall for another id is not.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMyMedalWall();// 重试
            });
            return;
        }
        openMedalWall(UserManager.getUserId());
    }
    public static void openTransferHistoryDetail(String id) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TransferHistoryDetailActivity.class);
            // The id is forwarded without a check. dispatchJump case 84 passes the JumpInfo id.
            intent.putExtra("KEY_ID", id);
            activity.startActivity(intent);
        }
    }

    /**
     * 等待七鱼初始化完成后打开客服，超时则提示失败
     *
     * @param key
     */
    public static void initCustomerService(String key) {
        // This runs on the worker started by openCustomerServiceChecked and blocks that thread
        // with Thread.sleep. On the main thread it would freeze the UI for the whole wait.
        boolean ready = true;
        // Initialization is requested with the configured key first, and then isInit() is polled.
        ThisApplication.initUnicorn(key, true);
        boolean init = Unicorn.isInit();
        int tries = 0;
        // Loop trace: each pass sleeps 500 ms, re-reads isInit() and counts. On the 21st pass
        // tries goes past 20, ready becomes false and the loop exits, so the wait tops out near
        // 10.5 s.
        while (!init) {
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
                // 被打断时继续检查初始化状态
            }
            init = Unicorn.isInit();
            if (++tries > 20) {
                ready = false;
                break;
            }
        }
        if (ready) {
            // The launch is moved back to the main looper, so the service screen is opened from
            // the UI thread rather than this worker.
            new Handler(Looper.getMainLooper()).post(() -> openCustomerServiceAfterInit());
        } else {
            ToastUtil.show("客服唤起失败");
        }
    }

    public static void openCustomerService() {
        // The ConsultSource starts with no source URI or custom data. The group id is copied from
        // ServiceInfo only when one is configured.
        ConsultSource source = new ConsultSource(null, "", null);
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            source.groupId = serviceInfo.getQiyuGroupId();
        }

        YSFOptions options = ThisApplication.getYsfOptions();
        // The title customization is applied only when application options exist.
        if (options != null) {
            options.uiCustomization.titleCenter = true;
        }
        // Only logged-in users send a profile. It is a JSON array of objects with key and value,
        // and items 0 to 4 also carry index and label.
        if (UserManager.isLoggedIn()) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = UserManager.getUserId();
            try {
                JSONArray array = new JSONArray();
                JSONObject phoneItem = new JSONObject();
                phoneItem.put("key", "mobile_phone");
                phoneItem.put("value", UserManager.getUserPhoneNumber());
                array.put(phoneItem);

                JSONObject avatarItem = new JSONObject();
                avatarItem.put("key", "avatar");
                avatarItem.put("value", UserManager.getAvatarUrl());
                array.put(avatarItem);

                JSONObject nicknameItem = new JSONObject();
                nicknameItem.put("index", 0);
                nicknameItem.put("key", "nickname");
                nicknameItem.put("label", "");
                nicknameItem.put("value", UserManager.getUserTitleUrl());
                array.put(nicknameItem);

                JSONObject usernameItem = new JSONObject();
                usernameItem.put("index", 1);
                usernameItem.put("key", "username");
                usernameItem.put("label", "");
                usernameItem.put("value", UserManager.getUserName());
                array.put(usernameItem);

                JSONObject statusItem = new JSONObject();
                statusItem.put("index", 2);
                statusItem.put("key", "");
                statusItem.put("label", "");
                statusItem.put("value", UserManager.getLoginType() == 2 ? "" : "");
                array.put(statusItem);

                JSONObject platformItem = new JSONObject();
                platformItem.put("index", 3);
                platformItem.put("key", "platform");
                platformItem.put("label", "");
                platformItem.put("value", SdkUtil.getPlatform());
                array.put(platformItem);

                JSONObject channelItem = new JSONObject();
                channelItem.put("index", 4);
                channelItem.put("key", "channel");
                channelItem.put("label", "");
                channelItem.put("value", UserManager.getChannelId());
                array.put(channelItem);

                // data is assigned only after every put has succeeded. On a JSONException it stays
                // unset, and the service is still opened with just the user id.
                userInfo.data = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The retry count starts at 0. openUnicornService re-sends this same userInfo if the
            // service answers with code 702.
            openUnicornService(source, options, userInfo, 0);
        } else {
            // Logged-out users open the service directly with the top Activity and no user info,
            // skipping setUserInfo.
            Unicorn.openServiceActivity(ActivityStack.getInstance().getTopActivity(), "", source);
        }
    }

    public static void openGameDetail(String appId, String appName, String url, int tabIndex, boolean isAutoDownload, String from) {

        try {
            // Trace: "0" or "-5" is logged and returns, and "" returns. "abc" makes parseInt
            // throw; the catch only prints it, so the method carries on and opens the page with
            // that id.
            if (TextUtils.isEmpty(appId) || Integer.parseInt(appId) <= 0) {
                Logger.log("" + appId);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // While MockActivity.isRunning, the mock detail screen replaces the real one and the tab,
        // auto-download and source arguments are dropped.
        if (MockActivity.isRunning) {
            openMockGameDetail(appId, appName);
            return;
        }

        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            // url is attached through putSource, while from is stored under KEY_SOURCE. The
            // wrappers below pass their from argument into the url slot and "" as from.
            intent.putExtra("key_app_id", appId);
            intent.putExtra("key_app_name", appName);
            intent.putExtra("key_tab_index", tabIndex);
            intent.putExtra("KEY_SOURCE", from);
            intent.putExtra("KEY_AUTO_DOWNLOAD", isAutoDownload);
            BaseActivity.putSource(intent, url);
            context.startActivity(intent);
        }
    }

    /**
     * 我的试玩任务
     */
    public static void openMyTrialTaskList() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The Activity is read before the gate but used only after it. The retry goes through
        // retryMyTrialTaskList.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryMyTrialTaskList();// 重试
            });
            return;
        }
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyTrialTaskListActivity.class));
        }
    }

    public static void retryMyTrialTaskList() {
        JumpNavigator.openMyTrialTaskList();
    }

    /**
     * 试玩任务详情
     *
     * @param appId
     * @param from
     */
    public static void openTrialTaskDetail(String appId, String from) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, TrialTaskDetailActivity.class);
            // The app id uses key_app_id, the same literal the game detail pages use.
            intent.putExtra("key_app_id", appId);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    public static void retryGroupUserChooser(String groupId, String groupName) {
        JumpNavigator.openGroupUserChooser(groupId, groupName);
    }

    /**
     * 注销账号
     */
    public static void openAccountCancellation() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AccountCancellationActivity.class));
        }
    }

    public static void openGameDetailAutoDownload(String appId, String appName, String from) {
        // from is passed in the url position, with tab 0, auto-download true and an empty
        // KEY_SOURCE.
        openGameDetail(appId, appName, from, 0, true, "");
    }

    public static void openNewGame(int tabIndex, String from) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewGameActivity.class);
            // The tab index is forwarded under key_tab_index. openNewGameDefault always uses 0.
            intent.putExtra("key_tab_index", tabIndex);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 试玩任务列表
     */
    public static void openTrialTaskList() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, TrialTaskListActivity.class));
        }
    }

    public static void retryGroupSearch(GroupSearchConfigInfo configInfo) {
        openGroupSearchUserMsg(configInfo);
    }

    /**
     * 账号设置
     */
    public static void openAccountSetting() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AccountSettingActivity.class));
        }
    }

    public static void openGameDetailCouponList(AppInfo appInfo, String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, GameDetailCouponListActivity.class);
            // The whole AppInfo is serialized under KEY_APPINFO. There is no login gate.
            intent.putExtra("KEY_APPINFO", appInfo);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 新游页，默认第一个tab
     *
     * @param from
     */
    public static void openNewGameDefault(String from) {
        // Tab 0 is fixed. dispatchJump type 12 lands here with the JumpInfo source.
        openNewGame(0, from);
    }

    /**
     * 用户信息
     */
    public static void openUserInfo() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, UserInfoActivity.class));
        }
    }

    public static void retrySearchImageVideo(String groupId) {
        openSearchImageVideoMsg(groupId);
    }

    /**
     * 活动/攻略
     *
     * @param tabIndex
     */
    public static void openActivityAndStrategy(int tabIndex) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, ActivityAndStrategyActivity.class);
            // dispatchJump types 14 and 23 open tab 0 and tab 1 of this screen.
            intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
            context.startActivity(intent);
        }
    }

    /**
     * 游戏分类列表
     *
     * @param title
     * @param classId
     */
    public static void openGameGenreList(String title, String classId, String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, GameGenreListActivity.class);
            // title and classId are forwarded unchecked, and from is attached as the source tag.
            intent.putExtra("INTENT_PAGE_TITLE", title);
            intent.putExtra("INTENT_CLASS_ID", classId);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 新人福利
     */
    public static void openNewbieWelfare() {
        // Same gate-and-retry shape. dispatchJump type 77 lands here.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryNewbieWelfare();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, NewbieWelfareActivity.class));
        }
    }

    public static void retryNewbieWelfare() {
        JumpNavigator.openNewbieWelfare();
    }

    /**
     * 用户排行榜
     */
    public static void openUserRanking(int type, String userId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, UserRankingActivity.class);
            // userId may be null, which dispatchJump cases 32 to 35 always pass.
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            activity.startActivity(intent);
        }
    }

    /**
     * 实名认证
     */
    public static void openIdentityCollect() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, IdentityCollectNewActivity.class);
            // While MockActivity.isRunning the screen gets INTENT_FORCIBLY_IDENTITY 1. Otherwise
            // that extra is absent rather than 0.
            if (MockActivity.isRunning) {
                intent.putExtra("INTENT_FORCIBLY_IDENTITY", 1);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * 礼包中心
     *
     * @param appInfo
     */
    public static void openGameGiftList(
            AppInfo appInfo,
            List<GiftInfo> freeList,
            List<GiftInfo> payList,
            boolean hasActivityInfo, String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, GameGiftListActivity.class);
            // Both gift lists and the app info are wrapped in one IntentData under a single key,
            // so IntentData and its lists must be serializable into the Intent.
            GameGiftListActivity.IntentData intentData =
                    new GameGiftListActivity.IntentData();
            intentData.appInfo = appInfo;
            intentData.freeGifts = freeList;
            intentData.rechargeGifts = payList;
            // The boolean is flattened to 1 or 0 for the int field.
            intentData.hasActivityInfo = hasActivityInfo ? 1 : 0;
            intent.putExtra("DATA_TARGET_APP_INFO", intentData);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 开服表
     */
    public static void openOpenServer() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, OpenServerActivity.class));
        }
    }

    /**
     * 用户回归任务
     */
    public static void openUserReturnTaskList() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, UserReturnTaskListActivity.class));
        }
    }

    public static void retrySubmitIssue(String typeId, String title) {
        JumpNavigator.openSubmitIssue(typeId, title);
    }

    /**
     * 游戏偏好选择
     *
     * @param isFromRegister
     */
    public static void openGamePreference(boolean isFromRegister) {
        // The method returns first while MockActivity.isRunning, so neither login nor the
        // preference screen is shown then.
        if (MockActivity.isRunning) {
            return;
        }

        // isFromRegister is kept through the retry so the screen knows its origin after login.
        // dispatchJump type 90 passes false.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryGamePreference(isFromRegister);// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, GamePreferenceActivity.class);
            intent.putExtra("IS_FROM_REG", isFromRegister);
            context.startActivity(intent);
        }
    }

    public static void retryGamePreference(boolean isFromRegister) {
        JumpNavigator.openGamePreference(isFromRegister);
    }

    public static void openOverbalanceBuyRecord() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        // Same gate-and-retry shape, through retryOverbalance.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryOverbalance();// 重试
            });
            return;
        }
        if (context != null) {
            context.startActivity(new Intent(context, OverbalanceBuyRecordListActivity.class));
        }
    }

    public static void retryOverbalance() {
        JumpNavigator.openOverbalanceBuyRecord();
    }

    /**
     * 视频文章列表
     */
    public static void openVideoList() {
        // openLogin comes before the toast. dispatchJump type 72 lands here.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryVideoList();// 重试
            });
            return;
        }

        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, VideoListActivity.class));
        }
    }

    public static void retrySubmitTransfer(String appId, String appName) {
        JumpNavigator.openSubmitTransferGame(appId, appName);
    }

    /**
     * 余额交易市场
     */
    public static void openOverbalanceMarket() {
        // This path has the payment guard only, with no login check.
        if (UserManager.isPaymentBlocked()) {
            return;
        }

        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, OverbalanceMarketActivity.class));
        }
    }

    /**
     * 全屏视频播放器
     *
     * @param info
     */
    public static void openFullVideoDefault(ImageInfo info) {
        // Plays from position 0, with play state true and an empty source id.
        openFullVideoPlayer(info, 0, true, "");
    }

    public static void retryRalnoRioHistory() {
        JumpNavigator.openRalnoRioHistory();
    }

    /**
     * 更多优惠券
     */
    public static void openAllCouponList(String from) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // There is no login gate, unlike openAppCoupon, and only the source tag is passed.
            Intent intent = new Intent(context, AllCouponListActivity.class);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 服务器列表
     *
     * @param appId
     */
    public static void openGameServerList(String appId) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, GameServerListActivity.class);
            // The app id uses the intent_key_id literal under GameServerListActivity.
            intent.putExtra("intent_key_id", appId);
            context.startActivity(intent);
        }
    }

    /**
     * 权限申请页面
     */
    public static void openPermissionRequest() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, PermissionRequestActivity.class));
        }
    }

    /**
     * 播放视频
     *
     * @param imageInfo     视频信息
     * @param currPosition  视频当前播放的进度
     * @param currPlayState 视频当前播放的状态
     * @param id            来源ID
     */
    public static void openFullVideoPlayer(ImageInfo imageInfo, int currPosition, boolean currPlayState, String id) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, FullVideoPlayerActivity.class);
            // All four values are forwarded as given. openFullVideoDefault passes 0, true and "".
            intent.putExtra("INTENT_KEY_IMAGEINFO", imageInfo);
            intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", currPosition);
            intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", currPlayState);
            intent.putExtra("INTENT_KEY_COME_FROM_ID", id);
            context.startActivity(intent);
        }
    }

    public static void retryVideoList() {
        JumpNavigator.openVideoList();
    }

    public static void openAppAllGiftList() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AppAllGiftListActivity.class));
        }
    }

    /**
     * The title is empty and from is null, so openGameWeb fills the source from the current
     * BaseActivity, if there is one.
     */
    public static void openWebPageDefault(String url) {
        openWebPage(url, "",null);
    }

    public static void openPersonalCenter(String userId) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, NewPersonalCenterActivity.class);
            // The user id may be any id. dispatchJump case 46 calls this only with a non-empty
            // one.
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 开通会员
     */
    public static void openAppVip() {
        // openAppVip checks only the payment block. dispatchJump case 18 adds the login gate
        // before calling it.
        if (UserManager.isPaymentBlocked()) {
            return;
        }
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, AppVipActivity.class));
        }
    }

    public static void retryVipMyEquity() {
        openVipMyEquity();
    }

    public static void openServiceMsg() {
        // The service message screen is login-only, and the retry goes through retryServiceMsg.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryServiceMsg();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AppServiceMsgActivity.class));
        }
    }

    public static void openInterceptRegisterGuide(InterceptRegisterGuideInfo bean) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, AppInterceptRegisterGuideActivity.class);
            // The guide info object is the only extra. The two builder methods below fill it
            // before calling here.
            intent.putExtra("INTENT_INFO", bean);
            activity.startActivity(intent);
        }
    }

    /**
     * 畅玩无忧首页
     *
     * @param from
     */
    public static void openTelbeDexMain(String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, TelbeDexMainActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 超V搜索
     */
    public static void openVipAppSearch() {
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, VipAppSearchActivity.class));
        }
    }

    public static void retryWelfareCoinDetail(WelfareCoinRecordInfo info) {
        JumpNavigator.openWelfareCoinRecordDetail(info);
    }

    /**
     * 弹框形式- 简写
     *
     * @param imageUrl
     * @param bottomJumpInfo
     * @param subTitle
     */
    public static void openInterceptRegisterGuideSimple(
            String imageUrl, JumpInfo bottomJumpInfo, String subTitle) {
        // Empty strings are passed for the bottom title, right tips and return content, and
        // subTitle ends up as the bottom content.
        openInterceptRegisterGuideWith(imageUrl, bottomJumpInfo, "", subTitle, "", "");
    }

    /**
     * web页，默认缩放比例
     *
     * @param url
     * @param title
     * @param from
     * @param isAddCommonParams
     */
    public static void openGameWebWithZoom(String url, String title, String from, boolean isAddCommonParams) {
        // A zoom of 100 is used as the default text zoom for the web view.
        openGameWeb(url, title, from, isAddCommonParams, 100);
    }

    public static void openTelbeDexRule(String contentText) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, TelbeDexRuleActivity.class);
            // The rule text itself travels in the Intent under INTENT_RULE_STRING.
            intent.putExtra("INTENT_RULE_STRING", contentText);
            activity.startActivity(intent);
        }
    }

    public static void openVipDetail(VipHomeResp resp) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, VipDetailActivity.class);
            // The whole VIP home response is serialized into the Intent, so the detail screen does
            // not refetch it from here.
            intent.putExtra("INTENT_VIP_DETAIL_INFO", resp);
            activity.startActivity(intent);
        }
    }

    /**
     * 弹框形式- 详细参数
     *
     * @param url
     * @param bottomJumpInfo
     * @param bottomTitle
     * @param subTitle
     * @param rightTips
     * @param text
     */
    public static void openInterceptRegisterGuideWith(String url, JumpInfo bottomJumpInfo, String bottomTitle,
                                                      String subTitle, String rightTips, String text) {
        // The parameters map onto setters under different names: subTitle becomes the bottom
        // content and text becomes the return content.
        InterceptRegisterGuideInfo info = new InterceptRegisterGuideInfo();
        info.setImg(url);
        info.setJumpData(bottomJumpInfo);
        info.setBottomTitle(bottomTitle);
        info.setBottomContent(subTitle);
        info.setTipsRight(rightTips);
        info.setReturnContent(text);
        openInterceptRegisterGuide(info);

    }

    /**
     * web页
     * 自定义缩放比例
     *
     * @param url
     * @param title
     * @param from
     * @param isAddCommonParams
     */
    public static void openGameWeb(String url, String title, String from, boolean isAddCommonParams, int textZoom) {
        Logger.debug("JUMPER", "AppGameWebActivity url=" + url);
        Activity context = ActivityStack.getInstance().getTopActivity();
        // When from is empty and the top screen is a BaseActivity, that screen's own source info
        // is reused, so a page opened without a source inherits its caller's.
        if (TextUtils.isEmpty(from)) {
            if (context instanceof BaseActivity) {
                from = ((BaseActivity) context).getSourceInfo();
            }
        }
        if (context != null) {
            Intent intent = new Intent(context, AppGameWebActivity.class);

            // Web parameters go into one Bundle. title is never null, and the common-parameters
            // flag is passed to the page as is.
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putInt("text_zoom", textZoom);
            bundle.putString("title", title == null ? "" : title);
            bundle.putBoolean("need_append_common_params", isAddCommonParams);
            intent.putExtras(bundle);

            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 畅玩无忧搜索
     */
    public static void openTelbeDexSearch() {
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, TelbeDexSearchActivity.class));
        }
    }

    /**
     * 超V首页
     * @param from
     */
    public static void openVipHome(String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, VipHomeActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 设置七鱼用户信息后启动客服，702 时登出重试
     */
    public static void openUnicornService(
            ConsultSource source, YSFOptions options, YSFUserInfo userInfo, int retryCount) {
        // The service screen opens only from the onSuccess callback of setUserInfo, never directly
        // from this method.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The top Activity is read again inside the callback, because the one current at
                // call time may have gone. A missing or dead Activity ends the attempt silently.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity == null || !SdkUtil.isAlive(activity)) {
                    return;
                }

                // The right-hand avatar is refreshed from the current user just before opening.
                options.uiCustomization.rightAvatar = UserManager.getAvatarUrl();
                Unicorn.openServiceActivity(activity, "", source);
            }

            @Override
            public void onFailed(int code) {
                // On code 702 the service session is logged out. In the SDK environment a retry
                // follows after 500 ms with retryCount plus 1: calls with 0 to 9 retry and the one
                // with 10 shows a toast, so at most 11 setUserInfo calls run.
                if (code == 702) {
                    Unicorn.logout();
                    if (AppEnvUtils.isSdkEnv() && retryCount < 10) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            JumpNavigator.startUnicorn(source, options, userInfo, retryCount + 1);
                        }, 500L);
                    } else {
                        ToastUtil.show("");
                    }
                } else {
                    // Any other failure code is shown to the user with the numeric code appended.
                    ToastUtil.show("打开人工客服失败，请重试:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception in the callback is printed and reported with a generic toast, with
                // no retry.
                exception.printStackTrace();
                ToastUtil.show("打开人工客服异常，请重试");
            }
        });
    }

    /**
     * Text 消息
     *
     * @param title
     * @param content
     * @param isTextHtml
     */
    public static void openAppMessageSimple(String title, String content, boolean isTextHtml) {
        // No extra tip, jump tip, jump info, underline or click view name is passed, so only the
        // title and content show.
        openAppMessage(title, content, isTextHtml, "", "", null, false, null);
    }

    public static void openGameWebSimple(String url, boolean isAddCommonParams) {
        // The title is empty and from is null, so the source is inherited from the current screen;
        // the zoom is 100.
        openGameWebWithZoom(url, "", null, isAddCommonParams);
    }

    public static void openTelbeDexSingleGame(AppInfo appInfo, String from) {
        Activity activity = getContext();
        if (activity != null) {
            Intent intent = new Intent(activity, TelbeDexSingleGameActivity.class);
            // The whole AppInfo is serialized under KEY_APP_INFO with the source tag.
            intent.putExtra("KEY_APP_INFO", appInfo);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 我的权益
     */
    public static void openVipMyEquity() {
        Activity activity = getContext();
        // The Activity is read before the gate and used after it, and the retry goes through
        // retryVipMyEquity.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryVipMyEquity();// 重试
            });
            return;
        }
        if (activity != null) {
            activity.startActivity(new Intent(activity, VipMyEquityActivity.class));
        }
    }

    public static void openAppMessage(
            String title, String content, boolean isTextHtml,
            String extraTip, String jumpTip,
            JumpInfo jumpInfo, boolean jumpTipIsUnderline,
            String clickViewName) {
        Activity activity = getContext();
        if (activity != null) {
            // All eight values go in as separate extras. jumpInfo may be null, as
            // openAppMessageSimple passes.
            Intent intent = new Intent(activity, AppMessageActivity.class);
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_CONTENT", content);
            intent.putExtra("INTENT_IS_HTML_TEXT", isTextHtml);
            intent.putExtra("INTENT_EXT_TEXT", extraTip);
            intent.putExtra("INTENT_JUMP_TEXT", jumpTip);
            intent.putExtra("INTENT_JUMP_INFO", jumpInfo);
            intent.putExtra("INTENT_JUMP_TEXT_HAS_UNDERLINE", jumpTipIsUnderline);
            intent.putExtra("INTENT_CLICK_EVENT_VIEW_NAME", clickViewName);
            activity.startActivity(intent);
        }
    }

    /**
     * 648礼包
     * @param from
     */
    public static void openGift648AllList(String from) {
        Activity activity = getContext();
        if (activity != null) {
            // Only the source tag is passed, with no login gate. dispatchJump type 98 lands here.
            Intent intent = new Intent(activity, Gift648AllListActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 在玩游戏列表
     *
     * @param userId
     */
    public static void openPlayingGames(String userId) {
        // The same logged-out-without-id rule as the other per-user lists. dispatchJump case 47
        // passes null.
        if (!UserManager.isLoggedIn() && TextUtils.isEmpty(userId)) {
            openLogin();
            ToastUtil.show("");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PlayingGamesActivity.class);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
            activity.startActivity(intent);
        }
    }

    public static void openVipOpenRecord() {
        Activity activity = getContext();
        // The pending action calls this method directly, so login is checked again on re-entry.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                openVipOpenRecord();// 重试
            });
            return;
        }
        if (activity != null) {
            activity.startActivity(new Intent(activity, VipOpenRecordListActivity.class));
        }
    }

    public static void openRebateApplyDetail(RebateRecordInfo info) {
        // A null record stops with a toast before any Activity lookup.
        if (info == null) {
            ToastUtil.show("");
            return;
        }
        Activity context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, AppRebateApplyDetailActivity.class);
            intent.putExtra("KEY_DATA", info);
            context.startActivity(intent);
        }
    }

    public static void openGiftBagDetail(GiftInfo giftInfo, AppInfo appInfo) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, GiftBagDetailActivity.class);
            // The gift and its app are both serialized, under intent_key_gift and
            // intent_key_appinfo.
            intent.putExtra("intent_key_gift", giftInfo);
            intent.putExtra("intent_key_appinfo", appInfo);
            context.startActivity(intent);
        }
    }

    /**
     * 问答详情页
     *
     * @param appId
     * @param qaId
     */
    public static void openQaDetail(String appId, String qaId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, QaDetailActivity.class);
            // dispatchJump case 59 passes the JumpInfo data as appId and the id as qaId.
            intent.putExtra(QaDetailActivity.EXTRA_APP_ID, appId);
            intent.putExtra(QaDetailActivity.EXTRA_QA_ID, qaId);
            activity.startActivity(intent);
        }
    }

    public static void openWelfareCoinRecordDetail(WelfareCoinRecordInfo info) {
        Activity activity = getContext();
        // info is captured for the retry, so the same record opens after login.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryWelfareCoinDetail(info);// 重试
            });
            return;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, WelfareCoinRecordDetailActivity.class);
            intent.putExtra("INTENT_WELFARE_INFO", info);
            activity.startActivity(intent);
        }
    }

    /**
     * 返利记录
     */
    public static void openRebateHistory() {
        // There is no gate here. dispatchJump case 16 supplies the login check.
        Activity activity = getContext();
        if (activity != null) {
            activity.startActivity(new Intent(activity, AppRebateHistoryActivity.class));
        }
    }

    /**
     * 折扣福利
     *
     * @param from
     */
    public static void openGiftVipAllList(String from) {
        Activity activity = getContext();
        if (activity != null) {
            // Only the source tag is passed. dispatchJump type 111 lands here.
            Intent intent = new Intent(activity, GiftVipAllListActivity.class);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    /**
     * 问答列表
     *
     * @param appId
     */
    public static void openQaList(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, QAListActivity.class);
            // The app id is keyed by QAListActivity.appIdKey, and there is no login gate.
            intent.putExtra(QAListActivity.appIdKey, appId);
            activity.startActivity(intent);
        }
    }

    public static void openWelfareCoinRecordList(String tips) {
        Activity activity = getContext();
        // tips is captured for the retry and forwarded as INTENT_WELFARE_TIPS.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryWelfareCoinList(tips);// 重试
            });
            return;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, WelfareCoinRecordListActivity.class);
            intent.putExtra("INTENT_WELFARE_TIPS", tips);
            activity.startActivity(intent);
        }
    }

    public static void retryWelfareCoinList(String tips) {
        JumpNavigator.openWelfareCoinRecordList(tips);
    }

    public static void openRebateList() {
        // openLogin comes before the toast. dispatchJump types 7 and 15 rely on this gate.
        if (!UserManager.isLoggedIn()) {
            openLogin();
            ToastUtil.show("");
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryRebateList();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AppRebateListActivity.class));
        }
    }

    public static void retryRebateList() {
        openRebateList();
    }

    /**商品详情页
     * @param goodsId
     * @param from
     */
    public static void openGoodsDetail(String goodsId, String from) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            // The key literal must match the receiving activity exactly, including its spelling.
            intent.putExtra("INTENG_KEY_GOODS_ID", goodsId);
            BaseActivity.putSource(intent, from);
            activity.startActivity(intent);
        }
    }

    public static void openCustomerServiceChecked() {
        // Outside the SDK environment the key stays empty and no configuration is checked.
        boolean canInit = AppEnvUtils.isSdkEnv();
        String qiyuKey = "";
        if (canInit) {
            ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
            qiyuKey = (info != null) ? info.getQiyuAppKey() : "";
            // In the SDK environment a missing ServiceInfo or an empty app key aborts with a toast
            // before any initialization.
            if (TextUtils.isEmpty(qiyuKey)) {
                ToastUtil.show("客服唤起失败，当前无人工客服配置");
                return;
            }
        }

        // 七鱼未初始化时先在后台初始化，再打开客服
        if (AppEnvUtils.isSdkEnv() && !Unicorn.isInit()) {
            // The key is copied into a final local because qiyuKey is reassigned above, and a
            // lambda can capture only effectively final variables.
            final String key = qiyuKey;
            AsyncHelper.execute(() -> {
                JumpNavigator.initCustomerService(key);
            });
            return;
        }
        // Reached when the service is already initialized or when not in the SDK environment.
        openCustomerService();
    }

    /**
     * 福利规则
     *
     * @param type
     * @param title
     */
    public static void openWelfareTips(int type, String title) {
        // The application context is used instead of an Activity, so FLAG_ACTIVITY_NEW_TASK is
        // needed. Starting an Activity from a non-Activity context without it throws
        // AndroidRuntimeException.
        Context context = AppManager.getInstance().getAppContext();
        Intent intent = new Intent(context, WelfareTipsActivity.class);
        intent.putExtra("INTENT_KEY_TYPE", type);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openServiceCenter(String from){
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            // Only the source tag is passed, with no login gate. dispatchJump type 51 lands here.
            Intent intent = new Intent(context, AppServiceCenterActivity.class);
            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 登录平台和IM后再处理
     *
     * @param item
     */
    public static void dispatchAfterLogin(ChatMessageItem item) {

        // There are three gates in order: the IM failure flag, the platform login, then the IM
        // login. Only when all pass is the item handed to GroupChatLauncher.
        if (ImLoginPresenter.imLoginFailed) {
            ToastUtil.show("" + ImLoginPresenter.imLoginError);
            return;
        }

        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            // After platform login, the retry re-runs every gate, so a missing IM login is caught
            // on that pass.
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryDispatchOnce(item);
            });
            return;
        }

        if (!ImDataStore.isImLogin()) {
            // IM login is started without waiting, and the dispatch is parked to run again through
            // all gates.
            AppUtils.autoIMLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryDispatchLater(item);
            });
            return;
        }

        // The item as built by the caller, such as dispatchJump case 101, is launched unchanged.
        GroupChatLauncher.launch(item);
    }

    public static void openRechargeRankings() {
        // Same gate-and-retry shape. dispatchJump type 13 lands here.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            PendingActionHolder.getInstance().setPendingAction(() -> {
                retryRechargeRankings();// 重试
            });
            return;
        }
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, RechargeRankingsActivity.class));
        }
    }

    public static void openYoungModeMain() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, YoungModeMainActivity.class));
        }
    }

    public static void openSaveMoneyCardDefault() {
        // A null entrance is used, which is also what the openSaveMoneyCard retry ends up passing.
        openSaveMoneyCard(null);
    }

    public static void retrySaveMoneyCard() {
        JumpNavigator.openSaveMoneyCardDefault();
    }

    public static void retryCustomerService() {
        // This re-enters the checked entry, so the SDK configuration check runs again after login.
        JumpNavigator.openCustomerServiceChecked();
    }

    public static void retryExchangeCode() {
        JumpNavigator.openExchangeCode();
    }

    public static void retryFindGame(String gameName) {
        JumpNavigator.openFindWannaPlayGame(gameName);
    }

    public static void retryDispatchOnce(ChatMessageItem item) {
        // Both dispatch wrappers re-enter dispatchAfterLogin with the same item, so either path
        // goes back through all three gates.
        JumpNavigator.dispatchAfterLogin(item);
    }

    public static void retryDispatchLater(ChatMessageItem item) {
        JumpNavigator.dispatchAfterLogin(item);
    }

    public static void retryGroupNotice(String groupId, GroupNoticeInfo infoBean) {
        JumpNavigator.openGroupNoticeDetail(groupId, infoBean);
    }

    public static void retryGroupNoticeList(String groupId, long insertTime) {
        JumpNavigator.openGroupNoticeList(groupId, insertTime);
    }

    public static void retryGroupSetting(GroupSettingConfigInfo infoBean) {
        JumpNavigator.openGroupSetting(infoBean);
    }

    public static void retryGroupUserList(String groupId) {
        JumpNavigator.openGroupUserList(groupId);
    }

    public static void retryCloudAppMain(String from, int showType) {
        JumpNavigator.openCloudAppMain(from, showType);
    }

    public static void retryGameOrderList(String from) {
        JumpNavigator.openHomeNewGameOrderList(from);
    }

    public static void retryIntegralDetail(int tabIndex) {
        JumpNavigator.openIntegralDetail(tabIndex);
    }

    public static void retryInviteRankings() {
        JumpNavigator.openInviteRankings();
    }

    public static void openCustomerServiceAfterInit() {
        // Called from the main-looper post in initCustomerService once initialization has been
        // seen.
        JumpNavigator.openCustomerService();
    }

    public static void retryRechargeRankings() {
        JumpNavigator.openRechargeRankings();
    }

    public static void startUnicorn(
            ConsultSource source, YSFOptions options, YSFUserInfo userInfo, int retryCount) {
        // Target of the delayed 702 retry, forwarding the incremented count unchanged.
        JumpNavigator.openUnicornService(source, options, userInfo, retryCount);
    }

    public static void openGameDetailWithSource(String appId, String appName, String from){
        // from goes into the url slot, so it becomes the putSource tag, with tab 0 and no
        // auto-download.
        openGameDetail(appId, appName, from, 0, false, "");
    }

    public static void openGameDetailDefault(String appId, String appName) {
        // The source tag is null and the game detail opens on tab 0.
        openGameDetail(appId, appName, null, 0, false, "");
    }

    public static void openGameDetailWithTab(String appId, String appName, String from, int tabIndex){
        // Used by dispatchJump types 25 and 27 with tabs 1 and 3.
        openGameDetail(appId, appName, from, tabIndex, false, "");
    }

    /**
     * 我的问答
     * @param userId
     */
    public static void openMyQa(String userId) {
        // A non-empty userId opens without login, and otherwise login is required with no retry.
        // The tab index is fixed at 0.
        if (!TextUtils.isEmpty(userId) || UserManager.isLoggedIn()) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, MyQaActivity.class);
                intent.putExtra("KEY_TAB_INDEX", 0);
                intent.putExtra("KEY_USER_ID", userId);
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.show("");
            openLogin();
            return;
        }
    }

    /**
     * 夺宝详情
     *
     * @param prodId
     * @param openNumId
     */
    public static void openSeizeTreasureDetail(int prodId, int openNumId, boolean isSentOpenNumId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SeizeTreasureDetailActivity.class);
            // Both ids are ints, and the boolean is forwarded as intent_sent_opennum_id.
            intent.putExtra("intent_product_id", prodId);
            intent.putExtra("intent_open_num_id", openNumId);
            intent.putExtra("intent_sent_opennum_id", isSentOpenNumId);
            activity.startActivity(intent);
        }
    }

    public static void openMyReport() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, MyReportActivity.class));
        }
    }

    public static void openTreasurePayResult(SeizeTreasureBaseInfo info) {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, TreasurePayResultActivity.class);
            // The result info is keyed by TreasurePayResultActivity.EXTRA_INFO_KEY.
            intent.putExtra(TreasurePayResultActivity.EXTRA_INFO_KEY, info);
            context.startActivity(intent);
        }
    }

    public static void openMyTreasureRecord() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, MyTreasureRecordActivity.class));
        }
    }

    public static void openTrendDeal() {
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, TrendDealActivity.class));
        }
    }

    public static void retryServiceMsg() {
        JumpNavigator.openServiceMsg();
    }

    public static void openWebActivityDefault(String url, String title, String activityInfo, String from, boolean isAddCommonParams){
        // A zoom of 100 is used as the default text zoom.
        openWebActivity(url, title, activityInfo, from, isAddCommonParams, 100);
    }

    public static void openGameActivityWebDefault(String url, String title, String activityInfo, String from){
        // Common parameters are always added. openJumpInfoTarget uses this path for the
        // GameActivityInfo ext type.
        openWebActivityDefault(url, title, activityInfo, from, true);
    }

    /**
     * 游戏活动
     *
     * @param url
     * @param title
     * @param activityInfo
     * @param from
     * @param isAddCommonParams
     * @param textZoom          自定义缩放比例
     */
    public static void openWebActivity(String url, String title, String activityInfo, String from, boolean isAddCommonParams, int textZoom) {
        Logger.debug("JUMPER", "AppActivityWebActivity url=" + url);
        // Unlike openGameWeb, from is not filled from the current screen, and activity_info may be
        // null.
        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, AppActivityWebActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putInt("text_zoom", textZoom);
            bundle.putString("title", title == null ? "" : title);
            bundle.putString("activity_info", activityInfo);
            bundle.putBoolean("need_append_common_params", isAddCommonParams);
            intent.putExtras(bundle);

            BaseActivity.putSource(intent, from);
            context.startActivity(intent);
        }
    }

    /**
     * 游戏推荐
     *
     * @param appId
     * @return 未登录时返回 false
     */
    public static boolean openGameRecommend(String appId) {
        // Returns false only on the logged-out path. true is returned even when no Activity was
        // available and nothing opened.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("");
            openLogin();
            return false;
        }

        Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent intent = new Intent(context, GameRecommendActivity.class);
            intent.putExtra("TAG_APP_ID", appId);
            context.startActivity(intent);
        }

        return true;
    }

    /**
     * 打开 web 页
     *
     * @param url
     * @param from
     */
    public static void openWebPage(String url, String title, String from) {
        // Always adds common parameters with zoom 100. openJumpInfoTarget uses this for non-WeChat
        // URLs.
        openGameWebWithZoom(url, title, from, true);
    }

    public static void openCloudAppSearchDefault(boolean hasDevices) {
        // The device id is empty and the position is -1, so the search opens with no selected
        // device.
        JumpNavigator.openCloudAppSearch(hasDevices, "", -1);
    }

}
