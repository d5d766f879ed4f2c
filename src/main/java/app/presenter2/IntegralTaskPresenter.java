/*
 * Drives a paged list of make-money tasks of one task type, along with claiming a task's integral
 * and sending feedback. Page loads go through MakeMoneyApi and come back as the list's load or
 * refresh bus events, where handleTaskResult also reads the rule header. Claiming posts through
 * IntegralBus and returns as BUS_GET_ACTIVE_INTEGRAL. When a reply carries an integral that
 * differs from the logged-in user's, the user is updated and USER_INFO_CHANGED is broadcast. This
 * presenter also listens for that action and forwards the user's integral to the view, so its own
 * updates reach the view that way.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.IntegralBus;
import app.api2.MakeMoneyApi;
import app.sdk.AsyncHelper;
import entity.TaskDetailResp;
import app.api.FeedbackContentRequest;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;
import util.BroadcastHelper;
import app.bus.EventBus;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

public class IntegralTaskPresenter extends ListPresenter<IntegralTaskPresenter.IntegralTaskView, MakeMoneyTaskInfo> {
    public int taskType;

    public IntegralTaskPresenter(IntegralTaskView view, int taskType) {
        super(view);
        this.taskType = taskType;
        // Registers for the claim result that submitTask triggers, and onBusCall routes that
        // result to handleActiveIntegral.
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }


    @Override
    public void doLoad(String target, int page, String lastId) {
        // Ten tasks per page, filtered by the taskType given at construction.
        MakeMoneyApi.loadTaskList(target, taskType, page, lastId, 10);
    }

    /**
     * Takes the rule text, integral and rule time from args[1], args[2] and args[3], but only
     * when more than 7 args arrive. args[2] must be a boxed Long. Any other type throws a
     * ClassCastException, which the catch below absorbs.
     */
    public final void handleTaskResult(Object... args) {
        if (args == null || args.length <= 7) {
            return;
        }

        try {
            String rule = (String) args[1];
            final long integral = (long) args[2];
            String ruleTime = (String) args[3];

            // The view must be an Activity. The args are read before the liveness check, so a bad
            // type is absorbed by the catch even when the page is gone.
            if (!SdkUtil.isAlive((Activity) view)) {
                return;
            }
            view.showRuleInfo(rule, ruleTime, integral);
            if (UserManager.isLoggedIn()) {
                if (integral != UserManager.getCurrentUser().getIntegral()) {
                    // The long integral is narrowed to int when stored. The broadcast comes back
                    // to onBroadcastReceived below, which passes the new value to the view.
                    UserManager.getCurrentUser().setIntegral((int) integral);
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void submitTask(String taskId, int position) {
        // handleActiveIntegral calls hideLoading only on failure. On success, showTaskReward is
        // the only view call.
        view.showSubmitting();
        IntegralBus.getActiveIntegral(taskId, position);
    }

    public final void handleActiveIntegral(Object... args) {
        if (!SdkUtil.isAlive((Activity) view)) {
            return;
        }
        ApiResult apiResult = ResultParser.parse(args);
        if (apiResult.isSuccess()) {
            TaskDetailResp taskDetailResp = (TaskDetailResp) apiResult.getData();
            // A successful request still counts as failed unless the reply has code 1 and a task.
            // That case toasts the request's message.
            if (taskDetailResp != null && taskDetailResp.getCode() == 1 && taskDetailResp.getTask() != null) {
                view.showTaskReward(taskDetailResp.getUserIntegral(), taskDetailResp.getRewardDesc(),
                        taskDetailResp.getTask(), taskDetailResp.getRewardType());
                if (UserManager.isLoggedIn()) {
                    if (taskDetailResp.getUserIntegral() != UserManager.getCurrentUser().getIntegral()) {
                        UserManager.getCurrentUser().setIntegral((int) taskDetailResp.getUserIntegral());
                        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                }
            } else {
                view.hideLoading();
                showToast(apiResult.getMessage());
            }
        } else {
            view.hideLoading();
            showToast(apiResult.getMessage());
        }
    }

    public void submitTaskFeedback(final String content) {
        view.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(content);
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            @Override
            public void onResult(FeedbackContentRequest result) {
                if (!SdkUtil.isAlive((Activity) view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onFeedbackSucceeded();
                } else {
                    view.onFeedbackFailed();
                }
            }

        });
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        // The two checks run independently. An event that matches neither a list target nor the
        // claim event is handled by the superclass only.
        if (loadTarget.equals(eventName) || refreshTarget.equals(eventName)) {
            handleTaskResult(args);
        }
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(eventName)) {
            handleActiveIntegral(args);
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (UserManager.isLoggedIn()) {
                view.onUserIntegralChanged(UserManager.getCurrentUser().getIntegral());
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public interface IntegralTaskView extends ListView<MakeMoneyTaskInfo> {
        void onFeedbackSucceeded();

        void onFeedbackFailed();

        void onUserIntegralChanged(long integral);

        void showLoading();

        void hideLoading();

        void showSubmitting();

        void showRuleInfo(String rule, String ruleTime, long integral);

        void showTaskReward(long userIntegral, String rewardDesc, MakeMoneyTaskInfo task, int position);
    }
}
