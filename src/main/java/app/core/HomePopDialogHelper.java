/*
 * Queues the home screen's popups in a fixed priority order and shows them one at a time. The
 * constructor builds popupTasks once, and runPopups copies it into queue and starts a Handler
 * poll. On each poll, checkPopupRunnable takes the head task and calls tryShow, then removes the
 * task once it reports finished and its dialog is closed. Each task's doCheckShow may finish at
 * once or only after a network or image callback, and it must call markFinished for the queue to
 * move on. Static flags let earlier tasks suppress later ones. The shared popupVisible flag sets
 * the poll interval.
 */
package app.core;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api2.PopInfoApi;
import app.sdk.AsyncHelper;
import app.config.AppConfig;
import context.AppContext;
import app.dialog3.VipBannerDialog;
import app.helper.AppUtils;
import image.ImageOptions;
import log.Logger;
import stack.ActivityStack;
import popup.BalanceConnectDialog;
import popup.ChannelGiftDialog;
import popup.VipConnectDialog;
import app.user.UserManager;
import app.util2.PromotionManager;
import app.util2.SdkSettings;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

/**
 *  首页弹窗表
 */
public class HomePopDialogHelper {

    private static final String TAG = "HomePopDialogHelper";

    /**
     * These flags are static and link tasks across the queue. The return-task popup sets
     * returnTaskShown, and the channel gift popup sets channelGiftShown. The festival popup
     * reads both flags to skip itself.
     */
    private static boolean returnTaskShown;
    private static boolean channelGiftShown;
    /**
     * Created lazily by getInstance. The constructor is public, so other instances can exist, but
     * the static flags are shared by all of them.
     */
    private static HomePopDialogHelper instance;
    /**
     * Working copy of popupTasks for the current run. Null means no run is in progress or the last
     * run has drained.
     */
    private List<PopupTask> queue;
    /**
     * Template list in priority order, filled once in the constructor. Each run copies the same
     * task objects, which is why tasks are reset before removal.
     */
    private List<PopupTask> popupTasks = new LinkedList<>();
    /**
     * Created on the first postCheck. The no-argument Handler binds to the calling thread's
     * Looper, so polling runs on that thread.
     */
    private Handler handler;
    /**
     * Guards the special recommendation so it fires once per run. It is also exposed through
     * isRecommendTriggered.
     */
    private boolean recommendTriggered = false;
    /**
     * Set by any task that shows something, and nothing here sets it back. After the first popup,
     * polling slows from every 500 ms to every 1000 ms.
     */
    private boolean popupVisible = false;
    /**
     * True once a queue has drained. After that, runPopups only builds a new queue on login
     * success, and non-dismissable tasks are then dropped.
     */
    private boolean queueFinished; // 当前队列是否已执行完毕

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized HomePopDialogHelper getInstance() {
        if (instance == null) {
            instance = new HomePopDialogHelper();
        }
        return instance;
    }


    /**
     * Registration order is queue order, so the head task always runs first. When
     * AppUtils.isSecondaryOtherConfigOn() is true, no task is added. Each runPopups call then
     * builds an empty queue, which postCheck clears at once.
     */
    public HomePopDialogHelper() {
        if(AppUtils.isSecondaryOtherConfigOn()){
            return;
        }
        // -----------------------按照弹窗优先级排列，必须是高优先级的在前----------------------------
        // 渠道礼包弹窗
        addChannelGiftPopup();
        // 回归任务弹窗
        addReturnTaskPopup();

        // 未登录建联弹窗
        addUnloginPopup();

        // 余量或vip建联弹窗
        addRechargeOrVipPopup();

        // 活动弹窗
        addFestivalPopup();

        // 专属推荐弹窗
        addSpecialRecommendPopup();
    }



    /**
     * 添加建联弹窗
     */
    private void addUnloginPopup() {
        // 检查是否是未登录用户
        if (!isUnloginPopupAllowed()) {
            return;
        }
        // 5：未登录建联弹窗的推广配置
        PromotionConfigItem item = PromotionManager.getConfig(5);
        // Only the first banner item is used. A missing list, a null first item or an empty icon
        // means this task is never added.
        if (item == null || item.getItems() == null || item.getItems().isEmpty() || item.getItems().get(0) == null ||
                TextUtils.isEmpty(item.getItems().get(0).getIcon())) {
            Logger.debug(TAG, "=====>未登录建联弹窗，无数据");
            return;
        }
        final BannerMsgInfo bannerMsg = item.getItems().get(0);
        final String imgUrl = bannerMsg.getIcon();
        // Starts fetching the image at construction time, well before the queue reaches this task.
        // The later load uses the same URL and cache option.
        Glide.with(BaseApplication.getAppContext())
                .load(imgUrl)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .preload();

        // Not dismissable, so a login-success run after the queue has drained removes it unshown.
        // Forced, so the 4 s timeout never applies, and the queue waits for the image to load or
        // fail.
        popupTasks.add(new PopupTask("未登录建联弹窗") {
            private PromotionHdDialog dialog;

            @Override
            protected boolean isDismissable() {
                return false;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected boolean isForcedShow() {
                return true;
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====>未登录建联弹窗，doCheckShow， imgUrl=" + imgUrl);
                // The URL was already checked before the task was added, so this guard normally
                // passes.
                if (TextUtils.isEmpty(imgUrl)) {
                    markFinished();
                    return;
                }
                Glide.with(BaseApplication.getAppContext())
                        .load(imgUrl)
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                                // Login state can change while the image loads, so eligibility is
                                // checked again before the dialog is built.
                                if (!isUnloginPopupAllowed()) {
                                    markFinished();
                                    return;
                                }

                                if (isActivityVisible(activity)) {
                                    Logger.debug(TAG, "=====>未登录建联弹窗,开始展示，resourceBig=" + resourceBig);
                                    dialog = new PromotionHdDialog(activity, bannerMsg, resourceBig);
                                    dialog.show();
                                    popupVisible = true;
                                    // 更新当天是否展示过状态
                                    PromptPreference.getInstance().setPromotionHdToday();
                                    // Marks today as shown and raises the stored display count by
                                    // one, for example from 2 to 3.
                                    int times = PromptPreference.getInstance().getPromotionHdTimes();
                                    PromptPreference.getInstance().setPromotionHdTimes(++times);
                                } else {
                                    Logger.debug(TAG, "=====> 未登录建联弹窗,界面不可见或者正在显示别的，不显示");
                                }

                                // Marked finished whether or not the dialog appeared. While it is
                                // open, isFinished stays false and the task stays at the queue
                                // head.
                                markFinished();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // 不需要处理
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load ends the task with nothing shown, so the queue
                                // moves on.
                                markFinished();
                            }
                        });

            }
        });
    }


    /**
     * Adds the balance connection task. It is dismissable and forced, and it is only registered
     * when addRechargeOrVipPopup picks it.
     */
    private void addBalanceConnectPopup() {

        popupTasks.add(new PopupTask("余量建联弹窗") {
            private BalanceConnectDialog dialog;

            @Override
            protected boolean isDismissable() {
                return true;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected boolean isForcedShow() {
                return true;
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====余量建联弹窗==== doCheckShow");

                // Logged-out users finish immediately without a dialog.
                if (UserManager.isLoggedIn()) {
                    VipServiceConfigInfo info = null;
                    if(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo()!=null){
                        info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getBalanceConnectInfo();
                    }
                    // Needs the balance connection config with a background URL, and both
                    // SdkSettings reminder checks must pass. If any check fails, the task finishes
                    // with nothing shown.
                    if (info == null || TextUtils.isEmpty(info.getServiceNewQrBackground()) ||
                            !SdkSettings.getAppInstance().isBuildConnectionVipTodayReminderNeeded()
                            || !SdkSettings.getAppInstance().isBuildConnectionVipReminderNeeded()) {
                        Logger.debug(TAG, "=====余量建联弹窗==== 不满足显示条件");
                        markFinished();
                        return;
                    }
                    Logger.debug(TAG, "=====余量建联弹窗==== 用户已登录，已满足显示条件");
                    // 弹窗之前，先看看界面还是否存在吧
                    if (!SdkUtil.isAlive(activity) || !SdkUtil.isDecorViewVisible(activity)) {
                        markFinished();
                        return;
                    }

                    Logger.debug(TAG, "=====余量建联弹窗==== mainActivity 可视。");

                    // Created before the image load so isDialogShowing can see it once
                    // showIfAllowed shows it.
                    dialog = new BalanceConnectDialog(activity);

                    // The loaded bitmap is not passed on. A successful load only decides whether
                    // showIfAllowed is called.
                    Glide.with(AppContext.getContext())
                            .asBitmap()
                            .load(info.getServiceNewQrBackground())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The activity may have gone away during the asynchronous
                                    // load, so liveness and visibility are checked again.
                                    if (SdkUtil.isAlive(activity) && SdkUtil.isDecorViewVisible(activity)) {
                                        VipBannerDialog.showIfAllowed(dialog);
                                    }
                                    markFinished();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    markFinished();
                                }
                            });

                } else {
                    Logger.debug(TAG, "=====余量建联弹窗==== 用户未登录，不显示");
                    markFinished();
                }
            }
        });
    }

    /**
     * Works the same way as the balance task, but reads the VIP connection config. It is
     * registered only when the balance variant is disabled.
     */
    private void addVipConnectPopup() {
        popupTasks.add(new PopupTask("vip建联弹窗") {
            private VipConnectDialog dialog;

            @Override
            protected boolean isDismissable() {
                return true;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected boolean isForcedShow() {
                return true;
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====vip建联弹窗==== doCheckShow");

                if (UserManager.isLoggedIn()) {
                    VipServiceConfigInfo info = null;
                    if(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo()!=null){
                        info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipConnectInfo();
                    }
                    // Same gate as the balance task, with one extra skip when getRelationStatus()
                    // returns 1.
                    if (info == null || info.getRelationStatus() == 1 || TextUtils.isEmpty(info.getServiceNewQrBackground()) ||
                            !SdkSettings.getAppInstance().isBuildConnectionVipTodayReminderNeeded()
                            || !SdkSettings.getAppInstance().isBuildConnectionVipReminderNeeded()) {
                        Logger.debug(TAG, "=====vip建联弹窗==== 不满足显示条件");
                        markFinished();
                        return;
                    }
                    Logger.debug(TAG, "=====vip建联弹窗==== 用户已登录，已满足显示条件");
                    // 弹窗之前，先看看界面还是否存在吧
                    if (!SdkUtil.isAlive(activity) || !SdkUtil.isDecorViewVisible(activity)) {
                        markFinished();
                        return;
                    }

                    Logger.debug(TAG, "=====vip建联弹窗==== mainActivity 可视。");

                    dialog = new VipConnectDialog(activity);

                    Glide.with(AppContext.getContext())
                            .asBitmap()
                            .load(info.getServiceNewQrBackground())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (SdkUtil.isAlive(activity) && SdkUtil.isDecorViewVisible(activity)) {
                                        // 弹窗之前，先看看弹窗是否满足条件显示
                                        VipBannerDialog.showIfAllowed(dialog);
                                    }
                                    markFinished();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    markFinished();
                                }
                            });

                } else {
                    Logger.debug(TAG, "=====vip建联弹窗==== 用户未登录，不显示");
                    markFinished();
                }
            }
        });
    }


    /**
     * 添加节假日弹窗
     */
    private void addFestivalPopup() {
        // Not dismissable and forced, so its network request and image load are never cut short by
        // the 4 s timeout.
        popupTasks.add(new PopupTask("节假日活动弹窗") {
            private FestivalPopDialog dialog;

            @Override
            protected boolean isDismissable() {
                return false;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected boolean isForcedShow() {
                return true;
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====节假日活动弹窗==== doCheckShow ");
                // For a logged-in user, the festival popup is skipped once the return-task popup
                // has been shown. returnTaskShown is cleared only by a login-success run.
                if (UserManager.isLoggedIn() && returnTaskShown) {
                    markFinished();
                    return;
                }
                // The channel gift check only applies when channel gifts are enabled; in that case
                // a gift shown earlier suppresses this popup.
                if (AppEnvUtils.isChannelGiftEnabled() && channelGiftShown) {
                    markFinished();
                    return;
                }
                // The pop info request runs through AsyncHelper. onResult must mark the task
                // finished on every path, or the forced task would hold the queue head
                // indefinitely.
                AsyncHelper.runAsync(new AsyncHelper.Task<PopInfoApi.PopInfoResult>() {
                    @Override
                    public PopInfoApi.PopInfoResult call() {
                        Logger.debug(TAG, "=====节假日活动弹窗  发起请求=====");
                        return new PopInfoApi().fetchPopInfo();
                    }
                }, new AsyncHelper.ResultCallback<PopInfoApi.PopInfoResult>() {
                    @Override
                    public void onResult(PopInfoApi.PopInfoResult result) {
                        if (result.isSuccess()) {
                            Logger.debug(TAG, "=====节假日活动弹窗  请求结束=====");
                            // Compares calendar days, not elapsed time. If the last display was
                            // earlier on the same day, both timestamps format to the same string
                            // and the popup is skipped. A display on the previous day differs, so
                            // it passes.
                            Format format = new SimpleDateFormat("yyyy-MM-dd");
                            long nowTime = System.currentTimeMillis();
                            FestivalPopInfo festivalPopInfo = result.getFestivalPop();
                            long lastDialogTime = PromptPreference.getInstance().getFestivalDialogTime();
                            // Also skipped when another FestivalPopDialog is already flagged as
                            // showing or the response carries no festival info.
                            if (!FestivalPopDialog.isShowing && festivalPopInfo != null && !TextUtils.equals(format.format(lastDialogTime), format.format(nowTime))) {
                                Logger.debug(TAG, "=====节假日活动弹窗  festivalPopInfo=" + festivalPopInfo);
                                Logger.debug(TAG, "=====节假日活动弹窗  加载大图");
                                Glide.with(BaseApplication.getAppContext())
                                        .load(festivalPopInfo.getIcon())
                                        .diskCacheStrategy(ImageOptions.DEFAULT)
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                Logger.debug(TAG, "=====节假日活动弹窗  加载大图完成====");
                                                // 弹窗之前，先看看界面还是否存在吧
                                                if (isActivityVisible(activity)) {
                                                    Logger.debug(TAG, "=====节假日活动弹窗，界面可见时，展示=====");
                                                    dialog = new FestivalPopDialog(activity, resource, festivalPopInfo);
                                                    dialog.show();
                                                    popupVisible = true;
                                                }
                                                markFinished();
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                markFinished();
                                            }
                                        });

                                // Returning here leaves finishing to the Glide callbacks, so the
                                // markFinished below is not reached twice.
                                return;
                            }
                        }
                        // Reached on request failure, missing info, an already showing dialog or a
                        // same-day repeat.
                        markFinished();
                    }
                });
            }
        });
    }


    // 专属推荐
    private void addSpecialRecommendPopup() {
        // Hands off to ScreenHelper instead of showing its own dialog. isDialogShowing is always
        // false, so this task never blocks the queue.
        popupTasks.add(new PopupTask("专属推荐弹窗") {

            @Override
            protected boolean isDismissable() {
                return true;
            }

            @Override
            protected boolean isDialogShowing() {
                return false;
            }

            @Override
            protected boolean isForcedShow() {
                return false;
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====专属推荐弹窗 =====doCheckShow isCanShow=" + recommendTriggered);
                // The recommendTriggered flag makes ScreenHelper.showGameRecommend run once per
                // runPopups call. runPopups clears the flag and calls ScreenHelper.reset before
                // polling.
                if (!recommendTriggered) {
                    recommendTriggered = true;
                    ScreenHelper.showGameRecommend();
                }
                // Set even when nothing new was triggered, so this task alone switches polling to
                // the 1000 ms interval.
                popupVisible = true;
                markFinished();
            }
        });
    }


    /**
     * 添加渠道礼包弹窗
     **/
    private void addChannelGiftPopup() {

        // Checked at construction, so enabling channel gifts later has no effect until a new
        // helper is created.
        if (!AppEnvUtils.isChannelGiftEnabled()) {
            return;
        }

        popupTasks.add(new PopupTask("渠道礼包弹窗") {
            private ChannelGiftDialog dialog;

            // Not forced, but doCheckShow finishes synchronously, so the 4 s timeout never comes
            // into play here.
            @Override
            protected boolean isForcedShow() {
                return false;
            }

            @Override
            protected boolean isDismissable() {
                return true;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====渠道礼包弹窗==== doCheckShow ");

                // 弹窗条件：未显示过；渠道礼包信息不为null
                ChannelGiftConfig channelGiftConfig = AppConfig.gameReferralTraffic;
                // Needs the stored preference to allow it, plus a non-null config whose popup gift
                // is valid.
                if (PromptPreference.getInstance().isChannelGiftDialogEnabled() && channelGiftConfig != null && channelGiftConfig.isPopupGiftValid()) {
                    // Uses the stack's top activity rather than the activity parameter. tryShow
                    // has already checked that this top activity is MainActivity.
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    dialog = new ChannelGiftDialog(topActivity, channelGiftConfig.getGiftImg(), channelGiftConfig.getAppId());
                    dialog.show();
                    Logger.debug(TAG, "=====渠道礼包弹窗==== act=" + topActivity + ",config=" + channelGiftConfig);
                    // Turns the stored preference off right after showing, so later runs fail the
                    // check above.
                    PromptPreference.getInstance().hideChannelGiftDialog();
                    // Read by the festival task to skip itself in the same run or in later runs.
                    channelGiftShown = true;
                    popupVisible = true;
                }
                markFinished();

            }
        });
    }

    /**
     * 添加回归任务弹窗
     **/
    private void addReturnTaskPopup() {

        // Not forced and finishes synchronously. Its dialog still blocks the queue until closed,
        // because isFinished also checks isDialogShowing.
        popupTasks.add(new PopupTask("回归任务弹窗") {
            private UserReturnTaskDialog dialog;

            @Override
            protected boolean isForcedShow() {
                return false;
            }

            @Override
            protected boolean isDismissable() {
                return true;
            }

            @Override
            protected boolean isDialogShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            protected void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====回归任务弹窗==== doCheckShow ");
                ReturnTaskInfo returnTask = AppConfig.returnTask;
                // Requires return task data with a positive end time and the first-show flag for
                // the current user ID suffix. Each suffix therefore gets its own one-time display.
                if (returnTask != null && returnTask.getEndTime() > 0 && (PromptPreference.getInstance().isReturnBackDialogFirstShow(UserManager.getUserIdSuffix()))) {

                    // Cleared before the dialog is built, so the popup counts as shown for this
                    // suffix as soon as the check passes.
                    PromptPreference.getInstance().setReturnBackDialogFirstShow(UserManager.getUserIdSuffix(), false);
                    Logger.debug(TAG, "=====回归任务弹窗=" + AppConfig.returnTask);
                    dialog = new UserReturnTaskDialog(activity, AppConfig.returnTask);
                    dialog.show();

                    // Only a login-success run of runPopups clears this again.
                    returnTaskShown = true;
                    popupVisible = true;
                }
                markFinished();

            }
        });
    }


    // 在这里判断及等待上一个弹窗结束，做到链式执行

    private Runnable checkPopupRunnable = new Runnable() {
        // Each poll advances at most one task, and only when the main pager guide has been shown
        // and no queued task's dialog is open. It then reposts itself for the next poll.
        @Override
        public void run() {
            try {
                // Polling stops on a null queue, for example after a run drained and the home
                // screen kept the loop alive for one more tick.
                if (queue == null) {
                    handler.removeCallbacks(this);
                    return;
                }
                if (isMainPagerGuideShown() && noDialogShowing()) {
                    try {
                        PopupTask task = queue.get(0);
                        // Example: after a drained run, a login-success run rebuilds the queue
                        // with queueFinished still true. When the non-dismissable festival task
                        // reaches the head, it is removed without tryShow ever being called.
                        if ((queueFinished && !task.isDismissable()) || task.tryShow()) {
                            // 任务已完成，或队列已执行过一轮且该任务不可跳过，就移除当前队列队首
                            Logger.debug(TAG, "=====remove:" + task.getName());
                            // The same task objects return in later runs, so clearing started,
                            // finished and startTime lets them run fresh next time.
                            task.reset();
                            queue.remove(task);
                        }
                    } catch (Exception e) {
                        // 出错时直接移除队首
                        e.printStackTrace();
                        // An exception from the head task drops that task, so one failing popup
                        // cannot stall the rest.
                        queue.remove(0);
                    }
                    // A drained queue sets queueFinished, which changes how runPopups and the
                    // dismissable check behave from then on.
                    if (queue.size() == 0) {
                        queue = null;
                        queueFinished = true;
                        Logger.debug(TAG, "run: 执行完毕");
                    }
                }
                if (isMainActivityShowing() || queue.size() > 0) {
                    // 当前是MainActivity或队列仍不为空，则继续轮询检查是否可以下一步
                    int delayTime = popupVisible ? 1000 : 500;
                    handler.postDelayed(this, delayTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Scans every queued task, not just the head, and treats a null or empty queue as
        // "something showing", which returns false.
        private boolean noDialogShowing() {
            if (queue != null && queue.size() > 0) {
                for (PopupTask queueItem : queue) {
                    if (queueItem != null && queueItem.isDialogShowing()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Tracks one popup's lifecycle across polls. The first tryShow starts it, a later markFinished
     * ends it, and the task counts as done only once its dialog is also closed.
     */
    private abstract static class PopupTask {

        /**
         * Time of the first doCheckShow call, used for the 4 s timeout.
         */
        private long startTime;
        private boolean started;
        private boolean finished;
        private String name;

        /**
         * Forced tasks are exempt from the 4 s timeout and wait for markFinished however long it
         * takes.
         */
        protected abstract boolean isForcedShow();

        /**
         * Only consulted after a queue has drained once. Tasks returning false are then removed
         * unshown.
         */
        protected abstract boolean isDismissable();

        /**
         * While any queued task reports true, the poll loop will not advance.
         */
        protected abstract boolean isDialogShowing();

        /**
         * Called at most once per start. It must eventually call markFinished, otherwise a forced
         * task stays at the queue head forever.
         */
        protected abstract void doCheckShow(MainActivity activity);

        /**
         * Returns false while the dialog is still open, even after markFinished has been called.
         */
        protected boolean isFinished() {
            // 已标记完成，且弹窗不在显示中
            return finished && !isDialogShowing();
        }

        protected void markFinished() {
            finished = true;
        }

        public String getName() {
            return name;
        }

        public void reset() {
            started = false;
            finished = false;
            startTime = 0;
        }

        public PopupTask(String name) {
            this.name = name;
        }

        /**
         * Returns true only when the task is done. Example: started at time t, a non-forced task
         * that has not finished is polled at t plus 4500 ms; the elapsed time exceeds 4000, so it
         * is marked finished and returns true if no dialog is showing.
         */
        public boolean tryShow() {
            final Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity instanceof MainActivity) {
                // 界面不可见，忽略执行
                if (!isActivityVisible(topActivity)) {
                    // Skipped without starting, so startTime is not set while the screen is
                    // hidden.
                    return false;
                }
                if (!started) {
                    started = true;
                    startTime = System.currentTimeMillis();
                    doCheckShow((MainActivity) topActivity);
                } else {
                    if ((System.currentTimeMillis() - startTime) > 4000 && !isForcedShow()) {
                        // 非强制展示的弹窗，已执行超过4秒未完成则跳过
                        markFinished();
                    }
                }
                return isFinished();
            }
            // When the top activity is not MainActivity, the task neither starts nor times out.
            return false;
        }
    }


    public boolean isRecommendTriggered() {
        return recommendTriggered;
    }


    /**
     * Starts or restarts polling. Passing true also rebuilds the queue and lets the return-task
     * popup count as unshown again.
     */
    public void runPopups(boolean isFromLoginSuccess) {

        Logger.debug(TAG, "excute:isFromLoginSuccess=" + isFromLoginSuccess);

        // 队列未创建且未执行完毕，或登录成功后，重新创建队列
        if ((queue == null && !queueFinished) || isFromLoginSuccess) {
            queue = new LinkedList<>(popupTasks);
        }

        Logger.debug(TAG, "excute: 执行完毕了么=" + queueFinished);

        // An already running queue is kept as it is but gets a fresh poll through postCheck.
        if (queue != null) {
            resetReturnTaskShown(isFromLoginSuccess);

            // Each run clears recommendTriggered and resets ScreenHelper, so the special
            // recommendation can be triggered again in this run.
            recommendTriggered = false;
            ScreenHelper.reset();
            Logger.debug(TAG, "查看队列:");
            for (PopupTask popupTask : queue) {
                Logger.debug(TAG, "name=" + popupTask.getName());
            }

            postCheck();
        }


    }


    /**
     * Shared entry point for polling. It creates the Handler if needed and schedules one immediate
     * run of checkPopupRunnable.
     */
    private void postCheck() {
        // 空队列无需轮询
        if (queue != null && queue.size() == 0) {
            queue = null;
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Removing pending posts first keeps a single poll chain, so repeated runPopups calls do
        // not multiply the polling rate.
        handler.removeCallbacks(checkPopupRunnable);
        handler.post(checkPopupRunnable);
    }

    /**
     * Visible means the activity is alive, its decor view is visible and the splash screen is not
     * showing.
     */
    private static boolean isActivityVisible(Activity activity) {
        if (!SdkUtil.isAlive(activity)) {
            return false;
        }
        if (!SdkUtil.isDecorViewVisible(activity)) {
            return false;
        }
        if (MainActivity.isSplashShowing) {
            return false;
        }

        return true;
    }

    private boolean isUnloginPopupAllowed() {
        // 检查是否是未登录用户
        if (UserManager.isLoggedIn()) {
            // 当前已登录
            Logger.debug(TAG, "=====>未登录建联弹窗，已登录不弹");
            return false;
        }

        // 上次启动前登录过
        if (PromptPreference.getInstance().isHadLoginedLastTime()){
            Logger.debug(TAG, "=====>未登录建联弹窗,已经登录过,不显示");
            return false;
        }

        if (!PromptPreference.getInstance().canShowPromotionDialog()) {
            Logger.debug(TAG, "=====>未登录建联弹窗，当天超3次");
            return false;
        }
        return true;
    }

    // 栈顶是否为首页
    private boolean isMainActivityShowing() {
        // The poll loop keeps running while this is true, even after the queue has drained.
        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
        return topActivity instanceof MainActivity;
    }

    private boolean isMainPagerGuideShown() {
        // Nothing in the queue advances until this preference reports that the main pager guide
        // has been shown.
        return PromptPreference.getInstance().isMainPagerGuideShown();
    }

    private void resetReturnTaskShown(boolean isFromLoginSuccess) {
        // Only a login-success run clears the flag, so for a logged-in user the festival popup
        // stays suppressed across ordinary runs.
        if (isFromLoginSuccess) {

            HomePopDialogHelper.returnTaskShown = false;
        }

    }

    /**
     * Chooses one variant at construction, so the queue holds at most one of the two connection
     * tasks, in this priority slot.
     */
    private void addRechargeOrVipPopup() {
        // 余量建联弹窗与vip建联弹窗二选一
        if (VipBannerDialog.isBalanceConnectEnabled()) {
            addBalanceConnectPopup();
        } else {
            addVipConnectPopup();
        }
    }


}
