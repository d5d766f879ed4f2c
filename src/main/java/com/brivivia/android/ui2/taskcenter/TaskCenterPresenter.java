/*
 * Drives one task list: it loads pages of tasks for its type through the shared list presenter and
 * handles two kinds of bus replies, list results carrying tips and the user's integral, and
 * replies to a claim of activity integral. Each instance registers on the same claim key in its
 * constructor, so every list's presenter hears every claim reply; claimPending lets only the
 * sender act on it. When a reply's integral differs from the logged-in user's, the user record is
 * updated and USER_INFO_CHANGED is broadcast, which this presenter also listens for to refresh the
 * shown integral. Feedback submission runs through AsyncHelper and reports back through the view.
 */
package com.brivivia.android.ui2.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.IntegralBus;
import app.api2.MakeMoneyApi;
import app.sdk.AsyncHelper;
import app.api.FeedbackContentRequest;
import app.user.UserManager;

import util.BroadcastHelper;
import app.bus.EventBus;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import entity.TaskDetailResp;

import java.util.ArrayList;

import app.result.ApiResult;
import app.result.ResultParser;

public class TaskCenterPresenter extends ListPresenter<TaskCenterPresenter.TaskCenterView, MakeMoneyTaskInfo> {

    /**
     * Bus name for claim replies; registered in the constructor and matched in onBusCall.
     */
    private final static String KEY_ACTIVE_INTEGRAL = "BUS_GET_ACTIVE_INTEGRAL";

    public int type;
    /**
     * Set while this list's claim is out: every task list's presenter hears the claim's reply, and
     * only the one that sent it takes it.
     */
    public boolean claimPending;
    public TaskCenterPresenter(TaskCenterView view, int type) {
        super(view);
        this.type = type;
        EventBus.register(this, KEY_ACTIVE_INTEGRAL);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // This.type is the list type given to the constructor. The cursor is passed on as the
        // last id.
        MakeMoneyApi.loadTaskList(target, this.type, nextPageIndex, cursor, 10);
    }

    /**
     * 获取活动积分
     */
    private void handleActiveIntegral(Object... args) {
        // Leaves early if the view is no longer alive or the claim came from another list.
        if (!SdkUtil.isAlive(view) || !claimPending) {
            return;
        }
        // Cleared before parsing, so a failed reply still ends the claim and later replies meant
        // for other lists are ignored.
        claimPending = false;
        ApiResult apiResult = ResultParser.parse(args);
        if (apiResult.isSuccess()) {
            TaskDetailResp resp = (TaskDetailResp) apiResult.getData();
            // Only code 1 with a task counts as a successful claim; anything else hides the
            // progress and shows the parsed message.
            if (resp != null && resp.getCode() == 1 && resp.getTask() != null) {
                view.onTaskReceived(resp.getUserIntegral(), resp.getRewardDesc(), resp.getTask(), resp.getRewardType());
                if (UserManager.isLoggedIn()
                        && resp.getUserIntegral() != UserManager.getCurrentUser().getIntegral()) {
                    // 更新用户积分信息
                    UserManager.getCurrentUser().setIntegral((int) resp.getUserIntegral());
                    // The broadcast reaches onBroadcastReceived of each presenter registered for
                    // it, which shows the new value.
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                view.hideProgress();
                showToast(apiResult.getMessage());
            }
        } else {
            view.hideProgress();

            showToast(apiResult.getMessage());
        }
    }

    /**
     * 任务中心列表结果
     */
    private void handleTaskResult(Object... args) {
        // Needs more than 7 arguments but reads only indexes 1 to 3: tips title, integral as Long
        // and content. A wrong type, or a null integral failing to unbox, throws into the catch
        // below and is only logged.
        if (args != null && args.length > 7) {
            try {
                String tipsContent = (String) args[1];
                long integral = (Long) args[2];
                String content = (String) args[3];

                // Checked after the casts and before anything touches the view or the user record.
                if (!SdkUtil.isAlive(view)) {
                    return;
                }
                view.showTaskTips(tipsContent, content, integral);

                if (UserManager.isLoggedIn()
                        && integral != UserManager.getCurrentUser().getIntegral()) {
                    // 更新用户积分信息
                    UserManager.getCurrentUser().setIntegral((int) integral);
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startTaskRequest(String taskId, int position) {
        view.showRequestProgress();
        // Marks this presenter as the sender, so handleActiveIntegral accepts the next claim
        // reply.
        claimPending = true;
        IntegralBus.getActiveIntegral(taskId, position);
    }

    public void submitTaskFeedback(final String tipsContent) {
        view.showCompleteProgress();
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(tipsContent);
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            @Override
            public void onResult(FeedbackContentRequest result) {
                // Rechecked because the view may have closed while the request was out.
                if (!SdkUtil.isAlive(view)) {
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
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);

        // Only reacts while logged in; the action is added to the registered list in
        // onRegisterActions.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)
                && UserManager.isLoggedIn()) {
            view.updateIntegral(UserManager.getCurrentUser().getIntegral());
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBusCall(String broadcastName, Object... args) {
        super.onBusCall(broadcastName, args);

        // ListPresenter's handling of the list itself runs in super; this only adds tips and
        // integral taken from the same reply.
        if (loadTarget.equals(broadcastName) || refreshTarget.equals(broadcastName)) {
            // 任务信息发生改变
            handleTaskResult(args);
        }
        // 领取活动积分回调
        if (KEY_ACTIVE_INTEGRAL.equals(broadcastName)){
            handleActiveIntegral(args);
        }
    }

    public interface TaskCenterView extends ListPresenter.ListView<MakeMoneyTaskInfo> {

        void showCompleteProgress();

        void onFeedbackFailed();

        void onFeedbackSucceeded();

        void hideProgress();

        void showRequestProgress();


        void onTaskReceived(long currentIntegral, String message, MakeMoneyTaskInfo updatedInfo, int pos);

        void updateIntegral(long currentIntegral);

        void showTaskTips(String tipsContent, String content, long integral);
    }
}
