/*
 * Renders and handles a compact download/action button for one app, optionally with a reservation
 * icon left of the label. updateButton maps the app's state to a label, text color and background,
 * caching the state in buttonState, unless ifFixedH5State forces state 14. onClickAction and
 * onDraw then act on that cached state. Clicks open an H5 page, a detail page or login, handle
 * reservations, pause, update via a choice dialog, launch, install, resume, reserve an auto
 * download, or show the welfare dialog. In state 4, onDraw paints a progress fill with a
 * percentage, and MockActivity.isYhTrade hides the button after every refresh.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.agreement.ChoiceDialog;

import app.download.DownloadHelper;

import app.task.DownloadTaskManager;

import app.lifecycle.NoviceGuideTracker;

import app.helper.AppUtils;
import app.helper.AutoDownloadManager;

import app.sdk.ChannelRepacker;
import app.sdk.InstallManager;

import report.ActionReporter;

import repository.AppInfoRepository;

import app.user.UserManager;

import util.FileUtils;
import util.ToastUtil;

/**
 * 按钮事件处理
 */

public class MagicButton extends BaseMagicButton {

    /**
     * When true, updateButton skips getButtonState and forces state 14, so the label reads "秒开"
     * and clicks open the H5 page.
     */
    public boolean ifFixedH5State;
    /**
     * Gates setLeftDrawable in updateButton; when false, the icon is never set or cleared there.
     */
    public boolean showLeftDrawable;

    // 下载进度蒙版
    public final void drawDownloadProgress(Canvas canvas) {
        // The overlay appears only in state 4.
        if (appInfo == null || buttonState != 4)
            return;

        // The quicken hash is tried only when the main hash has no record and the quicken hash is
        // non-empty.
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());

        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
        }

        // Skipped while the file size is zero, since the width calculation divides by it.
        if (downloadFile != null && !(downloadFile.getFileSize() == 0)) {
            String progress = DownloadHelper.getProgressText(downloadFile) + "%";
            long haveReadVirtual = downloadFile.getHaveReadVirtual();
            long fileSize = downloadFile.getFileSize();

            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(getTextSize());
            paint.setColor(getResources().getColor(R.color.ppx_view_bg));
            paint.getTextBounds(progress, 0, progress.length(), rect);
            // 测绘字符串矩形
            int w = rect.width();
            int h = rect.height();

            int corner = AppUtils.dpToPx(1.0F);
            int height = getHeight();
            int radius = (height - corner * 2) / 2;
            // Bytes read over file size scale the inner width in long integer arithmetic. For
            // example, 500 of 2000 bytes with a 104 px inner width gives 500*104/2000 = 26.
            float width = haveReadVirtual * (getWidth() - corner * 2) / fileSize;

            RectF clipRectF = new RectF();
            clipRectF.left = corner;
            clipRectF.right = width + corner;
            clipRectF.top = corner;
            clipRectF.bottom = getHeight() - corner;

            // Spans the full inner width so the clip below trims it into a partial fill that keeps
            // its rounded left end.
            RectF rectF = new RectF();
            rectF.left = clipRectF.left;
            rectF.right = getWidth() - corner * 2;
            rectF.top = clipRectF.top;
            rectF.bottom = clipRectF.bottom;

            // The clip is undone before the text is drawn so the percentage is not cut off.
            canvas.save();
            canvas.clipRect(clipRectF);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            canvas.restore();

            // The percentage uses app_new_theme, centered horizontally with its baseline at the
            // vertical center plus half the text height.
            paint.setColor(getResources().getColor(R.color.app_new_theme));
            canvas.drawText(progress, (getWidth() - w) / 2, (getHeight() - h) / 2 + h, paint);
        }

    }

    /**
     * Empty in this class, so pressing does not change opacity even though drawableStateChanged
     * still calls it.
     */
    public final void updateAlpha() {
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        updateAlpha();
    }

    /**
     * Icons for the reservation states: state 10 uses canOrderDrawable and state 11 uses
     * hasOrderedDrawable.
     */
    public Drawable canOrderDrawable, hasOrderedDrawable;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Loaded once per instance, so every refresh reuses these objects and setLeftDrawable
        // changes their bounds in place.
        canOrderDrawable = getResources().getDrawable(R.drawable.app_ic_can_order);
        hasOrderedDrawable = getResources().getDrawable(R.drawable.app_ic_has_ordered);
    }

    /**
     * 刷新按钮状态
     */
    @Override
    public void refreshState() {
        updateButton(true);
    }

    private void setLeftDrawable(Drawable img) {
        // A null icon clears all four compound drawables at once, without waiting for layout.
        if (img == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Posted so the measurement runs on a later pass of the main thread, by which time
            // getWidth and the text from setText are current.
            post(new Runnable() {
                @Override
                public void run() {
                    String text = getText().toString();
                    Rect rect = new Rect();
                    Paint paint = new Paint();
                    paint.setTextSize(getTextSize());
                    paint.getTextBounds(text, 0, text.length(), rect);
                    int w = rect.width();

                    // The icon is as tall as the text size plus 2 dp, and its width keeps the
                    // intrinsic aspect ratio. For example, iconHeight = 20 with a 30x40 icon gives iconWidth = 15.
                    // The icon needs a non-zero intrinsic height.
                    int iconHeight = (int) getTextSize() + AppUtils.dpToPx(2.0F);
                    int iconWidth = img.getIntrinsicWidth() * iconHeight / img.getIntrinsicHeight();
                    // The text width and icon width are centered, then the icon is shifted 3 dp
                    // left. For example, width 200, text 40, icon 15 and 3 dp = 6 px give
                    // (200-40-15)/2-6 = 72-6 = 66.
                    int left = (getWidth() - w - iconWidth) / 2 - AppUtils.dpToPx(3.0F);

                    // setCompoundDrawables uses these explicit bounds rather than the intrinsic
                    // size.
                    img.setBounds(left, 0, left + iconWidth, iconHeight);
                    setCompoundDrawables(img, null, null, null);
                }
            });
        }
    }

    /**
     * 更新按钮状态
     *
     * @param updateText 是否更新按钮文本
     */
    public final void updateButton(boolean updateText) {
        if (appInfo == null) {
            //app不存在，直接返回不刷新
            return;
        }
        String packageName = appInfo.getPackageName();
        setEnabled(true);
        Drawable img = null;
        if (ifFixedH5State) {
            buttonState = 14;
        } else {
            // The state is cached for onClickAction and drawDownloadProgress, so both act on the
            // result of the last refresh.
            buttonState = getButtonState(appInfo, rebateMode);
        }

        // 按钮状态处理
        String text = "下载";
        // The hint color and radius-14 background stay for state 11 and for state 8 while
        // preparing or installing. State 12 and states 4 and 5 replace the background.
        int btnTextColor = R.color.ppx_text_hint;
        int btnBackground = R.drawable.ppx_bg_radius14_bgcolor;

        if (buttonState == 15) {
            btnTextColor = R.color.app_new_theme;
        } else if (buttonState == 13) {
            btnTextColor = R.color.app_new_theme;
            text = "申请返利";
        } else if (buttonState == 14) {
            btnTextColor = R.color.app_new_theme;
            text = "秒开";
        } else if (buttonState == 10) {
            btnTextColor = R.color.app_new_theme;
            text = "预约";
            img = canOrderDrawable;
        } else if (buttonState == 11) {
            text = "已预约";
            img = hasOrderedDrawable;
        } else if (buttonState == 12) {
            text = "已下架";
            btnBackground = R.drawable.ppx_bg_radius14_disable;
            btnTextColor = R.color.ppx_text_white;
            // Disabled only in state 12; the setEnabled(true) above re-enables the button on the
            // next refresh after the state changes.
            setEnabled(false);
        } else if (buttonState == 4
                || buttonState == 5) {
            if (buttonState == 5) {
                text = "等待中..";
            } else {
                // When clickable, the label stays empty if a record exists because onDraw shows
                // the percentage, and shows "0%" otherwise. When not clickable it shows "暂停".
                if (clickable) {
                    DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());

                    if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
                        downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
                    }

                    text = downloadFile != null ? "" : "0%";
                } else {
                    text = "暂停";
                }
            }
            btnBackground = R.drawable.app_bg_downloading_btn;
            btnTextColor = R.color.app_new_theme;
        } else if (buttonState == 6) {
            text = "继续";
            btnTextColor = R.color.app_new_theme;
        } else if (buttonState == 7) {
            text = "启动";
            btnTextColor = R.color.app_new_theme;
        } else if (buttonState == 8) {
            // The repack check wins over the installing check; only the plain "安装" label switches
            // to the theme color.
            if (ChannelRepacker.isProcessing(appInfo.getFileHash())) {
                text = "准备安装";
            } else if (InstallManager.getInstance().isInstalling(packageName)) {
                text = "安装中";
            } else {
                text = "安装";
                btnTextColor = R.color.app_new_theme;
            }
        } else if (buttonState == 9) {
            text = "更新";
            btnTextColor = R.color.app_new_theme;
        } else {
            btnTextColor = R.color.app_new_theme;
        }
        setVisibility(View.VISIBLE);
        if (updateText) {
            setText(text);
        }
        // Colors and background are applied even when updateText is false.
        if (btnTextColor != 0) {
            setTextColor(getResources().getColorStateList(btnTextColor));
        }
        if (btnBackground != 0) {
            setBackgroundResource(btnBackground);
        }
        // img is null for every state except 10 and 11, so with showLeftDrawable on, any other
        // state clears the icon.
        if (showLeftDrawable) {
            setLeftDrawable(img);
        }

        // Checked last, so it overrides the VISIBLE set above and the button stays gone whatever
        // the state.
        if (MockActivity.isYhTrade) {
            setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClickAction() {
        if (appInfo == null) {
            return;
        }
        // State 12 ignores clicks, matching the disabled button.
        if (buttonState == 12) {
            return;
        }

        // 打开H5秒玩游戏
        if (buttonState == 14) {
            JumpNavigator.openWebPageDefault(appInfo.getH5Url());
            return;
        }

        if (buttonState == 13) {
            JumpNavigator.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
            // Only when comeFrom is 1 is the detail-page click also reported with the app id and
            // name.
            if (comeFrom == 1) {
                ActionReporter.report("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
            }
            return;
        }

        // Both reservation states require login; otherwise the user is sent to login with a toast.
        if (buttonState == 10 || buttonState == 11) {

            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
            } else {

                handleOrderClick();
            }

            return;
        }

        String fileHash = appInfo.getFileHash();
        String pkgName = appInfo.getPackageName();
        AppInfo targetAppInfo = appInfo;

        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);

        // A missing record, or a finished one whose file is gone, switches the hash, record and
        // target to relatedAppInfo when one is set. A related record in the same
        // finished-but-missing case is treated as absent.
        if (downloadFile == null || (downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && !FileUtils.exists(downloadFile.getFilePath()))) {
            if (relatedAppInfo != null) {
                fileHash = relatedAppInfo.getFileHash();
                downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
                if (downloadFile != null
                        && downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && !FileUtils.exists(downloadFile.getFilePath())) {
                    downloadFile = null;
                }
                targetAppInfo = relatedAppInfo;
            }
        }
        // 当前用户正点击该按钮对应的文件，直接停止
        if (downloadFile != null && (buttonState == 4 || buttonState == 5)) {
            // Pausing needs an existing record; states 4 and 5 without one reach the final else
            // branch.
            pauseDownload();
            return;
        }

        if (buttonState == 9) {
            if (relatedAppInfo != null) {
                // The context must be an Activity or the cast throws ClassCastException. Choice 1
                // reloads the related app, and any other choice reloads this button's own app.
                new ChoiceDialog((Activity) getContext(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int choice) {
                        AppInfo appInfo;
                        if (choice == 1) {
                            appInfo = AppInfoRepository.getAppInfo(relatedAppInfo.getAppId());
                        } else {
                            appInfo = AppInfoRepository.getAppInfo(MagicButton.this.appInfo.getAppId());
                        }
                        if (appInfo != null) {
                            performAction(appInfo);
                        }
                    }
                }).show();
            } else {
                // Without a related app, the button's own app is reloaded by id and skipped if the
                // repository returns null.
                AppInfo appInfo = AppInfoRepository.getAppInfo(this.appInfo.getAppId());
                if (appInfo != null) {
                    performAction(appInfo);
                }
            }
        } else if (buttonState == 7) {
            // 启动游戏
            AppUtils.launchAppSimple(getContext(), pkgName);
        } else if (buttonState == 8) {
            // 安装游戏
            installWithToast(fileHash, pkgName);
        } else if (buttonState == 6 && downloadFile != null) {
            // 继续下载
            if (relatedAppInfo != null && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // The related app wins when the record key equals its quicken hash; otherwise
                // targetAppInfo, possibly already switched above, is resumed.
                performAction(relatedAppInfo);
            } else {
                performAction(targetAppInfo);
            }
        } else if (buttonState == 15 && downloadFile != null) {
            if (relatedAppInfo != null && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // Same selection as resuming, but auto download on reservation is enabled for the
                // chosen app before the action runs.
                AutoDownloadManager.setReserveAutoDownload(relatedAppInfo, true);
                performAction(relatedAppInfo);
            } else {
                // 设置自动下载
                AutoDownloadManager.setReserveAutoDownload(targetAppInfo, true);
                performAction(targetAppInfo);
            }
        } else {
            // When isLoginRequiredToDownload() is true, the click is reported and opens login, and the
            // welfare dialog is skipped.
            if (isLoginRequiredToDownload()) {
                NoviceGuideTracker.reportFirstDownloadClick();
                JumpNavigator.openLogin();
                return;
            }
            // Reached for states 4, 5, 6 and 15 without a record, and for every state not matched
            // above.
            showWelfareDialog();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The progress overlay is painted after the base drawing so it covers the background and
        // label.
        super.onDraw(canvas);
        drawDownloadProgress(canvas);
    }

    public int getState() {
        // Returns the state from the last updateButton, which may be the forced 14.
        return buttonState;
    }

    public void setIfFixedH5State(boolean ifFixedH5State) {
        // Applied on the next updateButton; until then, buttonState keeps its previous value.
        this.ifFixedH5State = ifFixedH5State;
    }

    public void setShowLeftDrawable(boolean showLeftDrawable) {
        // Applied on the next updateButton; turning it off later leaves any icon already set in
        // place.
        this.showLeftDrawable = showLeftDrawable;
    }

}
