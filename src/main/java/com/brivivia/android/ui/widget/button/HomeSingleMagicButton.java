/*
 * Renders and handles a rounded action button for one app. updateButton turns the app's current
 * state from getButtonState into a label, text color and background. It also caches that state in
 * buttonState, which onClickAction and onDraw later read, so callers should refresh before a click
 * depends on it. A click branches on the cached state: it opens an H5 page, a detail page or
 * login, handles a reservation, pauses, updates through a choice dialog, or launches or installs
 * the game. Otherwise it resumes or reserves an auto download, or shows the welfare dialog. While
 * state 4 is shown, onDraw overlays a progress fill and a percentage taken from the matching
 * download record, and pressing dims the button to 60% opacity.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.android.R;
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

import repository.AppInfoRepository;

import app.user.UserManager;

import util.FileUtils;
import util.ToastUtil;

/**
 * 按钮事件处理
 */

public class HomeSingleMagicButton extends BaseMagicButton {
    /**
     * Label used for states 10 and 15, and for the default branch when showSize is false; only a
     * non-empty string from setBtnTextStr replaces it.
     */
    public String btnText="下载领福利";
    /**
     * When true, the default branch shows the app size in MB instead of btnText; it is read on the
     * next updateButton.
     */
    public boolean showSize;

    // 下载进度蒙版
    public final void drawDownloadProgress(Canvas canvas) {
        // Only state 4 gets the overlay; every other state draws just the normal text and
        // background.
        if (appInfo == null || buttonState != 4)
            return;

        // The record is looked up by the main file hash first.
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());

        // The quicken hash is tried only when it is non-empty and the main lookup found nothing.
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
        }

        // A zero file size would divide by zero in the width below, so nothing is drawn until the
        // size is known.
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

            // Everything is drawn inside a 1 dp inset on each edge.
            int corner = AppUtils.dpToPx(1.0F);
            int height = getHeight();
            // Half the inset height, so both ends of the bar are fully round.
            int radius = (height - corner * 2) / 2;
            // The inner width is scaled by bytes read over file size in long integer arithmetic
            // before it becomes a float. For example, 300 of 1000 bytes in a 200 px view with a 2
            // px inset gives 300*196/1000 = 58.
            float width = haveReadVirtual * (getWidth() - corner * 2) / fileSize;

            // The clip covers only the part already read, from the left inset to the inset plus
            // the fill width.
            RectF clipRectF = new RectF();
            clipRectF.left = corner;
            clipRectF.right = width + corner;
            clipRectF.top = corner;
            clipRectF.bottom = getHeight() - corner;

            // The rounded rect spans the whole inner width, so clipping it leaves a fill whose
            // left end stays rounded and whose right edge is cut straight at the progress point.
            RectF rectF = new RectF();
            rectF.left = clipRectF.left;
            rectF.right = getWidth() - corner * 2;
            rectF.top = clipRectF.top;
            rectF.bottom = clipRectF.bottom;

            // save and restore keep the clip from cutting off the percentage text drawn next.
            canvas.save();
            canvas.clipRect(clipRectF);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            canvas.restore();

            paint.setColor(getResources().getColor(R.color.ppx_theme));
            // The text is centered horizontally, with its baseline at the vertical center plus
            // half the text height. For example, height 36 and text height 12 give (36-12)/2+12 =
            // 24.
            canvas.drawText(progress, (getWidth() - w) / 2, (getHeight() - h) / 2 + h, paint);
        }

    }

    public final void updateAlpha() {
        // Drawn at 60% opacity while pressed and fully opaque otherwise.
        setAlpha(isPressed() ? 0.6f : 1.0f);
    }

    @Override
    public void drawableStateChanged() {
        // Android calls this when the pressed state changes, so the opacity follows presses
        // without a separate touch listener.
        super.drawableStateChanged();

        updateAlpha();
    }

    /**
     * The constructors chain down to the three-argument form with null attributes and a zero
     * default style.
     */
    public HomeSingleMagicButton(Context context) {
        this(context, null);
    }

    public HomeSingleMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSingleMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 刷新按钮状态
     */
    @Override
    public void refreshState() {
        // A refresh always rewrites the text as well as the colors.
        updateButton(true);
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
        // The state is stored in buttonState, so onClickAction and drawDownloadProgress act on the
        // state from the last refresh.
        buttonState = getButtonState(appInfo, rebateMode);

        // 按钮状态处理
        String text = "";
        int btnTextColor = R.color.app_selector_text_theme_white;
        int btnBackground = R.drawable.app_selector_big_magic_install;
        // Reset on every pass so the disable in state 12 does not persist after the state changes.
        setEnabled(true);
        if (buttonState == 15) {
            btnTextColor = R.color.ppx_text_white;
            text = btnText;
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else if (buttonState == 13) {
            btnTextColor = R.color.ppx_text_white;
            text = "申请返利";
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else if (buttonState == 10) {
            btnTextColor = R.color.ppx_text_white;
            text = btnText;
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else if (buttonState == 11) {
            text = "已预约";
            btnTextColor = R.color.ppx_text_hint;
            btnBackground = R.drawable.ppx_bg_radius18_lighter_gray;
        } else if (buttonState == 12) {
            text = "已下架";
            btnTextColor = R.color.ppx_text_white;
            btnBackground = R.drawable.ppx_bg_radius18_disable;
            setEnabled(false);
        } else if (buttonState == 4
                || buttonState == 5) {
            if (buttonState == 5) {
                text = "等待中..";
            } else {
                // When clickable, the label is left empty if a download record exists, because
                // onDraw paints the percentage; with no record it shows "0%".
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
            btnTextColor = R.color.ppx_theme;
            btnBackground = R.drawable.app_bg_big_magic_downloading;
        } else if (buttonState == 6) {
            text = "继续";
            btnTextColor = R.color.ppx_text_white;
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else if (buttonState == 7) {
            btnBackground = R.drawable.ppx_bg_radius18_enable;
            text = "启动";
            btnTextColor = R.color.ppx_text_white;
        } else if (buttonState == 8) {
            // State 8 keeps the default text color and background, and only the label varies: the
            // repack check comes first, then the installing check, else plain "安装".
            if (ChannelRepacker.isProcessing(appInfo.getFileHash())) {
                text = "准备安装..";
            } else if (InstallManager.getInstance().isInstalling(packageName)) {
                text = "安装中..";
            } else {
                text = "安装";
            }
        } else if (buttonState == 9) {
            text = "更新";
            btnTextColor = R.color.ppx_text_white;
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else if (buttonState == 14) {
            text = "秒开";
            btnTextColor = R.color.ppx_text_white;
            btnBackground = R.drawable.ppx_bg_theme_18;
        } else {
            if(!showSize){
                text =btnText;
            }else{
                text = "下载(" + AppUtils.formatSizeMb(appInfo.getSize()) + ")";
            }
            btnTextColor = R.color.ppx_text_white;
            btnBackground = R.drawable.ppx_bg_theme_18;
        }
        // Always made visible here, which undoes any earlier hiding by a caller.
        setVisibility(View.VISIBLE);
        // With updateText false, only the colors and background change and the current text stays.
        if (updateText) {
            setText(text);
        }
        if (btnTextColor != 0) {
            setTextColor(getResources().getColorStateList(btnTextColor));
        }
        if (btnBackground != 0) {
            setBackgroundResource(btnBackground);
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
        // State 12 is a no-op, matching the disabled button.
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
            return;
        }

        // Both reservation states need a logged-in user; anyone else is sent to login with a
        // toast.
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

        // If the main record is missing, or is finished but its file is gone, a set relatedAppInfo
        // supplies the hash, record and target instead. A related record that is finished with its
        // file gone counts as missing.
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
            // Pauses only when a record exists; states 4 and 5 with no record fall through to the
            // final else branch.
            pauseDownload();
            return;
        }

        if (buttonState == 9) {
            if (relatedAppInfo != null) {
                // The dialog casts the context to Activity, so a non-Activity context throws
                // ClassCastException. Choice 1 picks the related app and any other value picks
                // this button's app.
                new ChoiceDialog((Activity) getContext(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int choice) {
                        AppInfo appInfo;
                        if (choice == 1) {
                            // Either app is reloaded from AppInfoRepository by its id, and nothing
                            // happens if the lookup returns null.
                            appInfo = AppInfoRepository.getAppInfo(relatedAppInfo.getAppId());
                        } else {
                            appInfo = AppInfoRepository.getAppInfo(HomeSingleMagicButton.this.appInfo.getAppId());
                        }
                        if (appInfo != null) {
                            performAction(appInfo);
                        }
                    }
                }).show();
            } else {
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
                // The related app is chosen when the record's key equals its quicken hash.
                // Otherwise targetAppInfo is used, which is the related app only if the lookup
                // above switched to it.
                performAction(relatedAppInfo);
            } else {
                performAction(targetAppInfo);
            }
        } else if (buttonState == 15 && downloadFile != null) {
            if (relatedAppInfo != null && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // Same choice as the resume branch, but auto download on reservation is switched
                // on first for the chosen app.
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
            // Reached for states 4, 5, 6 and 15 when no record was found, and for every state not
            // handled above.
            showWelfareDialog();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The progress is drawn after the base text and background, so it sits on top of them.
        super.onDraw(canvas);
        drawDownloadProgress(canvas);
    }

    public void setBtnTextStr(String btnTextStr){
      // Null or empty input keeps the previous label, and the new label appears only after the
      // next updateButton.
      if(!TextUtils.isEmpty(btnTextStr)){
          btnText =btnTextStr;
      }
    }

    public int getState() {
        // Returns the state cached by the last updateButton, not a freshly computed one.
        return buttonState;
    }

    public void setShowSize(boolean showSize) {
        // Takes effect on the next updateButton.
        this.showSize = showSize;
    }
}
