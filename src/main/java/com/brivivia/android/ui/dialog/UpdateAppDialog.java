/*
 * Shows an app update prompt built from an UpdateInfo, and on confirm either opens an external
 * download link, installs an already downloaded package, or starts an APK download whose progress
 * replaces the button row. setupContent fills the texts and button labels after onCreate binds the
 * views, and onViewClicked picks one of those paths. The ApkDownloadListener callbacks then drive
 * updateProgress and resetDownloadState. appInfo is set only in setupContent and downloadTask only
 * in the download callback, and the listener methods read both, so progress display depends on
 * setupContent having run with a non-null UpdateInfo.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.dialog2.PresenterDialog;
import app.core.PromptPreference;
import app.download.DownloadHelper;
import app.task.ApkDownloadTask;
import app.task.DownloadTaskManager;
import app.helper.AppUtils;
import log.Logger;
import statistics.ActionStatistics;
import app.sdk.InstallManager;
import util.FileUtils;

public class UpdateAppDialog extends PresenterDialog implements ApkDownloadTask.ApkDownloadListener {
    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.layout_btn)
    public LinearLayout mLayoutBtn;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Copied from updateInfo in setupContent; while it is null the listener callbacks return early
     * and updateProgress keeps the helper's progress text.
     */
    public AppInfo appInfo;
    /**
     * Set when the download helper proceeds, and stopped and cleared by resetDownloadState.
     */
    public ApkDownloadTask downloadTask;
    public UpdateInfo updateInfo;

    public UpdateAppDialog(@NonNull Context context, UpdateInfo updateInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.updateInfo = updateInfo;
    }

    /**
     * Stops any running download and swaps the progress row back for the button row; with no task
     * running only the visibility changes.
     */
    public final void resetDownloadState() {
        if (this.downloadTask != null) {
            this.downloadTask.stop();
            this.downloadTask = null;
        }
        this.mLayoutBtn.setVisibility(View.VISIBLE);
        this.mLayoutProgress.setVisibility(View.GONE);
    }

    /**
     * Reads versionCode from the APK file at apkPath. If the info is null or reading throws, 1000 is
     * returned instead, and the confirm path compares that against the server's version code.
     */
    public final int getApkVersionCode(Context context, String apkPath) {
        try {
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageArchiveInfo != null) {
                return packageArchiveInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }

    public final void setupContent() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        attributes.width = (int) (screenWidth * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        if (this.updateInfo != null) {
            this.appInfo = this.updateInfo.getAppInfo();
            // Back presses and outside touches cannot close the dialog whenever update info
            // exists, forced or not, so the user has to pick a button.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            this.mTvTitle.setText(this.updateInfo.getTitle());
            this.mTvContent.setText(this.updateInfo.getContent());
            // Forced updates (isForce == 1) relabel the cancel button as a refusal; clicking it
            // then opens UpdateConfirmDialog instead of closing.
            if (this.updateInfo.getIsForce() == 1) {
                this.mBtnCancel.setText("拒绝升级");
            }
            // A finished download whose file is still present changes the confirm label.
            if (isApkDownloaded()) {
                this.mBtnConfirm.setText("免流量升级");
            }
        }
    }

    /**
     * True only when the download record for the app's file hash is in the finished state and its
     * file still exists; a null AppInfo or a missing record gives false. Unlike the confirm path,
     * it does not compare the file's version.
     */
    public final boolean isApkDownloaded() {
        AppInfo appInfo = this.updateInfo.getAppInfo();
        boolean downloaded = false;
        if (appInfo != null) {
            DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
            if (downloadFile != null && downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && FileUtils.exists(downloadFile.getFilePath())) {
                downloaded = true;
            }
        }
        return downloaded;
    }

    /**
     * Hides the buttons, shows the progress row and sets the bar and text; when appInfo is known,
     * the text is replaced by the downloaded and total sizes.
     */
    public final void updateProgress(int progress, String progressText) {
        this.mLayoutBtn.setVisibility(View.GONE);
        this.mLayoutProgress.setVisibility(View.VISIBLE);
        this.mProgressbar.setProgress(progress);
        this.mTvProgress.setText(progressText);
        if (this.appInfo != null) {
            // Downloaded size is total times percent over 100; for example a 50,000,000-byte
            // package at 40% gives 50,000,000 * 40 / 100 = 20,000,000 bytes.
            long downloadedSize = (int) (this.appInfo.getSize() * progress / 100L);
            long totalSize = this.appInfo.getSize();
            this.mTvProgress.setText(String.format("%s/%s", AppUtils.formatFileSize(downloadedSize), AppUtils.formatFileSize(totalSize)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_dialog_update_app);
        // Binding must come before setupContent, which writes to the bound views.
        ButterKnife.bind(this);
        setupContent();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            // A forced refusal records action type 1 and flags it for reporting, then shows the
            // confirm dialog while this one stays open.
            if (this.updateInfo.getIsForce() == 1) {
                ActionStatistics.report("NEW_ACTION_CLICK_QG_REFUSE_TO_UPDATE");
                PromptPreference.getInstance().setQgActionType(1);
                PromptPreference.getInstance().setNeedReportQgAction(true);
                new UpdateConfirmDialog(getContext()).show();
                return;
            }
            dismiss();
        } else if (id != R.id.btn_confirm) {
        } else {
            // A forced confirm records action type 2 and flags it for reporting before the
            // download path runs.
            if (this.updateInfo.getIsForce() == 1) {
                ActionStatistics.report("NEW_ACTION_CLICK_QG_UPGRADE_IMMEDIATELY");
                PromptPreference.getInstance().setQgActionType(2);
                PromptPreference.getInstance().setNeedReportQgAction(true);
            }
            // External downloads only open the URL; nothing is downloaded or installed here, and
            // an empty URL makes the click do nothing.
            if (this.updateInfo.getDownloadType() == UpdateInfo.DOWNLOAD_TYPE_EXTERNAL) {
                if (!TextUtils.isEmpty(this.updateInfo.getDownloadUrl())) {
                    AppUtils.openWechatUrl(this.updateInfo.getDownloadUrl());
                }
            } else {
                AppInfo appInfo = this.updateInfo.getAppInfo();
                // With no AppInfo the confirm click has no further effect.
                if (appInfo != null) {
                    String fileHash = appInfo.getFileHash();
                    DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
                    boolean downloaded = false;
                    if (downloadFile != null) {
                        // completeOnDisk only takes effect when the file's version is not older than the
                        // server's.
                        boolean completeOnDisk = downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && FileUtils.exists(downloadFile.getFilePath());
                        // The version check runs whether or not the record is finished, so an
                        // older partial file is deleted as well.
                        int apkVersionCode = getApkVersionCode(getContext(), downloadFile.getFilePath());
                        Logger.info("UpdateApp", "dialog ===origin version=" + appInfo.getVersionCode() + ",downLoadApkVersion=" + apkVersionCode);
                        // An older downloaded package is discarded so a fresh one is fetched
                        if (appInfo.getVersionCode() > apkVersionCode) {
                            FileUtils.delete(downloadFile.getFilePath());
                        } else {
                            downloaded = completeOnDisk;
                        }
                    }
                    Logger.info("UpdateApp", "dialog ===key=" + fileHash + "===isDownloaded=" + downloaded);
                    // downloadFile is non-null here, because downloaded can only become true
                    // inside the non-null branch above.
                    if (downloaded) {
                        InstallManager.getInstance().install(downloadFile.getFilePath());
                        return;
                    }
                    // Otherwise a download is requested with the shown prompt; the task that
                    // reports back to this dialog is created only when the helper calls onProceed.
                    DownloadHelper.startDownloadAlways(appInfo, "开始下载更新包，请稍候", new DownloadHelper.Callback2() {
                        @Override
                        public void onProceed() {
                            // The dialog itself is the listener, so the task's callbacks land in
                            // onDownloadStateChange and onDownloadUpdate.
                            UpdateAppDialog.this.downloadTask = new ApkDownloadTask(UpdateAppDialog.this);
                            UpdateAppDialog.this.downloadTask.start();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDownloadStateChange(DownloadFile downloadFile, int state) {
        // Any state change stops the task and restores the buttons, whatever the new state is.
        resetDownloadState();
    }

    @Override
    public void onDownloadUpdate(DownloadFile downloadFile, int state) {
        if (this.appInfo == null) {
            return;
        }
        // On finish the task is stopped and the reported file goes to the installer; this check
        // comes before the key match, so it acts on whichever file is reported.
        if (state == DownloadTaskManager.STATE_FINISHED) {
            resetDownloadState();
            InstallManager.getInstance().install(downloadFile.getFilePath());
            return;
        }
        String fileHash = this.appInfo.getFileHash();
        // Progress is shown only for the file whose key equals this app's file hash.
        if (downloadFile != null && TextUtils.equals(downloadFile.getKey(), fileHash)) {
            int buttonState = BaseMagicButton.getButtonState(this.appInfo, false);
            this.appInfo.getFileHash();
            // Progress is drawn only when the button state for this app is 4 or 5; any other state
            // leaves the display unchanged.
            if (buttonState != 4 && buttonState != 5) {
                return;
            }
            updateProgress(DownloadHelper.getProgressPercent(downloadFile), DownloadHelper.getProgressText(downloadFile));
        }
    }
}
