/*
 * Holds the shared behaviour of download buttons: it turns an AppInfo's download, install and
 * reservation situation into a numeric button state, and it starts, pauses and installs downloads.
 * It also handles game reservation, including calendar reminders. Subclasses supply refreshState()
 * and onClickAction(). The constructor registers the button as its own click listener, so onClick
 * forwards to an optional ButtonClickCallback first and then calls onClickAction(). While attached
 * to a window, it runs an ApkDownloadTask and a broadcast receiver, and both end in
 * refreshState(); detaching stops and drops both. Data enters through setTag(), which fills
 * appInfo and derives relatedAppInfo.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.api2.DataStatusApi;
import app.agreement.ChoiceDialog;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.dialog.MessageDialog;
import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.helper.AutoDownloadManager;
import app.lifecycle.DownloadTracker;
import app.sdk.AppModeHelper;
import app.sdk.AsyncHelper;
import app.sdk.ChannelRepacker;
import app.sdk.InstallManager;
import app.user.UserManager;
import app.user.UserStorage;
import calendar.CalendarHelper;

import util.BroadcastHelper;
import util.FileUtils;
import util.ToastUtil;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.dialog.OrderGameDialog;
import com.brivivia.android.ui2.login.LoginByAccountActivity;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;
import com.brivivia.sdk.common.utils.SdkUtil;

import report.ActionReporter;

import app.task.ApkDownloadTask;
import app.task.DownloadFileManager;
import app.task.DownloadTaskManager;

import repository.AppInfoRepository;

import stack.ActivityStack;

import log.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下载按钮基类
 */
public abstract class BaseMagicButton extends AppCompatButton implements View.OnClickListener, ApkDownloadTask.ApkDownloadListener {

    /**
     * Created and registered in onAttachedToWindow, then unregistered and nulled in
     * onDetachedFromWindow; null means the button is not listening for broadcasts.
     */
    public BaseBroadcastReceiver receiver;

    /**
     * Built once in the constructor for the given context; requestOrder shows it for the duration
     * of the server request.
     */
    public ProgressDialog progressDialog;

    /**
     * The constructor's context, used later for calendar event lookups, deletions and inserts
     * after a reservation.
     */
    public Context context;

    /**
     * Reports back through onDownloadStateChange and onDownloadUpdate; it is non-null only between
     * attach and detach.
     */
    public ApkDownloadTask statusHelper;

    /**
     * The main app, set through setTag(). handleOrderClick and requestOrder dereference it without
     * a null check, so a tag must be set before they run.
     */
    public AppInfo appInfo;
    /**
     * Recomputed from appInfo.createQuickenAppInfo() on every non-null setTag(). When present,
     * startDownloadFlow lets the user choose between it and appInfo, and pauseDownload and
     * onDownloadUpdate also consider it.
     */
    public AppInfo relatedAppInfo;

    /**
     * Becomes true when the constructor registers this button as its listener, so any later
     * setOnClickListener call throws.
     */
    public boolean hasClickListener;

    // 以下为基本上报数据
    public String pageName = "";
    public String entrance = "";
    public String sourcePath = "";
    /**
     * Holds a value from the getButtonState range; 3 is that method's fallback result.
     * performAction branches on 9, 6 and 15.
     */
    public int buttonState = 3;

    public boolean clickable = true;

    public boolean rebateMode = false;

    // 来源
    public int comeFrom = 0;

    /**
     * Optional hook; onBeforeAction() runs just before startDownloadFlow starts a download, on
     * both the direct path and the choice-dialog path.
     */
    public DownloadStateCallback downloadStateCallBack = null;

    /**
     * Optional hook; it runs in onClick before onClickAction().
     */
    public ButtonClickCallback buttonClickCallBack = null;

    public BaseMagicButton(Context context) {
        this(context, null);
    }

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. The setOnClickListener(this) call also sets
     * hasClickListener, which is why no other listener can be attached afterwards.
     */
    public BaseMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOnClickListener(this);
        progressDialog = new ProgressDialog(this.context);
    }

    /**
     * 获取页面来源
     */
    public int getComeFrom() {
        return comeFrom;
    }

    /**
     * 获取入口位置参数
     */
    public String getEntrance() {
        return entrance;
    }

    /**
     * 获取页面类型
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * 获取来源路径
     */
    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * 刷新按钮状态
     */
    public abstract void refreshState();

    /**
     * 处理点击事件
     */
    public abstract void onClickAction();

    /**
     * 获得一个活动的Activity
     */
    private Activity getCurrActivity() {
        //首先判断当前contect如果就是一个可用的activity,直接返回自己
        if (getContext() instanceof Activity) {
            // Prefers the view's own context when it is a live Activity, and otherwise the live
            // top of the activity stack. The result is null when neither is alive;
            // handleOrderClick, startDownloadFlow and requestOrder check for that before showing a
            // dialog.
            if (SdkUtil.isAlive((Activity) getContext()))
                return (Activity) getContext();
        }
        //如果获取不到和一个可用的activity,就取栈顶的activity,找一个可用的TopActivity
        if (SdkUtil.isAlive(ActivityStack.getInstance().getTopActivity())) {
            return ActivityStack.getInstance().getTopActivity();
        }

        return null;
    }

    /**
     * 设置按钮点击之后的回调监听
     */
    public void setButtonOnClickCallBack(ButtonClickCallback buttonClickCallBack) {
        this.buttonClickCallBack = buttonClickCallBack;
    }

    /**
     * 设置下载按钮的状态回调
     */
    public void setDownLoadButtonStateCallBack(DownloadStateCallback callBack) {
        this.downloadStateCallBack = callBack;
    }

    /**
     * 设置页面来源
     */
    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setRebateMode(boolean rebateMode) {
        this.rebateMode = rebateMode;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    // 安装应用
    public static void installWithToast(String key, String packageName) {
        // Same as tryInstall with the status toasts enabled.
        tryInstall(key, packageName, true);
    }

    public static void tryInstall(String key, String packageName, boolean isShowToast) {
        // The checks run in order. First comes a repack already running for this key, then an
        // install already running for the package. Last comes a finished download that still
        // exists on disk, either at its recorded path or at that path with the apk suffix removed.
        // Only the final case leads to an install attempt.
        if (ChannelRepacker.isProcessing(key)) {
            // 正在处理中，正在启动任务中
            if (isShowToast) {
                ToastUtil.show("准备安装..");
            }
        } else if (InstallManager.getInstance().isInstalling(packageName)) {
            // 安装任务正在安装中
            if (isShowToast) {
                ToastUtil.show("正在安装中..");
            }
        } else {
            DownloadFile file = DownloadTaskManager.getDownloadFile(key);
            // The file counts as present under either name, which matches the path fallback in
            // installFile.
            if (file != null && file.getState() == DownloadTaskManager.STATE_FINISHED && (FileUtils.exists(file.getFilePath()) || FileUtils.exists(AppUtils.removeApkSuffix(file.getFilePath())))) {
                // 需要分包
                if (ChannelRepacker.needsRepack(file)) {
                    // Repacking runs on a new thread so it stays off the calling thread. The
                    // failure toast or the install that follows it comes from that worker thread.
                    new Thread(() -> installSplitPackage(file, isShowToast)).start();
                } else {
                    installFile(file);
                }
            } else {
                if (isShowToast) {
                    ToastUtil.show("安装文件已删除，请重新下载");
                }
            }
        }
    }

    public static void installSplitPackage(DownloadFile file, boolean isShowToast) {
        // Installs only after a successful repack; on failure the downloaded file is left as it
        // is, and a toast reports the failure if requested.
        if (ChannelRepacker.repack(file)) {
            installFile(file);
        } else {
            if (isShowToast) {
                ToastUtil.show("分包失败.");
            }
        }
    }

    // 直接安装文件
    public static void installFile(DownloadFile file) {
        // Uses the recorded path when it exists, and otherwise the suffix-stripped path whose
        // existence tryInstall already checked.
        String filePath = FileUtils.exists(file.getFilePath()) ? file.getFilePath() : AppUtils.removeApkSuffix(file.getFilePath());
        InstallManager.getInstance().install(filePath);
        // ext1 holds the app id as a decimal string, and an empty value reports -1. A non-numeric
        // value makes parseLong throw NumberFormatException.
        long appId = TextUtils.isEmpty(file.getExt1()) ? -1 : Long.parseLong(file.getExt1());
        String appName = file.getExt2();
        ActionReporter.report("ACTION_DOWNLOAD_INSTALL", appId + "", appName);
    }

    /**
     * 获取按钮的状态值
     */
    public static final int getButtonState(AppInfo appInfo, boolean rebateMode) {
        // Checks in priority order. Rebate mode gives 13. A reservable app whose warm-up time has
        // not arrived gives 11 when it is already ordered and UserManager.isNewUser() is true, and
        // 10 otherwise. An offline app gives 12. An H5 app whose getIsWdApp() is not 1 gives 14.
        // Download and install checks come only after these.
        if (rebateMode) {
            return 13;
        }
        if (appInfo.getState() == AppInfo.STATE_CAN_ORDER && !isTimeArrived(appInfo.getWarmUpTime())) {
            return appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED && UserManager.isNewUser() ? 11 : 10;
        } else if (appInfo.getState() == AppInfo.STATE_OFF_THE_LINE) {
            return 12;
        } else if (appInfo.getTypeId() == AppInfo.TYPE_ID_H5 && appInfo.getIsWdApp() != 1) {
            return 14;
        }

        // The quicken variant supplies a second download key, which is consulted only when the
        // main key has no download record.
        AppInfo quickenAppInfo = appInfo.createQuickenAppInfo();

        String key = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();

        DownloadFile file = DownloadTaskManager.getDownloadFile(key);

        boolean isDownloading = DownloadTaskManager.isDownloading(key);
        // The queue is checked only when the key is not downloading, because the result below puts
        // downloading first.
        boolean isQueued = false;
        if (!isDownloading) {
            isQueued = DownloadTaskManager.isQueued(key);
        }

        //如果有快游戏按钮支持，而且主按钮下载的src还没有拉回来的话，使用快游戏的key去从下载任务中取下载文件
        if (file == null && quickenAppInfo != null) {
            String dzMd5Key = quickenAppInfo.getFileHash();
            file = DownloadTaskManager.getDownloadFile(dzMd5Key);
            isDownloading = DownloadTaskManager.isDownloading(dzMd5Key);

            if (!isDownloading) {
                isQueued = DownloadTaskManager.isQueued(dzMd5Key);
            }
        }
        // 4 means downloading and 5 means queued. An unfinished record that is neither gives 15
        // when AutoDownloadManager allows automatic download, and 6 otherwise.
        if (isDownloading || isQueued) {
            return isDownloading ? 4 : 5;
        } else if (file != null && file.getState() != DownloadTaskManager.STATE_FINISHED) {
            return AutoDownloadManager.canAutoDownload(appInfo) ? 15 : 6; // 自动下载提示按钮
        }
        //是否有可更新的已安装包
        else if (AppInfoRepository.findUpdateByPackage(packageName) != null) {
            return 9;
        } else if (AppUtils.isPackageInstalled(packageName)) {
            return 7;
        } else if (file != null && file.getState() == DownloadTaskManager.STATE_FINISHED && (FileUtils.exists(file.getFilePath()) || FileUtils.exists(AppUtils.removeApkSuffix(file.getFilePath())))) {
            return 8;
        } else {
            return 3;
        }
    }

    public static final boolean isTimeArrived(String targetTime) {
        // Empty input, a parse failure, or a current time in the same second as the target all
        // return false, since after() is strict. A target one second in the past returns true.
        if (TextUtils.isEmpty(targetTime)) {
            return false;
        }
        Date date = new Date();
        // Formatting the current time and parsing it back through the same pattern drops the
        // milliseconds, so the comparison is made in whole seconds.
        String sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean arrived = false;

        try {
            Date startTime = df.parse(targetTime);
            Date nowTime = df.parse(sdf);

            if (nowTime.after(startTime)) {
                arrived = true;
            } else {
                arrived = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrived;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks keep a repeated attach from starting a second task or registering a
        // second receiver.
        if (statusHelper == null) {
            statusHelper = new ApkDownloadTask(this);
            statusHelper.start();
        }

        if (receiver == null) {
            receiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String action = intent.getAction();
                    // On a service bind, start() is called again on the existing task; the
                    // broadcast then still goes on to the refresh below.
                    if (Actions.DOWNLOAD_SERVICE_BIND.equals(action)) {
                        if (statusHelper != null) {
                            statusHelper.start();
                        }
                    }
                    // A reservation broadcast updates this button only when its appId matches. The
                    // new warm-up state is copied in before refreshState so the refresh sees it.
                    // Every other case refreshes unconditionally, including a reservation
                    // broadcast while appInfo is null.
                    if (appInfo != null && TextUtils.equals(Actions.APP_ORDER_OR_CANCEL, intent.getAction())) {
                        String appId = intent.getStringExtra("appId");
                        int warmUpState = intent.getIntExtra("warmUpState", 0);
                        if (TextUtils.equals(appInfo.getAppId(), appId)) {
                            appInfo.setWarmUpState(warmUpState);
                            BaseMagicButton.this.refreshState();
                        }
                    } else {
                        BaseMagicButton.this.refreshState();
                    }
                }
            };
            // requestOrder sends APP_ORDER_OR_CANCEL, so every attached button for the same app,
            // this one included, picks up a reservation change.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Actions.APP_INSTALL);
            filter.addAction(Actions.APP_REMOVE);
            filter.addAction(Actions.APP_REPLACE);
            filter.addAction(Actions.INSTALL_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_SERVICE_BIND);
            filter.addAction(Actions.APP_ORDER_OR_CANCEL);
            BroadcastHelper.register(receiver, filter);
        }

    }

    @Override
    public void onClick(View v) {
        // The callback runs first, so it sees the state from before onClickAction acts.
        if (buttonClickCallBack != null) {
            buttonClickCallBack.onClick(v);
        }

        onClickAction();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling both fields lets the next attach create and register them again.
        if (statusHelper != null) {
            statusHelper.stop();
            statusHelper = null;
        }
        if (receiver != null) {
            BroadcastHelper.unregister(receiver);
            receiver = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only a change to VISIBLE refreshes the button; INVISIBLE and GONE do nothing.
        if (visibility == View.VISIBLE) {
            refreshState();
        }
    }

    public void performAction(AppInfo localAppInfo) {
        // Null input does nothing. Otherwise the download always starts, and the report depends on
        // buttonState: 9 reports an update download, 6 a continued download and a restart, and 15
        // a sourced click. Other states report nothing here.
        if (localAppInfo == null) {
            return;
        }
        DownloadHelper.startDownloadAlways(localAppInfo, null, null);
        if (buttonState == 9) {
            DownloadTracker.reportDownloadStart(localAppInfo, "更新下载");
        } else if (buttonState == 6) {
            ActionReporter.report("ACTION_DOWNLOAD_CONTINUE", localAppInfo.getAppId(), localAppInfo.getAppName());
            DownloadTracker.reportDownloadRestart(localAppInfo);
        } else if (buttonState == 15) {
            reportClick();
        }
    }

    // 暂停下载，优先选择正在下载或排队中的那个包
    public void pauseDownload() {
        AppInfo target;
        // Picks the related app only when the main app is neither downloading nor queued and the
        // related one is. If neither is active, the pause still goes to appInfo, and the method
        // returns only when that target is null.
        if (appInfo != null && (DownloadTaskManager.isDownloading(appInfo.getFileHash()) || DownloadTaskManager.isQueued(appInfo.getFileHash()))) {
            target = appInfo;
        } else if (relatedAppInfo != null && (DownloadTaskManager.isDownloading(relatedAppInfo.getFileHash()) || DownloadTaskManager.isQueued(relatedAppInfo.getFileHash()))) {
            target = relatedAppInfo;
        } else {
            target = appInfo;
        }
        if (target == null) {
            return;
        }
        DownloadHelper.pauseDownload(target.getFileHash());
        ActionReporter.report("ACTION_DOWNLOAD_PAUSE", target.getAppId(), target.getAppName());
        DownloadTracker.reportDownloadPause(target);
    }

    public final void startDownloadFlow() {
        // When the permission guide opens, this click starts no download.
        if (showGuideIfNeeded()) {
            return;
        }
        // With a related app, a ChoiceDialog decides: choice 1 downloads relatedAppInfo and any
        // other value downloads appInfo. Without a live activity nothing happens. reportClick
        // always reports appInfo, even when the related app is the one chosen.
        if (relatedAppInfo != null) {
            if (getCurrActivity() != null) {
                new ChoiceDialog(getCurrActivity(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int choice) {
                        if (downloadStateCallBack != null) {
                            downloadStateCallBack.onBeforeAction();
                        }
                        DownloadHelper.startDownloadAlways(choice == 1 ? relatedAppInfo : appInfo, null, null);
                        reportClick();
                    }
                }).show();
            }
        } else {
            if (downloadStateCallBack != null) {
                downloadStateCallBack.onBeforeAction();
            }
            DownloadHelper.startDownloadAlways(appInfo, null, null);
            reportClick();
        }
    }

    // 修改状态
    @Override
    public void onDownloadStateChange(DownloadFile downloadFile, int state) {
        // 下载状态改变
        refreshState();
    }

    // 下载中
    @Override
    public void onDownloadUpdate(DownloadFile downloadFile, int state) {
        // Copies the bytes read and ext10 into the record held by DownloadFileManager, so readers
        // of that record see current progress.
        DownloadFile file = DownloadFileManager.get(downloadFile.getKey());
        if (file != null) {
            file.setHaveRead(downloadFile.getHaveRead());
            file.setExt10(downloadFile.getExt10());
        }
        // If the app has no preferred URL and the file's ext1 equals its id, the download's size,
        // key and URL become the app's own. For the related app, these values are also mirrored
        // into appInfo's quicken fields.
        if (appInfo != null && TextUtils.isEmpty(appInfo.getPreferredDownloadUrl()) && TextUtils.equals(downloadFile.getExt1(), appInfo.getAppId())) {
            appInfo.setSize(downloadFile.getFileSize());
            appInfo.setFileHash(downloadFile.getKey());
            appInfo.setDownloadUrl(downloadFile.getResUrl());
        } else if (relatedAppInfo != null && TextUtils.isEmpty(relatedAppInfo.getPreferredDownloadUrl()) && TextUtils.equals(downloadFile.getExt1(), relatedAppInfo.getAppId())) {
            relatedAppInfo.setSize(downloadFile.getFileSize());
            relatedAppInfo.setFileHash(downloadFile.getKey());
            relatedAppInfo.setDownloadUrl(downloadFile.getResUrl());
            appInfo.setQuickenSize(relatedAppInfo.getSize());
            appInfo.setQuickenFileHash(relatedAppInfo.getFileHash());
            appInfo.setQuickenDownloadUrl(relatedAppInfo.getPreferredDownloadUrl());
        }
        // While a download is running, only updates for this button's main or quicken key cause a
        // refresh, which ignores progress ticks from other downloads. Any other state refreshes
        // unconditionally.
        if (state == DownloadTaskManager.STATE_DOWNLOADING) {
            String key = downloadFile.getKey();
            if (appInfo != null) {
                if (TextUtils.equals(key, appInfo.getFileHash()) || TextUtils.equals(key, appInfo.getQuickenFileHash())) {
                    refreshState();
                }
            }
        } else {
            refreshState();
        }

    }


    /***
     * @param tag AppInfo | DownloadFile
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        // A null tag clears only the view tag and leaves appInfo and relatedAppInfo unchanged. A
        // DownloadFile is converted to an AppInfo, and any other type throws RuntimeException.
        if (tag != null) {
            if (tag instanceof AppInfo) {
                appInfo = (AppInfo) tag;
            } else if (tag instanceof DownloadFile) {
                appInfo = DownloadHelper.toAppInfo((DownloadFile) tag);
            } else {
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }
            relatedAppInfo = appInfo.createQuickenAppInfo();
        }
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructor's own registration uses up the single allowed call, so extra click
        // handling goes through setButtonOnClickCallBack instead.
        if (hasClickListener) {
            throw new RuntimeException("已经设置了click事件.");
        }
        hasClickListener = true;
        super.setOnClickListener(l);
    }

    public final void reportClick() {
        // Reports appInfo together with the entrance, pageName and sourcePath set on this button.
        DownloadTracker.reportDownloadStartWithSource(appInfo, entrance, pageName, sourcePath);
    }

    // 以下为与用户相关的一些操作

    public final void showOrderDialog() {

        // Confirming passes the dialog's isAuto flag to requestOrder as the auto-download choice.
        OrderGameDialog.create(getCurrActivity(), new OrderGameDialog.ConfirmListener() {
            @Override
            public void onConfirm(boolean isAuto) {
                requestOrder(isAuto);
            }
        }).show();
    }

    public void handleOrderClick() {
        // Reserving needs a bound phone number; cancelling does not. Without one, a dialog offers
        // to open phone binding, and it is shown only when a live activity exists. Cancelling goes
        // straight to requestOrder(false). Reserving first asks for calendar permission, and only
        // a grant opens the order dialog, so a denial ends the flow with no message.
        if (appInfo.getWarmUpState() != AppInfo.WARM_UP_STATE_HAS_ORDERED && TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
            if (getCurrActivity() != null) {
                MessageDialog messageDialog = new MessageDialog(getCurrActivity(), "当前账号未绑定手机号，请绑定后再预约游戏");
                messageDialog.setType(3);
                messageDialog.setCancelText("取消");
                messageDialog.setConfirmButton("绑定手机", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpNavigator.openBindPhone();
                    }
                });
                messageDialog.show();
            }
        } else {
            if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED) {
                requestOrder(false);
            } else {
                //申请日历权限
                SdkPermissionHelper.getInstance().requestCalendarPermission(canCalendar -> onPermissionResult(canCalendar));
            }
        }
    }

    //日历权限结果
    private void onPermissionResult(boolean canCalendar) {
        if (canCalendar) {
            //预约游戏
            showOrderDialog();
        }
    }

    private String getSubscribeTitle() {
        // This title is used to find, delete and add the calendar event, so reservation and
        // cancellation must build the same string.
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    public void requestOrder(final boolean isAutoDownload) {
        // The request runs through AsyncHelper while the progress dialog is shown, and the result
        // callback dismisses the dialog first. Code 2 cancels an existing reservation and 1
        // creates one, chosen from the warm-up state when call() runs.
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
        AsyncHelper.runAsync(new AsyncHelper.Task<DataStatusApi.ReportResult>() {
            @Override
            public DataStatusApi.ReportResult call() {
                if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_CAN_ORDER) {
                    ActionReporter.report("ACTION_CLICK_ORDER_GAME", appInfo.getAppId(), appInfo.getAppName());
                }
                return DataStatusApi.requestOrder(appInfo.getAppId(), appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED ? 2 : 1);
            }
        }, new AsyncHelper.ResultCallback<DataStatusApi.ReportResult>() {
            @Override
            public void onResult(DataStatusApi.ReportResult result) {
                progressDialog.dismiss();
                if (result.isSuccess()) {
                    // On success the local warm-up state is flipped and then broadcast, so every
                    // attached button for this appId updates. A second broadcast asks for the user
                    // info to be reloaded.
                    appInfo.setWarmUpState(appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED ? AppInfo.WARM_UP_STATE_CAN_ORDER : AppInfo.WARM_UP_STATE_HAS_ORDERED);
                    Intent intent = new Intent(Actions.APP_ORDER_OR_CANCEL);
                    intent.putExtra("appId", appInfo.getAppId());
                    intent.putExtra("warmUpState", appInfo.getWarmUpState());
                    BroadcastHelper.send(intent);
                    // 通知刷新个人信息
                    BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
                    // This tests the flipped state, so HAS_ORDERED here means a reservation was
                    // just made.
                    if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED) {
                        // 预约
                        // 首先取消订阅
                        try {
                            // Any earlier event with the same title is deleted first, so repeated
                            // reservations do not stack. The new event uses the open time in
                            // milliseconds with 10 as its last argument, matching the ten minutes
                            // in the toast. Calendar errors are printed and do not stop the steps
                            // after them.
                            if (CalendarHelper.hasEvent(context, getSubscribeTitle())) {
                                CalendarHelper.deleteEvent(context, getSubscribeTitle());
                            }

                            CalendarHelper.addEvent(context, getSubscribeTitle(), getSubscribeTitle(), appInfo.getOpenTimeMillis(), 10);
                            ToastUtil.show("已设置提醒，上线前10分钟提醒您。");
                        } catch (java.lang.Exception exp) {
                            exp.printStackTrace();
                        }

                        AutoDownloadManager.setAutoDownloadSelected(isAutoDownload, appInfo);
                        if (getCurrActivity() != null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // getOpenTime() is in seconds, hence the factor of 1000. A non-empty
                            // server message replaces the default text.
                            String openTime = formatter.format(new Date(appInfo.getOpenTime() * 1000L));
                            MessageDialog messageDialog = new MessageDialog(getCurrActivity(), TextUtils.isEmpty(result.getMessage()) ? "预约成功，游戏预计在" + openTime + "上线，开服前10分钟提醒您。" : result.getMessage());
                            messageDialog.setConfirmText("确定");
                            messageDialog.setCancelable(true);
                            messageDialog.setType(3);
                            messageDialog.show();
                        }
                        ActionReporter.report("ACTION_CLICK_ORDER_GAME_SUCCESS", appInfo.getAppId(), appInfo.getAppName());
                        DownloadTracker.reportDownloadOrder(appInfo, true, isAutoDownload);
                    } else {
                        // Permission is requested again before the event is deleted; without it
                        // the event stays. The auto-download reservation is cancelled and reported
                        // either way.
                        SdkPermissionHelper.getInstance().requestCalendarPermission(canCalendar -> {
                            if (canCalendar) {//有日历权限
                                try {
                                    // 去掉订阅
                                    if (CalendarHelper.hasEvent(context, getSubscribeTitle())) {
                                        CalendarHelper.deleteEvent(context, getSubscribeTitle());
                                    }
                                } catch (java.lang.Exception exp) {
                                    exp.printStackTrace();
                                }
                            }
                        });

                        AutoDownloadManager.cancelReserve(appInfo);
                        ToastUtil.show("已取消预约");
                        DownloadTracker.reportDownloadOrder(appInfo, false, isAutoDownload);
                    }
                } else {
                    ToastUtil.show(TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : result.getMessage());
                }
            }
        });
    }

    public boolean isInterceptEnabled() {
        // A null appInfo disables interception; otherwise only a connStatus of 1 enables it.
        if (appInfo == null) {
            return false;
        }
        Logger.debug("GameDetailActivityTAG", "按钮内部。游戏的强制建联拦截状态:" + appInfo.getConnStatus());
        return appInfo.getConnStatus() == 1;
    }

    public boolean isLoginRequiredToDownload() {
        // True only when app mode is enabled, interception is enabled and UserManager.isNewUser()
        // is false.
        return AppModeHelper.isEnabled() && isInterceptEnabled() && !UserManager.isNewUser();
    }

    public boolean showGuideIfNeeded() {
        // The guide opens at most once per day, as tracked by PromptPreference, and never while
        // the secondary config is on. The day is marked before the permission screen opens, and a
        // true result tells startDownloadFlow to stop.
        if (!PromptPreference.getInstance().canRequestPermissionToday() || AppUtils.isSecondaryOtherConfigOn()) {
            return false;
        }

        PromptPreference.getInstance().setHasTodayRequestPermission(true);

        JumpNavigator.openPermissionRequest();
        return true;
    }

    /**
     * 关于渠道福利
     */
    public void showWelfareDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        UserWelfareConfigInfo userWelfareInfo = SdkGlobalConfig.getInstance().getUserWelfareConfigInfo();
        // Each guard that fails falls through to startDownloadFlow. The dialog only appears when a
        // top activity exists, the welfare config is in state 1 with a tip and a title, the
        // preference allows it, the user is not new and nobody is logged in.
        if (activity == null || userWelfareInfo == null || userWelfareInfo.getState() != 1) {
            startDownloadFlow();
            return;
        }
        if (TextUtils.isEmpty(userWelfareInfo.getTip()) || TextUtils.isEmpty(userWelfareInfo.getTitle()) || !PromptPreference.getInstance().canShowWelfareDialog() || UserManager.isNewUser()) {
            startDownloadFlow();
            return;
        }
        if (UserStorage.getLoginUser() != null) {//已经登录过了
            startDownloadFlow();
            return;
        }
        MessageDialog dialog = new MessageDialog(activity, userWelfareInfo.getTip());
        dialog.setCancelable(true);
        dialog.setTitle("福利提示");
        dialog.setType(3);
        // Registering opens the login screen without downloading; only the left button, 继续下载,
        // continues, and cancelling or touching outside downloads nothing.
        dialog.setConfirmButton("账号注册", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top activity is looked up again at click time, because the one captured when
                // the dialog was built may no longer be alive.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (SdkUtil.isAlive(activity)) {
                    activity.startActivity(new Intent(activity, LoginByAccountActivity.class));
                }
            }
        });
        dialog.setNegativeButton("继续下载", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownloadFlow();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Stores the time the prompt was shown, in epoch milliseconds, in PromptPreference.
        PromptPreference.getInstance().setWelfareDialogTime(System.currentTimeMillis());
    }

    /**
     * Hook that runs right before startDownloadFlow starts a download.
     */
    public interface DownloadStateCallback {
        void onBeforeAction();
    }

    /**
     * Receives each click before onClickAction() runs.
     */
    public interface ButtonClickCallback {
        void onClick(View view);
    }

}
