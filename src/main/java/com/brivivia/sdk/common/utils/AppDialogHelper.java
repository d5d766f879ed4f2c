/*
 * Shows the SDK's dialogs: a list of redemption codes, a guide dialog built from the global
 * registration connection info, and a dialog explaining invite codes. The guide path runs from
 * showJumpDialogIfNeeded or showJumpDialog into showDelayedJumpDialog, which posts a task through
 * SdkCallbacks. That task rechecks isRegConnectionValid when it runs, so the info present at that
 * moment decides whether the dialog appears. A persisted flag in SdkSettings, set by the task
 * after a forced show, makes later calls of showJumpDialogIfNeeded return early.
 */
package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RegConnectionInfo;

import app.core2.SdkCallbacks;
import app.core2.SdkState;

import app.dialog3.ConfirmDialog;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import app.dialog3.ConnectionDialog;

import app.sdk.AppContextHolder;

import app.util2.SdkSettings;

import context.AppContext;

import java.util.List;

public class AppDialogHelper {
    /**
     * Valid only when the registration info and its jump info both exist and the chosen contact is
     * non-empty: the secondary contact when SdkState.getConfigOrientation() returns 1, the primary contact
     * for any other value.
     */
    public static boolean isRegConnectionValid() {
        RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (info == null) return false;
        JumpInfo jumpInfo = info.getJumpInfo();
        if (jumpInfo == null) return false;
        return SdkState.getConfigOrientation() == 1? !TextUtils.isEmpty(info.getSecondaryContact()) : !TextUtils.isEmpty(info.getPrimaryContact());
    }

    /**
     * 在指定 Activity 上显示兑换码Dialog
     */
    public static void showExchangeCodeDialog(Activity activity, List<ExchangeCodeInfo> codes) {
        if (activity == null) return;
        // Nothing is shown for a null or empty list, so the dialog never opens without codes.
        if (codes == null || codes.size() <= 0) return;

        ExchangeCodeDialog.create(activity, codes).show();
    }

    /**
     * 在当前栈顶 Activity 上显示兑换码对话框
     */
    public static void showExchangeCodeDialogOnCurrent(List<ExchangeCodeInfo> codes) {
        // A null activity from the holder is dropped by the null check in showExchangeCodeDialog.
        Activity activity = AppContextHolder.getContext();
        showExchangeCodeDialog(activity, codes);
    }

    /**
     * 根据配置条件决定是否显示引导对话框
     */
    public static void showJumpDialogIfNeeded(Activity activity) {
        // The flag is set by an earlier forced show, and once it is set this method does nothing.
        if (SdkSettings.getAppInstance().isSdkForceRegGuideDialogShowed()) return;
        // Passes 1 ms and forceShow true, so the task records the flag after showing the dialog.
        showDelayedJumpDialog(activity, 1, true);
    }

    /**
     * 判断是否可显示引导对话框
     */
    public static boolean canShowJumpDialog() {
        return isRegConnectionValid();
    }

    /**
     * 立即显示引导对话框
     */
    public static void showJumpDialog(Activity activity) {
        // A delay of 0 is raised to 1 ms below, so even this path runs as a posted task rather
        // than inline.
        showDelayedJumpDialog(activity, 0, false);
    }

    /**
     * 延迟显示引导对话框
     */
    public static void showDelayedJumpDialog(Activity activity, long delayMillis, final boolean forceShow) {
        // Delays of zero or less become 1 ms. For example, -5 gives 1, 0 gives 1 and 250 stays
        // 250.
        long delay = delayMillis > 0 ? delayMillis : 1;
        SdkCallbacks.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Validity is checked when the task runs, not when it is posted, so config changes
                // made in between count.
                if (!canShowJumpDialog()) return;
                if (activity == null) return;

                // These empty defaults are kept only if the info read just below is null.
                String primary = "";
                String secondary = "";
                JumpInfo jumpInfo = null;
                RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                if (info != null) {
                    jumpInfo = info.getJumpInfo();
                    primary = info.getPrimaryContact();
                    secondary = info.getSecondaryContact();
                }
                ConnectionDialog.create(activity, false, primary, secondary, jumpInfo).show();
                // The flag is recorded only for forced shows and only after show() has been
                // called.
                if (forceShow) SdkSettings.getAppInstance().setSdkForceRegGuideDialogShowed(true);
            }
        }, delay);
    }

    public static void showInviteCodeDialog(Activity activity, String desc) {
        // An empty title and empty OK text make the default texts below apply.
        showInviteCodeDialogWithText(activity, "", desc, "");
    }

    public static void showInviteCodeDialogWithText(final Activity activity, String title, final String desc, String okText) {
        // The dialog is built and shown inside the posted task, not in the caller.
        SdkCallbacks.post(new Runnable(){
            @Override
            public void run(){
                String message = "";
                // A null or empty desc falls back to the built-in explanation text.
                if (!TextUtils.isEmpty(desc)) {
                    message = desc;
                } else {
                    message = "您的隐私和安全是我们最关心的。邀请码作为一种身份验证方式，能有效减少不良用户和机器人的干扰，保护您的个人信息不被泄露。同时您将享受到独特的资源和体验，与一群志同道合的朋友共同成长。";
                }
                ConfirmDialog dialog = new ConfirmDialog(activity, message);
                dialog.setMessageColor(AppContext.getContext().getResources().getColor(ResourceIds.ColorIds.dialog_message));
                dialog.setTitle(TextUtils.isEmpty(title) ? "为什么需要邀请码?" : title);
                dialog.setConfirmText(TextUtils.isEmpty(okText) ? "知道了" : okText);
                dialog.setMessageLines(3);
                dialog.show();
            }
        });
    }
}
