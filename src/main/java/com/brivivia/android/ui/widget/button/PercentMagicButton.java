/*
 * Drives a download button for one app: updateButtonText turns the app's computed buttonState into
 * a label, an enabled flag and visibility. onClickAction reads the same buttonState to open the H5
 * page or rebate detail, reserve, pause, update, launch, install, resume, or show the welfare
 * dialog. Before acting on a download, the click works out which download record applies, and
 * falls back to the related version's record when the main one is missing or its finished file is
 * gone. While the state is downloading, onDraw paints a centred percentage over the button and the
 * label is left empty, so only that percentage shows. In this class buttonState is assigned only
 * in updateButtonText, so clicks and drawing act on the state from its last run.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.agreement.ChoiceDialog;
import app.download.DownloadHelper;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.AutoDownloadManager;
import app.lifecycle.NoviceGuideTracker;
import app.sdk.ChannelRepacker;
import app.sdk.InstallManager;
import app.user.UserManager;

import util.FileUtils;
import util.ToastUtil;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import report.ActionReporter;

import app.task.DownloadTaskManager;

import repository.AppInfoRepository;

// 带有百分比文字的按钮
public class PercentMagicButton extends BaseMagicButton {

  /**
   * True when the last updateButtonText call picked a state-specific label; false when it fell
   * through and kept the previous or default text.
   */
  public boolean stateTextApplied = false;
  /**
   * When set, updateButtonText forces state 14 (H5 open) whatever getButtonState would return.
   */
  public boolean fixedH5State;
  /**
   * Extra listener that onClick notifies before the base class click handling; null means none.
   */
  public OnClickListener otherClickListener = null;

  public PercentMagicButton(Context context) {
    this(context, null);
  }

  public PercentMagicButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PercentMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void refreshState() {
    // Passing true makes updateButtonText also apply the computed label, not just the state,
    // enabled flag and visibility.
    updateButtonText(true);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Android calls drawableStateChanged when the pressed state changes, so alpha follows the
    // finger: 0.6 while pressed, 1.0 otherwise.
    updateAlpha();
  }

  public final void updateAlpha() {
    setAlpha(isPressed() ? 0.6f : 1.0f);
  }

  @Override
  public void onClickAction() {
    if (appInfo == null) {
      return;
    }
    // 已下架
    if (buttonState == 12) {
      return;
    }

    // 如果是H5游戏
    if (buttonState == 14) {
      JumpNavigator.openWebPageDefault(appInfo.getH5Url());
      return;
    }
    // 申请返利
    if (buttonState == 13) {
      JumpNavigator.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
      if (comeFrom == 1) {
        ActionReporter.report("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
      }
      return;
    }
    // 预约
    if (buttonState == 10
        || buttonState == 11) {
      if (!UserManager.isLoggedIn()) {
        JumpNavigator.openLogin();
        ToastUtil.show("请先登录");
      } else {
        // 去预约
        handleOrderClick();
      }
      return;
    }
    String appFileHash = appInfo.getFileHash();
    String appPackageName = appInfo.getPackageName();
    AppInfo targetAppInfo = appInfo;
    DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appFileHash);
    // 没有下载记录，或已下载完成但文件不存在时，查找关联版本的下载记录
    if (downloadFile == null
        || downloadFile.getState() == DownloadTaskManager.STATE_FINISHED
        && !FileUtils.exists(downloadFile.getFilePath())) {
      // Only a related version lets the lookup switch; targetAppInfo and appFileHash then point at
      // it, so install and resume below act on the related file.
      if (relatedAppInfo != null) {
        targetAppInfo = relatedAppInfo;
        appFileHash = relatedAppInfo.getFileHash();
        downloadFile = DownloadTaskManager.getDownloadFile(appFileHash);
        // 已下载完成但文件不存在，视为没有下载记录
        if (downloadFile != null
            && downloadFile.getState() == DownloadTaskManager.STATE_FINISHED
            && !FileUtils.exists(downloadFile.getFilePath())) {
          downloadFile = null;
        }
      }
    }

    // 处理点击
    if (downloadFile != null &&
        (buttonState == 4
            || buttonState == 5)) {
      // 下载中点击，则暂停下载
      pauseDownload();
    } else if (buttonState == 9) {
      // 需要更新
      if (relatedAppInfo != null) {
        // 弹窗选择哪个版本
        ChoiceDialog choiceDialog =
            new ChoiceDialog((Activity) getContext(), new ChoiceDialog.OnChoiceListener() {
              @Override
              public void onChoice(int choice) {
                // Choice 1 picks the related version and any other value the main app; the info is
                // fetched again by id, and nothing happens if the repository has none.
                AppInfo choiceAppInfo = AppInfoRepository
                    .getAppInfo(choice == 1 ? relatedAppInfo.getAppId() : appInfo.getAppId());
                if (choiceAppInfo != null) {
                  performAction(choiceAppInfo);
                }
              }
            });
        choiceDialog.show();
      } else {
        // Without a related version, the update uses the info stored under the same app id.
        AppInfo newestAppInfo = AppInfoRepository.getAppInfo(appInfo.getAppId());
        if (newestAppInfo != null) {
          performAction(newestAppInfo);
        }
      }
    } else if (buttonState == 7) {
      // 打开应用
      AppUtils.launchAppSimple(getContext(), appPackageName);
    } else if (buttonState == 8) {
      // 安装
      installWithToast(appFileHash, appPackageName);
    } else if (buttonState == 6 && downloadFile != null) {
      // 继续下载
      if (relatedAppInfo != null
          && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
        // A record keyed by the related version's quicken hash means the resume belongs to that
        // version; otherwise it goes to targetAppInfo as resolved above.
        performAction(relatedAppInfo);
      } else {
        performAction(targetAppInfo);
      }
    } else if (buttonState == 15 && downloadFile != null) {
      if (relatedAppInfo != null
          && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
        // Same version choice as the resume branch, but the version is first flagged for reserved
        // auto download, then started.
        AutoDownloadManager.setReserveAutoDownload(relatedAppInfo, true);
        performAction(relatedAppInfo);
      } else {
        AutoDownloadManager.setReserveAutoDownload(targetAppInfo, true);
        performAction(targetAppInfo);
      }
    } else {
      // When login must come first, the guide step is recorded and login opens instead of the
      // welfare dialog.
      if (isLoginRequiredToDownload()) {
        NoviceGuideTracker.reportFirstDownloadClick();
        JumpNavigator.openLogin();
        return;
      }
      // Also reached by resume (6), download (15), downloading and waiting states when no usable
      // download record was found.
      showWelfareDialog();
    }
  }

  public void setOnOtherClickListener(OnClickListener l) {
    otherClickListener = l;
  }

  @Override
  public void onClick(View v) {
    if (otherClickListener != null) {
      // Runs before super.onClick, so the extra listener is notified ahead of the base click
      // handling.
      otherClickListener.onClick(v);
    }
    super.onClick(v);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Drawn after the base drawing, so the percentage sits on top of the button's own content.
    drawDownloadPercent(canvas);
  }

  // 在按钮中央画下载百分比文字
  public final void drawDownloadPercent(Canvas canvas) {
    if (appInfo == null) {
      return;
    }
    // 下载中
    if (buttonState == 4) {
      DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
      // The quicken hash is tried only when the main hash has no record and the quicken hash is
      // non-empty.
      if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
        downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
      }

      // No percentage is drawn without a record, or while its file size is zero.
      if (downloadFile == null || downloadFile.getFileSize() == 0) {
        return;
      }
      String percentText = DownloadHelper.getProgressText(downloadFile) + "%";
      Rect targetRect = new Rect();
      Paint paint = new Paint();
      // A new Paint carries only the text size and the default text colour, so pressed or disabled
      // colour states are not used here.
      paint.setTextSize(getTextSize());
      ColorStateList textColorList = getTextColors();
      int defaultColor = textColorList.getDefaultColor();
      paint.setColor(defaultColor);
      paint.getTextBounds(percentText, 0, percentText.length(), targetRect);
      int textWidth = targetRect.width();
      int textHeight = targetRect.height();
      // For a 200x100 button and text bounds of 40x20, x = 80 and y = (100-20)/2+20 = 60, which
      // puts the baseline at the bottom of a box of the measured height centred vertically.
      int x = (getWidth() - textWidth) / 2;
      int y = (getHeight() - textHeight) / 2 + textHeight;
      canvas.drawText(percentText, x, y, paint);
    }
  }

  public final void updateButtonText(boolean isRefreshEvent) {
    if (appInfo == null) {
      return;
    }
    // Set up front and reset to false only in the final fallback branch.
    stateTextApplied = true;
    String oldText = getText().toString();

    String btnText = "";
    String packageName = appInfo.getPackageName();
    // Enabled is reset on every update, so only the delisted state (12) leaves the button
    // disabled.
    setEnabled(true);

    if (fixedH5State) {
      buttonState = 14;
    } else {
      buttonState = getButtonState(appInfo, rebateMode);
    }

    if (buttonState == 14) {
      // H5直接打开
      btnText = "秒开";
    } else if (buttonState == 13) {
      // 申请返利
      btnText = "申请返利";
    } else if (buttonState == 10) {
      // 预约
      btnText = "预约";
    } else if (buttonState == 11) {
      // 已预约
      btnText = "已预约";
    } else if (buttonState == 12) {
      // 下架
      setEnabled(false);
      btnText = "已下架";
    } else if (buttonState == 4
        || buttonState == 5) {
      // 下载中，显示百分比
      if (buttonState == 5) {
        btnText = "等待中..";
      } else {
        // When clickable is false, the downloading state shows the pause label instead of
        // progress.
        if (!clickable) {
          btnText = "暂停";
        } else {
          DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
          if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
          }
          // An existing record gives an empty label so drawDownloadPercent supplies the only text;
          // without one, onDraw draws nothing, so 0% is shown as ordinary text.
          btnText = downloadFile != null ? "" : "0%";
        }
      }
    } else if (buttonState == 6) {
      btnText = "继续";
    } else if (buttonState == 15) {
      btnText = "下载";
    } else if (buttonState == 7) {
      btnText = "启动";
    } else if (buttonState == 8) {
      boolean isRepacking = false;
      boolean isInstalling = false;
      // Repacking is checked first and its label wins; the installer is asked only when no repack
      // is running.
      isRepacking = ChannelRepacker.isProcessing(appInfo.getFileHash());
      if (!isRepacking) {
        isInstalling = InstallManager.getInstance().isInstalling(packageName);
      }
      btnText = isRepacking ? "准备安装.." : isInstalling ? "安装中.." : "安装";
    } else if (buttonState == 9) {
      btnText = "更新";
    } else {
      // Unlisted states keep the current label, or show the default download label when it is
      // empty.
      btnText = TextUtils.isEmpty(oldText) ? "下载" : oldText;
      stateTextApplied = false;
    }

    setVisibility(VISIBLE);
    // With false, the state, enabled flag and visibility still update, but the visible text is
    // left as it was.
    if (isRefreshEvent) {
      setText(btnText);
    }
  }

  public int getState() {
    // Returns the state from the last updateButtonText run.
    return buttonState;
  }

  public void setIfFixedH5State(boolean fixedH5State) {
    // Takes effect on the next updateButtonText call, not at once.
    this.fixedH5State = fixedH5State;
  }
}
