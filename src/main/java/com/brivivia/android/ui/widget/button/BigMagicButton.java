/*
 * The same state-driven game button, but labels, colors and backgrounds are fixed per state
 * instead of coming from setters. The label is a SpannableStringBuilder, so the size suffix in the
 * download state can be shrunk. updateButton always forces the view visible, and drawProgress
 * paints the percentage in the theme color. Before opening login for a download it reports a
 * tracking event through NoviceGuideTracker.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import app.agreement.ChoiceDialog;
import app.core.JumpNavigator;
import app.core.SpanBuilder;
import repository.AppInfoRepository;
import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.helper.AutoDownloadManager;
import app.lifecycle.NoviceGuideTracker;
import app.sdk.ChannelRepacker;
import app.sdk.InstallManager;
import app.task.DownloadTaskManager;
import app.user.UserManager;
import util.FileUtils;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

public class BigMagicButton extends BaseMagicButton {

	public boolean showSize;

	public BigMagicButton(Context context) {
		this(context, null);
	}

	public BigMagicButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BigMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void refreshState() {
		updateButton(true);
	}

	/**
	 * Paints only in state 4. The task comes from the main file hash, with the quicken hash as
	 * fallback, and the fill width is readSize/totalSize of the inner width.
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
		// With height 40 and boundSize 2, integer division gives a radius of 18, which rounds both
		// ends fully.
		float round = (getHeight() - boundSize * 2) / 2;
		// Long division truncates first. Width 300, boundSize 2, 50 of 200 bytes read gives
		// 296*50/200 = 74.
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

		canvas.save();
		// The clip cuts the full-width pill down to the fill, and restore lifts it before the text
		// is drawn.
		canvas.clipRect(progressRect);
		canvas.drawRoundRect(roundRect, round, round, roundPaint);
		canvas.restore();
		// The percentage color is fixed to the theme, unlike the configurable downloading color in
		// BgCologMagicButton.
		roundPaint.setColor(getResources().getColor(R.color.ppx_theme));
		canvas.drawText(roundText,
				(getWidth() - textWidth) / 2,
				(getHeight() - textHeight) / 2 + textHeight,
				roundPaint);


	}

	/**
	 * Recomputes buttonState and builds a spannable label. updateText false still applies color
	 * and background.
	 */
	public final void updateButton(boolean updateText) {
		if (appInfo == null) {
			return;
		}
		SpannableStringBuilder btnTxt = new SpannableStringBuilder();
		String packageName = appInfo.getPackageName();
		buttonState = BaseMagicButton.getButtonState(appInfo, rebateMode);
		int bgResId = 0;
		int textColorRes = 0;
		// Re-enabling on every update undoes the disable from an earlier state 12.
		setEnabled(true);
		switch (buttonState) {
			case 14:
				btnTxt = new SpannableStringBuilder("秒开");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 13:
				btnTxt = new SpannableStringBuilder("申请返利");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 10: // 预约
				btnTxt = new SpannableStringBuilder("预约");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 11: // 已预约
				btnTxt = new SpannableStringBuilder("已预约");
				textColorRes = R.color.ppx_text_hint;
				bgResId = R.drawable.ppx_bg_radius18_lighter_gray;
				break;
			case 12: // 已下架
				btnTxt = new SpannableStringBuilder("已下架");
				bgResId = R.drawable.ppx_bg_radius18_disable;
				setEnabled(false);
				textColorRes = R.color.ppx_text_white;
				break;
			case 5: // 等待中
			case 4: // 下载中
				if (buttonState == 5) {
					btnTxt = new SpannableStringBuilder("等待中..");
				} else {
					// A blank label when a task exists leaves room for the percentage from
					// drawProgress. "0%" covers the case where no task is found and nothing is
					// drawn.
					if (!clickable) {
						btnTxt = new SpannableStringBuilder("暂停");
					} else {
						DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
						// 兼容秒下任务
						if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
							downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getQuickenFileHash());
						}
						if (downloadFile != null) {
							btnTxt = new SpannableStringBuilder("");
						} else {
							btnTxt = new SpannableStringBuilder("0%");
						}
					}
				}
				textColorRes = R.color.ppx_theme;
				bgResId = R.drawable.app_bg_big_magic_downloading;
				break;
			case 6: // 继续
				btnTxt = new SpannableStringBuilder("继续");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 15:
				btnTxt = new SpannableStringBuilder("下载");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 8: // 安装
				// The repacking check comes before the installing check, so it wins when both
				// hold.
				if (ChannelRepacker.isProcessing(appInfo.getFileHash())) {
					btnTxt = new SpannableStringBuilder("准备安装..");
				} else if (InstallManager.getInstance().isInstalling(packageName)) {
					btnTxt = new SpannableStringBuilder("安装中..");
				} else {
					btnTxt = new SpannableStringBuilder("安装");
				}
				textColorRes = R.color.app_selector_text_theme_white;
				bgResId = R.drawable.app_selector_big_magic_install;
				break;
			case 9: // 更新
				btnTxt = new SpannableStringBuilder("更新");
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
			case 7: // 启动
				btnTxt = new SpannableStringBuilder("启动");
				textColorRes = R.color.ppx_theme;
				bgResId = R.drawable.app_bg_big_magic_start;
				break;
			// Also reached by any state value not listed above.
			default:  // 下载
				if (showSize) {
					//显示文件大小
					long size = appInfo.getSize();
					String downloadSizeStr = "(" + AppUtils.formatSizeMb(size) + ")";
					SpanBuilder spanBuilder = new SpanBuilder();
					spanBuilder.append("下载 ");
					// The size suffix is drawn at 0.7 of the label size, after "下载 ".
					spanBuilder.appendSpan(downloadSizeStr, new RelativeSizeSpan(0.7f));
					btnTxt = spanBuilder;
				} else {
					btnTxt = new SpannableStringBuilder("下载");
				}
				textColorRes = R.color.ppx_text_white;
				bgResId = R.drawable.ppx_bg_theme_18;
				break;
		}
		// Unconditional, so a caller cannot keep this button hidden across updates.
		setVisibility(VISIBLE);
		if (updateText) {
			setText(btnTxt);
		}

		// Zero means no resource was chosen, and the current color or background is kept.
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
	 * Called on each drawable state change, so pressing dims the button to 60% opacity.
	 */
	public final void updateAlpha() {
		setAlpha(isPressed() ? 0.6f : 1f);
	}

	/**
	 * Uses the buttonState from the last updateButton. States 12 to 14 and the reservation states
	 * 10 and 11 return before any download lookup.
	 */
	@Override
	public void onClickAction() {
		if (appInfo == null) {
			return;
		}
		if (buttonState == 12) {
			return;
		}

		if (buttonState == 14){
			JumpNavigator.openWebPageDefault(appInfo.getH5Url());
			return;
		}
		if (buttonState == 13){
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

		// If the main task is missing, or finished with its file deleted, the related app's task
		// is tried. fileHash and targetAppInfo switch to the related app even if that task is also
		// unusable.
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

		// With no task found, states 4 and 5 skip the pause and reach the welfare dialog in the
		// final else.
		if (downloadFile != null) {
			if (buttonState == 4 || buttonState == 5) {
				pauseDownload();
				return;
			}
		}
		// Choice 1 in the dialog reloads the related app and any other choice reloads the main
		// app. A null repository result ends the action.
		if (buttonState == 9) {
			if (null != relatedAppInfo) {
				// The view's context must be an Activity or this cast throws.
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
				// This local shadows the appInfo field, so the id is read through this.appInfo.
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
			// Covers the download state, any unhandled state, and states 6 and 15 when no task was
			// found. The tracking report runs before login opens.
			if (isLoginRequiredToDownload()) {
				//先埋点
				NoviceGuideTracker.reportFirstDownloadClick();
				JumpNavigator.openLogin();
				return;
			}
			// 显示福利弹窗
			showWelfareDialog();
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn after super.onDraw, so the fill sits above the background and the label.
		drawProgress(canvas);
	}

	public void setShowSize(boolean showSize) {
		this.showSize = showSize;
	}


	public int getState() {
		return buttonState;
	}
}
