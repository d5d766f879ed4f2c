/*
 * Loads a trial task's detail, signs the user up, submits check content and claims task integral.
 * Detail, signup and integral requests go out through TrialTaskApi and IntegralBus, and onBusCall
 * dispatches each reply key to its handle method. The content check runs on a background task
 * through AsyncHelper. The signup, integral and check replies first check that the view, cast to
 * Activity, is alive. A claimed integral that differs from the stored score updates the logged-in
 * user and broadcasts USER_INFO_CHANGED.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Intent;

import app.api.FeedbackContentRequest;
import app.api2.IntegralBus;
import app.api2.TrialTaskApi;
import util.BroadcastHelper;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.net.model.PageResult;
import app.page.BaseWorkerPresenter;
import entity.TaskDetailResp;
import model.TaskProgressResp;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * Presenter for one trial task, identified by its game's appId. Detail, signup and integral
 * replies arrive as the bus events registered in the constructor.
 */
public class TrialTaskPresenter extends BaseWorkerPresenter<TrialTaskPresenter.TrialTaskView> {
    /**
     * Used by loadTaskDetail only; signupTrial takes its app id as an argument instead.
     */
    public final int appId;

    public interface TrialTaskView {
        void hideLoading();

        void onCheckFailed();

        void onCheckPassed();

        void onIntegralReceived(long userIntegral, String msg, MakeMoneyTaskInfo makeMoneyTaskInfo, int position);

        void onLoadFailed();

        void onProgressLoaded(TaskProgressResp taskProgressResp);

        void onSignupError(String message);

        void onSignupSucceeded();

        void onTaskFailed();

        void showSignupLoading();

        void showLoading();

        void showIntegralLoading();

        void showCheckLoading();

        void showTaskInfo(AppInfo appInfo, long diffTime, String taskIntegralDesc, int taskStatus, int percentLeftSize);
    }

    public TrialTaskPresenter(TrialTaskView trialTaskView, int appId) {
        super(trialTaskView);
        this.appId = appId;
        EventBus.register(this, "BUS_GET_TRIAL_TASK_DETAIL");
        EventBus.register(this, "BUS_SIGNUP_TRIAL_TASK_DETAIL");
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    public final void handleTaskDetail(Object[] args) {
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            TaskProgressResp taskProgressResp = (TaskProgressResp) result.getData();
            PageResult pageResult = new PageResult();
            pageResult.setHasNext(0);
            pageResult.setList(taskProgressResp.getTaskList());
            AppInfo appInfo = taskProgressResp.getAppInfo();
            long diffTime = taskProgressResp.getDiffTime();
            String integralDesc = taskProgressResp.getIntegralDesc();
            int status = taskProgressResp.getStatus();
            // remaining share of the total in percent; a total of -1 is passed on as -1
            int percentLeft = -1;
            if (taskProgressResp.getTotal() > 0) {
                // Example: total 8 and completed 2 give 6/8 = 0.75, so 75. Total 3 and completed 1
                // give 66.67, which the int cast truncates to 66.
                percentLeft = (int) ((((float) (taskProgressResp.getTotal() - taskProgressResp.getCompleted())) / ((float) taskProgressResp.getTotal())) * 100.0f);
            } else if (taskProgressResp.getTotal() != -1) {
                percentLeft = 0;
            }
            // showTaskInfo runs before onProgressLoaded, so the header values reach the view
            // before the progress data.
            this.view.showTaskInfo(appInfo, diffTime, integralDesc, status, percentLeft);
            this.view.onProgressLoaded(taskProgressResp);
            return;
        }
        this.view.onLoadFailed();
    }

    public final void handleSignupResult(Object[] args) {
        // The cast requires the view to be an Activity; any other view type throws
        // ClassCastException here.
        if (!SdkUtil.isAlive((Activity) this.view)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            this.view.onSignupSucceeded();
        } else {
            this.view.onSignupError(result.getMessage());
        }
    }

    public void loadTaskDetail() {
        this.view.showLoading();
        TrialTaskApi.loadTrialTaskDetailAsync(this.appId);
    }

    /**
     * The integral spinner is shown before the claim request starts.
     */
    public void claimIntegral(String taskId, int position) {
        this.view.showIntegralLoading();
        IntegralBus.getActiveIntegral(taskId, position);
    }

    /**
     * Shows the signup spinner, then signs up for the given app id. The result comes back as
     * BUS_SIGNUP_TRIAL_TASK_DETAIL.
     */
    public void signupTrial(int appId) {
        this.view.showSignupLoading();
        TrialTaskApi.signupTrialTaskAsync(appId);
    }

    public void checkTrial(final String content) {
        // Loading is hidden, not shown, before the content is submitted. The view hears back only
        // through onCheckPassed or onCheckFailed.
        this.view.hideLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(content);
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            @Override
            public void onResult(FeedbackContentRequest feedbackContentRequest) {
                if (!SdkUtil.isAlive((Activity) TrialTaskPresenter.this.view)) {
                    return;
                }
                if (feedbackContentRequest.isSuccess()) {
                    TrialTaskPresenter.this.view.onCheckPassed();
                } else {
                    TrialTaskPresenter.this.view.onCheckFailed();
                }
            }
        });
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("BUS_GET_TRIAL_TASK_DETAIL".equals(key)) {
            handleTaskDetail(args);
        } else if ("BUS_SIGNUP_TRIAL_TASK_DETAIL".equals(key)) {
            handleSignupResult(args);
        } else if ("BUS_GET_ACTIVE_INTEGRAL".equals(key)) {
            handleActiveIntegral(args);
        }
    }

    public final void handleActiveIntegral(Object... args) {
        if (!SdkUtil.isAlive((Activity) this.view)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        // A failed request and a successful reply without usable task data end the same way:
        // onTaskFailed, then a toast of the result message.
        if (!result.isSuccess()) {
            this.view.onTaskFailed();
            showToast(result.getMessage());
            return;
        }
        TaskDetailResp taskDetailResp = (TaskDetailResp) result.getData();
        // Example: a reply whose code is 0, or whose task is null, fails here even though the
        // request itself succeeded.
        if (taskDetailResp == null || taskDetailResp.getCode() != 1 || taskDetailResp.getTask() == null) {
            this.view.onTaskFailed();
            showToast(result.getMessage());
            return;
        }
        // The reward type is passed as the view's position argument.
        this.view.onIntegralReceived(taskDetailResp.getUserIntegral(), taskDetailResp.getRewardDesc(), taskDetailResp.getTask(), taskDetailResp.getRewardType());
        // Keeps the stored score in step. If a user is logged in and the returned integral
        // differs, the score is set (truncated to int) and USER_INFO_CHANGED tells listeners such
        // as BankInfoPresenter.
        if (UserManager.isLoggedIn() && taskDetailResp.getUserIntegral() != ((long) UserManager.getCurrentUser().getScore())) {
            UserManager.getCurrentUser().setScore((int) taskDetailResp.getUserIntegral());
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
    }
}
