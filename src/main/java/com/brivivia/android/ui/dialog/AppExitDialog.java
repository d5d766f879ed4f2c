/*
 * Shows an exit-retention dialog, at most once per calendar day, built from the list in
 * AppConfig.exitWindows. showIfNeeded is the entry point: it checks the list and the last shown
 * time stored in PromptPreference, opens the dialog on the top activity and records the time.
 * onCreate binds the views and calls updateViews, which fills up to two promotional rows from
 * entries 0 and 1. A click dismisses the dialog, then either notifies OnExitListener or dispatches
 * the entry's jump, and each outcome is reported through GeneralTracker.
 */
package com.brivivia.android.ui.dialog;

import app.config.AppConfig;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.dialog2.PresenterDialog;
import app.helper.AppUtils;
import app.lifecycle.GeneralTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

import context.AppContext;
import stack.ActivityStack;

/**
 * 退出确认对话框
 */

public class AppExitDialog extends PresenterDialog

{

    @BindView(R.id.ll_activities)
    public LinearLayout mLlActivities;
    @BindView(R.id.iv_activities_icon)
    public ImageView mIvActivitiesIcon;
    @BindView(R.id.tv_activities_tips)
    public TextView mTvActivitiesTips;
    @BindView(R.id.tv_activities_btn)
    public TextView mTvActivitiesBtn;
    @BindView(R.id.ll_game)
    public LinearLayout mLlGame;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_tips)
    public TextView mTvAppTips;
    @BindView(R.id.tv_app_btn)
    public TextView mTvAppBtn;

    /**
     * Notified only from onViewClicked and may be null, in which case the buttons just dismiss.
     */
    public AppExitDialog.OnExitListener exitListener;

    /**
     * The same list object that AppConfig.exitWindows held at construction; reassigning that
     * static field later doesn't change what this dialog shows or opens.
     */
    public List<ExitWindowInfo> exitWindows ;

    /**
     * True only for a non-null list with at least one entry.
     */
    public static boolean hasExitWindows(List<ExitWindowInfo> exitWindows) {
        if (exitWindows != null && exitWindows.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the dialog was actually shown. It returns false when there are no
     * entries, when the dialog was already shown the same day, or when there is no top activity.
     */
    public static boolean showIfNeeded(AppExitDialog.OnExitListener exitListener) {
        if (!hasExitWindows(AppConfig.exitWindows)) {
            return false;
        }
        // 今天已经显示过，就不再显示
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        long exitAppDialogTime = PromptPreference.getInstance().getExitAppDialogTime();
        // Compares day strings in the default time zone rather than elapsed time. If it was last
        // shown at 23:50 and it is now 00:10 the next day, the strings differ, so the dialog shows
        // again.
        if (TextUtils.equals(simpleDateFormat.format(exitAppDialogTime),
                simpleDateFormat.format(currentTime))) {
            return false;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        new AppExitDialog(activity,exitListener).show();
        // The time is stored only after show(), so a failed precondition never uses up the day's
        // showing.
        PromptPreference.getInstance().setExitAppDialogTime(currentTime);
        return true;
    }

    public AppExitDialog(Activity activity,AppExitDialog.OnExitListener exitListener) {
        super(activity,  R.style.PpxAppTheme_Dialog);
        this.exitListener = exitListener;
        exitWindows = AppConfig.exitWindows;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // updateViews, which reads the bound views.
        setContentView(R.layout.app_dialog_exit_window);
        ButterKnife.bind(this);
        updateViews();
        // 弹窗显示统计
        GeneralTracker.reportExitDetainDialog("弹窗显示");
    }

    /**
     * Every branch dismisses first, then acts and reports. Index 0 belongs to the activities row
     * and index 1 to the game row, matching updateViews, which shows the game row only when a
     * second entry exists.
     */
    @OnClick({R.id.ll_activities, R.id.ll_game, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                dismiss();
                if (exitListener != null) {
                    exitListener.onCancel();
                }
                // 放弃福利按钮点击统计
                GeneralTracker.reportExitDetainDialog("放弃福利");
            }
            break;
            case R.id.btn_confirm: {
                dismiss();
                if (exitListener != null) {
                    exitListener.onConfirm();
                }
                // 继续逛逛按钮点击统计
                GeneralTracker.reportExitDetainDialog("继续逛逛");
            }
            break;
            case R.id.ll_activities:{
                dismiss();
                if (hasExitWindows(exitWindows)) {
                    ExitWindowInfo exitWindowInfo = exitWindows.get(0);
                    if (exitWindowInfo !=null){
                        JumpNavigator.dispatchJump(exitWindowInfo.getJumpInfo());
                    }
                }
                // 图标跳转点击统计
                GeneralTracker.reportExitDetainDialog("图标跳转");
            }
            break;
            case R.id.ll_game:{
                dismiss();
                if (hasExitWindows(exitWindows)) {
                    ExitWindowInfo exitWindowInfo = exitWindows.get(1);
                    if (exitWindowInfo !=null){
                        JumpNavigator.dispatchJump(exitWindowInfo.getJumpInfo());
                    }
                }
                // 图标跳转点击统计
                GeneralTracker.reportExitDetainDialog("图标跳转");
            }
            break;
        }
    }

    /**
     * Callbacks for the two buttons: btn_confirm triggers onConfirm and btn_cancel triggers
     * onCancel.
     */
    public interface OnExitListener {

        void onConfirm();

        void onCancel();

    }

    public final void updateViews() {
        // The width is 80% of the first value of AppUtils.getScreenSize(), truncated to an int:
        // 1080 gives 864.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (AppUtils.getScreenSize()[0] * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // With a null or empty list neither row is touched, and both keep their layout visibility.
        if (hasExitWindows(exitWindows)) {
            if (exitWindows.size() > 0) {
                mLlActivities.setVisibility(View.VISIBLE);
                ExitWindowInfo exitWindowInfo = exitWindows.get(0);
                String  title = exitWindowInfo.getTitle();
                // An empty title or button text leaves the layout's own text in place.
                if (!TextUtils.isEmpty(title)){
                    mTvActivitiesTips.setText(title);
                }
                String  btnTitle = exitWindowInfo.getBtnTitle();
                if (!TextUtils.isEmpty(btnTitle)){
                    mTvActivitiesBtn.setText(btnTitle);
                }
                // Glide is given the app context, so the load is not tied to this dialog's
                // lifecycle; the default icon shows while the image loads.
                Glide.with(AppContext.getContext())
                        .load(exitWindowInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvActivitiesIcon);
            }else {
                mLlActivities.setVisibility(View.GONE);
            }
            // With a single entry the game row is hidden, so only the activities row can be
            // tapped.
            if (exitWindows.size() > 1) {
                mLlGame.setVisibility(View.VISIBLE);
                ExitWindowInfo exitWindowInfo = exitWindows.get(1);
                String  title = exitWindowInfo.getTitle();
                if (!TextUtils.isEmpty(title)){
                    mTvAppTips.setText(title);
                }
                String  btnTitle = exitWindowInfo.getBtnTitle();
                if (!TextUtils.isEmpty(btnTitle)){
                    mTvAppBtn.setText(btnTitle);
                }
                Glide.with(AppContext.getContext())
                        .load(exitWindowInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvAppIcon);
            }else {
                mLlGame.setVisibility(View.GONE);
            }
        }

    }
}
