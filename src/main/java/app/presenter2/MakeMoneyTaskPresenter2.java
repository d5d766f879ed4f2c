package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.FeedbackContentRequest;
import entity.TaskDetailResp;
import entity.TaskInfoResp;
import app.api2.CouponReturn;
import app.api2.IntegralBus;
import app.api2.MakeMoneyApi;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import util.BroadcastHelper;
import app.bus.EventBus;
import util.ToastUtil;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

/**
 * Task screen for one task type. It covers the task list, click reports, task detail and return
 * coupon claims, and copies server integral values into the logged-in user.
 */
public class MakeMoneyTaskPresenter2 extends BaseWorkerPresenter<MakeMoneyTaskPresenter2.MakeMoneyTaskView> {
    public int taskType;

    public MakeMoneyTaskPresenter2(MakeMoneyTaskView view, int taskType) {
        super(view);
        this.taskType = taskType;
        // onBusCall dispatches each of these three names to its own handler.
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
        EventBus.register(this, "BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE");
        EventBus.register(this, "BUS_GET_RETURN_COUPON");
    }

    /**
     * The request result returns on the bus as "BUS_GET_ACTIVE_INTEGRAL".
     */
    public void reportTaskClick(String taskId, int position) {
        view.showSubmitting();
        IntegralBus.getActiveIntegral(taskId, position);
    }

    /**
     * This casts view to Activity. Success needs code 1 and a non-null task. Every other outcome
     * hides loading and shows the server message.
     */
    public final void handleActiveIntegral(Object... args) {
        if (!SdkUtil.isAlive((Activity) view)) {
            return;
        }
        ApiResult apiResult = ResultParser.parse(args);
        if (apiResult.isSuccess()) {
            TaskDetailResp taskDetailResp = (TaskDetailResp) apiResult.getData();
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

    /**
     * The request runs off the main thread. Success shows the empty state and failure shows the
     * error state.
     */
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

    public void loadTasks() {
        view.showTaskListLoading();
        // The result returns on the bus as "BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE".
        MakeMoneyApi.loadTaskListByType(taskType);
    }

    /**
     * There is no alive check here. On success, data must be a non-null TaskInfoResp. Failure only
     * hides the list loading and shows no message.
     */
    public final void handleTaskList(Object[] args) {
        ApiResult apiResult = ResultParser.parse(args);
        if (apiResult.isSuccess()) {
            TaskInfoResp taskInfoResp = (TaskInfoResp) apiResult.getData();
            view.showTaskInfo(taskInfoResp);
            if (UserManager.isLoggedIn()) {
                // The user is written and the broadcast sent only when the value differs.
                if (taskInfoResp.getUserIntegral() != UserManager.getCurrentUser().getIntegral()) {
                    UserManager.getCurrentUser().setIntegral((int) taskInfoResp.getUserIntegral());
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            }
        } else {
            view.hideTaskListLoading();
        }
    }

    public void claimReward(int position) {
        // A null view skips the request entirely.
        if (view == null) {
            return;
        }
        view.showTaskLoading();
        CouponReturn.claimReturnReward(position);
    }

    public final void handleCouponReturn(Object[] args) {
        if (!SdkUtil.isAlive(view)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            // On success, data must be a boxed Integer for this cast. Failure toasts the server
            // message, then calls onClaimFailed.
            view.onRewardClaimed((int) result.getData());
        } else {
            ToastUtil.show(result.getMessage());
            view.onClaimFailed();
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (UserManager.isLoggedIn()) {
                // Reads the integral from the stored user, including changes broadcast by this
                // presenter.
                view.onUserIntegralChanged(UserManager.getCurrentUser().getIntegral());
            }
        }
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);

        // Names are matched exclusively, so each event runs exactly one handler.
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(eventName)) {
            handleActiveIntegral(args);
        } else if ("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE".equals(eventName)) {
            handleTaskList(args);
        } else if ("BUS_GET_RETURN_COUPON".equals(eventName)) {
            handleCouponReturn(args);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Without this, USER_INFO_CHANGED never reaches onBroadcastReceived.
        actions.add(SDKActions.USER_INFO_CHANGED);

    }

    public interface MakeMoneyTaskView {
        void onRewardClaimed(int position);

        void onFeedbackSucceeded();

        void onFeedbackFailed();

        void showLoading();

        void hideLoading();

        void showTaskInfo(TaskInfoResp taskInfoResp);

        void hideTaskListLoading();

        void showTaskListLoading();

        void onUserIntegralChanged(long integral);

        void showTaskLoading();

        void onClaimFailed();

        void showSubmitting();

        void showTaskReward(long userIntegral, String rewardDesc, MakeMoneyTaskInfo task, int position);
    }
}
