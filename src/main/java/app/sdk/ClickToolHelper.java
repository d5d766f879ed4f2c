/*
 * Turns click-tool broadcast actions into player starts and plan or point dialogs, and builds the
 * prompt shown when leaving a plan with unsaved changes. registerActions lists the same seven
 * action strings that handleBroadcast compares against, so a receiver filter can be built from it.
 * A new action must be added in both places or it will never arrive. Every exit path ends the same
 * way: clearPlan, then closeTool. The prompt is shown only when the plan was never saved or its
 * points were changed.
 */
package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.dialog3.PlanEditDialog;
import app.dialog3.PointConfirmDialog;
import app.dialog3.PointEditDialog;
import app.dialog3.SlideDismissDialog;
import log.Logger;
import app.plan.PlanManager;
import app.script.ScriptPlayer;
import com.evtarix.emuclicklib.bean.Plan;

import java.util.ArrayList;

public class ClickToolHelper {

    /**
     * Each button first dismisses the dialog. The confirm button then saves the current plan
     * before clearing it, because savePlan reads getCurrentPlan at that moment. The other button
     * clears the plan without saving.
     */
    public static PointConfirmDialog createExitConfirmDialog() {
        final PointConfirmDialog dialog = new PointConfirmDialog(AppContextHolder.getContext(), "方案内容未保存，确定返回吗？");
        dialog.setTitle("");
        dialog.setNegativeButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PlanManager.clearPlan();
                AppContextHolder.closeTool();
            }
        });
        dialog.setConfirmButton("保存并退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PlanManager.savePlan(PlanManager.getCurrentPlan());
                PlanManager.clearPlan();
                AppContextHolder.closeTool();
            }
        });
        return dialog;
    }

    /**
     * Dialogs are built on the context from AppContextHolder, not on the context passed in. A null
     * intent, or an action that matches no branch, does nothing.
     */
    public static void handleBroadcast(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Logger.debug("ClickToolExecutor", "handleBroadcast action=" + intent.getAction());
        if (TextUtils.equals("ACTION_DO_PLAY_CLICKER", intent.getAction())) {
            // 运行点击方案
            ScriptPlayer.startClicker(null, null);
        } else if (TextUtils.equals("ACTION_DO_PLAY_RECORDER", intent.getAction())) {
            // 运行录制脚本
            ScriptPlayer.startRecorder(null, null);
        } else if (TextUtils.equals("ACTION_OPEN_DIALOG_EDIT_PLAN", intent.getAction())) {
            // 编辑点击方案
            PlanEditDialog dialog = new PlanEditDialog(AppContextHolder.getContext(), PlanManager.getCurrentPlan());
            dialog.show();
        } else if (TextUtils.equals("ACTION_OPEN_DIALOG_EXIT_PLAN", intent.getAction())) {
            // With no current plan there is nothing to prompt about, and the tool is left open.
            if (PlanManager.getCurrentPlan() == null) {
                return;
            }
            // 退出点击方案
            String planId = PlanManager.getCurrentPlan().getPlanId();
            Plan loadedPlan = null;
            // A null or empty plan id skips the lookup, so loadedPlan stays null and the plan
            // counts as new; for example, id "" always leads to the prompt.
            if (!TextUtils.isEmpty(planId)) {
                loadedPlan = PlanManager.findPlan(planId);
            }
            // The extra defaults to false when the sender leaves it out.
            boolean hadModifiedPoint = intent.getBooleanExtra("POINT_HAD_MODIFY_POINT", false);
            boolean isNewPlan = loadedPlan == null;
            // The outcome depends on two checks. A saved plan with the flag false closes at once.
            // A plan not found, or the flag true, shows the prompt.
            if (isNewPlan || hadModifiedPoint) {
                createExitConfirmDialog().show();
            } else {
                PlanManager.clearPlan();
                AppContextHolder.closeTool();
            }
        } else if (TextUtils.equals("ACTION_OPEN_DIALOG_EDIT_POINT", intent.getAction())) {
            // 编辑/新增点
            int pointIndex = intent.getIntExtra("POINT_INDEX", 0);
            // POINT_INDEX defaults to 0 and must be within the current plan's point list. The same
            // index goes to the dialog along with the point, so it knows which slot it edits.
            PointEditDialog dialog = new PointEditDialog(AppContextHolder.getContext(),
                    PlanManager.getCurrentPlan().getPlanDetail().getPointList().get(pointIndex), pointIndex);
            dialog.show();
        } else if (TextUtils.equals("ACTION_OPEN_DIALOG_PREVENT_TOUCH", intent.getAction())) {
            // 防误触面板
            SlideDismissDialog.showCurrent();
        } else if (TextUtils.equals("ACTION_PLAN_FULLY_FINISH", intent.getAction())) {
            // 脚本播放完成
            SlideDismissDialog.dismissCurrent();
        }
    }

    /**
     * Appends to the caller's list without checking for duplicates, so calling it twice adds each
     * action twice.
     */
    public static void registerActions(ArrayList<String> actions) {
        actions.add("ACTION_DO_PLAY_CLICKER");
        actions.add("ACTION_DO_PLAY_RECORDER");
        actions.add("ACTION_OPEN_DIALOG_EDIT_PLAN");
        actions.add("ACTION_OPEN_DIALOG_EXIT_PLAN");
        actions.add("ACTION_OPEN_DIALOG_EDIT_POINT");
        actions.add("ACTION_OPEN_DIALOG_PREVENT_TOUCH");
        actions.add("ACTION_PLAN_FULLY_FINISH");
    }
}
