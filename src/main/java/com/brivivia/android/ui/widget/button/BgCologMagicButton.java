/*
 * A game action button that turns the state from BaseMagicButton.getButtonState into a label, a
 * text color and a background, and draws a download fill while the state is 4. It also sends
 * clicks to pausing, installing, launching, updating, reserving or the welfare dialog, depending
 * on that state. refreshState calls updateButton(true), which stores buttonState. drawProgress and
 * onClickAction only read that stored value, so a refresh has to follow any change to appInfo
 * before drawing and clicks match it. The public fields and setters change texts, colors and
 * backgrounds, and these take effect on the next updateButton or redraw.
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

import app.agreement.ChoiceDialog;
import app.core.JumpNavigator;
import repository.AppInfoRepository;
import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.helper.AutoDownloadManager;
import app.sdk.ChannelRepacker;
import app.sdk.InstallManager;
import app.task.DownloadTaskManager;
import app.user.UserManager;
import util.FileUtils;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

public class BgCologMagicButton extends BaseMagicButton {
    public String btnText;
    public boolean needShowBtn;
    public int normalBgRes;
    public String startText;
    public boolean showSize;
    /**
     * Background for state 7 only. The constructor leaves this initializer alone, so only
     * setRunBgRes replaces it.
     */
    public int runBgRes = R.drawable.ppx_bg_radius18_enable;
    /**
     * Color resource id, not a color value. It is used for the label in states 4 and 5, and
     * drawProgress also resolves it with getColor for the percentage text on every draw.
     */
    public int downloadingTextColor;
    public int downloadingBgRes;
    public int downloadedTextColor;
    public BgCologMagicButton(Context context) {
        this(context, null);
    }

    public BgCologMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fills in the defaults that updateButton reads. needShowBtn starts true, so each update
     * forces the view visible unless setNeedShowBtn(false) is called.
     */
    public BgCologMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setBtnTextStr and setStartTextStr skip empty input, so these defaults stay until a
        // non-empty replacement arrives.
        this.btnText = "去玩游戏";
        this.startText = "启动";
        this.normalBgRes = R.drawable.ppx_bg_theme_18;
        this.downloadingBgRes = R.drawable.app_bg_big_magic_downloading;
        this.downloadingTextColor = R.color.ppx_theme;
        this.downloadedTextColor = R.color.app_selector_text_theme_white;
        this.needShowBtn = true;
    }

    @Override
    public void refreshState() {
        updateButton(true);
    }

    /**
     * Draws a fill whose width is the downloaded fraction of a pill inset by boundSize, then
     * centers the percentage text over it. The task is looked up by the main file hash, and the
     * quicken hash is tried only when the first lookup finds nothing.
     */
    public final void drawProgress(Canvas canvas) {
        // 仅在下载中(4)时绘制进度
        if (appInfo == null || buttonState != 4) {
            return;
        }

        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
        // 兼容秒下任务
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
        }
        if (downloadFile == null || downloadFile.getFileSize() == 0) {
            return;
        }
        String roundText = DownloadHelper.getProgressText(downloadFile);
        roundText += "%";
        long readSize = downloadFile.getHaveReadVirtual();
        long totalSize = downloadFile.getFileSize();
        Rect rectText = new Rect();
        Paint roundPaint = new Paint();
        roundPaint.setTextSize(getTextSize());
        roundPaint.setColor(getResources().getColor(R.color.ppx_view_bg));
        roundPaint.getTextBounds(roundText, 0, roundText.length(), rectText);
        int textWidth = rectText.width();
        int textHeight = rectText.height();
        int boundSize = AppUtils.dpToPx(1f);
        // The integer division happens before the float conversion. With height 40 and boundSize 2
        // the radius is 36/2 = 18, half the inner height, which gives fully rounded ends.
        float round = (getHeight() - boundSize * 2) / 2;
        // This is long arithmetic truncated before conversion to float. With width 200, boundSize
        // 2, 30 of 120 bytes read, the result is 196*30/120 = 49, so the fill's right edge is at
        // 51.
        float curProgressWidth = (getWidth() - boundSize * 2) * readSize / totalSize;
        RectF progressRect = new RectF();
        progressRect.left = boundSize + 0;
        progressRect.right = curProgressWidth + boundSize;
        progressRect.top = boundSize + 0;
        progressRect.bottom = getHeight() - boundSize;
        RectF roundRect = new RectF();
        roundRect.left = progressRect.left;
        roundRect.right = (getWidth() - boundSize * 2);
        roundRect.top = progressRect.top;
        roundRect.bottom = progressRect.bottom;

        // save and restore confine the clip to the fill, so the text drawn afterwards is not cut
        // off.
        canvas.save();
        canvas.clipRect(progressRect);
        canvas.drawRoundRect(roundRect, round, round, roundPaint);
        canvas.restore();
        roundPaint.setColor(getResources().getColor(downloadingTextColor));
        // x centers the measured text width. y puts the baseline at the top of a vertically
        // centered text box plus its height, both computed with integer division.
        canvas.drawText(roundText,
                (getWidth() - textWidth) / 2,
                (getHeight() - textHeight) / 2 + textHeight,
                roundPaint);


    }

    /**
     * Recomputes buttonState and picks label, color and background per state. updateText false
     * keeps the current label but still applies the color and background.
     */
    public final void updateButton(boolean updateText) {
        if (appInfo == null) {
            return;
        }
        String btnTxt = "";
        String packageName = appInfo.getPackageName();
        buttonState = BaseMagicButton.getButtonState(appInfo, rebateMode);
        int bgResId = 0;
        int textColorRes = 0;
        // Re-enabling on every pass lets a button disabled for state 12 become clickable again
        // once the state changes.
        setEnabled(true);
        switch (buttonState) {
            case 14:
                btnTxt = "秒开";
                bgResId = normalBgRes;
                textColorRes = R.color.ppx_text_white;
                break;
            case 13:
                btnTxt = "申请返利";
                bgResId = normalBgRes;
                textColorRes = R.color.ppx_text_white;
                break;
            case 10: // 预约
                btnTxt = btnText;
                bgResId = normalBgRes;
                textColorRes = R.color.ppx_text_white;
                break;
            case 11: // 已预约
                bgResId = R.drawable.ppx_bg_radius18_lighter_gray;
                btnTxt = "已预约";
                textColorRes = R.color.ppx_text_hint;
                break;
            case 12: // 已下架
                bgResId = R.drawable.ppx_bg_radius18_disable;
                btnTxt = "已下架";
                setEnabled(false);
                textColorRes = R.color.ppx_text_white;
                break;
            case 5: // 等待中
            case 4: // 下载中
                if (buttonState == 5) {
                    btnTxt = "等待中..";
                } else {
                    // In state 4 a non-clickable button shows a pause label. Otherwise the label
                    // is blank when a task exists, because drawProgress paints the percentage. It
                    // is "0%" when no task is found, since drawProgress then draws nothing.
                    if (!clickable) {
                        btnTxt = "暂停";
                    } else {
                        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
                        // 兼容秒下任务
                        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
                            downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
                        }
                        if (downloadFile != null) {
                            btnTxt = "";
                        } else {
                            btnTxt = "0%";
                        }
                    }
                }
                // States 4 and 5 share the configurable downloading background and color.
                bgResId = downloadingBgRes;
                textColorRes = downloadingTextColor;
                break;
            case 6: // 继续
                bgResId = normalBgRes;
                btnTxt = "继续";
                textColorRes = R.color.ppx_text_white;
                break;
            case 9: // 更新
                bgResId = normalBgRes;
                btnTxt = "更新";
                textColorRes = R.color.ppx_text_white;
                break;
            case 8: // 安装
                bgResId = R.drawable.app_selector_big_magic_install;
                // Repacking is checked before installing, so a file still being processed shows
                // the preparing label even if an install is also tracked.
                if (ChannelRepacker.isProcessing(appInfo.getFileHash())) {
                    btnTxt = "准备安装..";
                } else if (InstallManager.getInstance().isInstalling(packageName)) {
                    btnTxt = "安装中..";
                } else {
                    btnTxt = "安装";
                }
                textColorRes = downloadedTextColor;
                break;
            case 15:
                btnTxt = btnText;
                bgResId = normalBgRes;
                textColorRes = R.color.ppx_text_white;
                break;
            case 7: // 启动
                btnTxt = startText;
                bgResId = runBgRes;
                textColorRes = R.color.ppx_text_white;
                break;
            // Catches the download state and every state value not listed above. With showSize on,
            // the formatted size from appInfo.getSize() is appended in parentheses.
            default:  // 下载
                if (showSize) {
                    //显示文件大小
                    long size = appInfo.getSize();
                    btnTxt = "下载(" + AppUtils.formatSizeMb(size) + ")";
                } else {
                    btnTxt = btnText;
                }
                textColorRes = R.color.ppx_text_white;
                bgResId = normalBgRes;
                break;
        }

        // false never hides the button; it only skips forcing VISIBLE, leaving whatever visibility
        // the caller set.
        if (needShowBtn) {
            setVisibility(VISIBLE);
        }
        if (updateText) {
            setText(btnTxt);
        }

        // A zero id, for example after setNormalBgRes(0), skips the call and keeps the previous
        // color or background.
        if (textColorRes != 0) {
            setTextColor(getResources().getColorStateList(textColorRes));
        }

        if (bgResId != 0) {
            setBackgroundResource(bgResId);
        }

    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    /**
     * Called from drawableStateChanged, so the button dims to 60% opacity while pressed and
     * returns to full opacity on release.
     */
    public final void updateAlpha() {
        setAlpha(isPressed() ? 0.6f : 1f);
    }

    /**
     * Acts on the buttonState stored by the last updateButton. States 12 to 14 and the reservation
     * states 10 and 11 return early; the rest resolve a download task first.
     */
    @Override
    public void onClickAction() {
        if (appInfo == null) {
            return;
        }
        if (buttonState == 12) {
            return;
        }
        if (buttonState == 14) {
            JumpNavigator.openWebPageDefault(appInfo.getH5Url());
            return;
        }
        if (buttonState == 13) {
            JumpNavigator.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
            return;
        }
        if (buttonState == 10 || buttonState == 11) {
            // 判断是否已经登录
            if (!UserManager.isLoggedIn()) {
                // 跳转到登录界面
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
            } else {
                // 处理预约
                handleOrderClick();
            }
            return;
        }

        // Resolves the task and the app to act on. If the main task is missing, or finished with
        // its file gone, the related app's task is tried. targetAppInfo and fileHash switch to the
        // related app even when that lookup also fails and leaves downloadFile null.
        AppInfo targetAppInfo = appInfo;
        String fileHash = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
        // 已完成(5)的任务需校验文件是否存在
        if (downloadFile == null || ((downloadFile.getState() == DownloadTaskManager.STATE_FINISHED) && !FileUtils.exists(downloadFile.getFilePath()))) {
            //可能为秒下应用
            if (null != relatedAppInfo) {
                fileHash = relatedAppInfo.getFileHash();
                downloadFile = DownloadTaskManager.getDownloadFile(fileHash);
                if (downloadFile == null || ((downloadFile.getState() == DownloadTaskManager.STATE_FINISHED) && !FileUtils.exists(downloadFile.getFilePath()))) {
                    downloadFile = null;
                }
                targetAppInfo = relatedAppInfo;
            }
        }

        // Pausing needs a live task. In state 4 or 5 with no task found, control falls through to
        // the final else and opens the welfare dialog.
        if (downloadFile != null) {
            if (buttonState == 4 || buttonState == 5) {
                pauseDownload();
                return;
            }
        }
        // With a related app, the dialog loads the related app on choice 1 and the main app on any
        // other choice. Without one, the main app is reloaded by id, and a null lookup result does
        // nothing.
        if (buttonState == 9) {
            if (null != relatedAppInfo) {
                // Requires the view's context to be an Activity; the cast throws otherwise.
                ChoiceDialog dialog = new ChoiceDialog((Activity) getContext(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int choice) {
                        AppInfo choiceAppInfo;
                        // 1 表示选择关联版本
                        if (choice == 1) {
                            choiceAppInfo = AppInfoRepository.getAppInfo(relatedAppInfo.getAppId());
                        } else {
                            choiceAppInfo = AppInfoRepository.getAppInfo(appInfo.getAppId());
                        }
                        if (choiceAppInfo != null) {
                            performAction(choiceAppInfo);
                        }
                    }
                });
                dialog.show();

            } else {
                // This local shadows the field, so this.appInfo supplies the id for the lookup.
                AppInfo appInfo = AppInfoRepository.getAppInfo(this.appInfo.getAppId());
                if (appInfo != null) {
                    performAction(appInfo);
                }
            }
        } else if (buttonState == 7) {
            // 启动应用
            AppUtils.launchAppSimple(getContext(), packageName);
        } else if (buttonState == 8) {
            // 安装
            installWithToast(fileHash, packageName);
        } else if (buttonState == 6 && downloadFile != null) {
            // 判断当前任务是否是秒下任务
            if (relatedAppInfo != null && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // 使用秒下任务
                this.performAction(relatedAppInfo);
            } else {
                // 使用普通任务
                this.performAction(targetAppInfo);
            }
        } else if (buttonState == 15 && downloadFile != null) {
            // 判断当前任务是否是秒下任务
            if (relatedAppInfo != null && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // 使用秒下任务, 设置预约自动下载
                AutoDownloadManager.setReserveAutoDownload(relatedAppInfo, true);
                this.performAction(relatedAppInfo);
            } else {
                // 使用普通任务, 设置预约自动下载
                AutoDownloadManager.setReserveAutoDownload(targetAppInfo, true);
                this.performAction(targetAppInfo);
            }
        } else {
            // Reached by the download state and by any state not handled above. When
            // isLoginRequiredToDownload() holds, login opens instead of the welfare dialog.
            if (isLoginRequiredToDownload()) {
                JumpNavigator.openLogin();
                return;
            }
            // 显示福利弹窗
            showWelfareDialog();
        }

    }

    /**
     * Runs after super.onDraw, so the fill and percentage land on top of the background and the
     * (blank) label.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }


    /**
     * Returns the state stored by the last updateButton, not a freshly computed one.
     */
    public int getState() {
        return buttonState;
    }


    public void setRunBgRes(int runBgRes) {
        this.runBgRes = runBgRes;
    }

    public void setNormalBgRes(int normalBgRes) {
        this.normalBgRes = normalBgRes;
    }

    /**
     * Null or empty input is ignored and the previous label is kept.
     */
    public void setBtnTextStr(String btnText) {
        if(TextUtils.isEmpty(btnText)){
            return;
        }
        this.btnText = btnText;
    }

    public void setStartTextStr(String startText) {
        if(TextUtils.isEmpty(startText)){
            return;
        }
        this.startText = startText;
    }

    /**
     * These three setters take resource ids. Their effect shows on the next updateButton, and for
     * the downloading color also on the next draw.
     */
    public void setDownloadedTextColor(int downloadedTextColor) {
        this.downloadedTextColor = downloadedTextColor;
    }

    public void setDownloadingTextColor(int downloadingTextColor) {
        this.downloadingTextColor = downloadingTextColor;
    }

    public void setDownloadingBgRes(int downloadingBgRes) {
        this.downloadingBgRes = downloadingBgRes;
    }

    public void setNeedShowBtn(boolean value){
        this.needShowBtn = value;
    }
}
