/*
 * Loads a trial task's progress and signs up for a trial task, both run on a background thread and
 * keyed by an int appid sent as play_appid. The detail load on cmd 11124 is typed to
 * TaskProgressResp and passed whole to postResult. The signup on cmd 11125 posts a plain success
 * or the store's message.
 */
package app.api2;

import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import model.TaskProgressResp;
import app.bus.BusRequest;
import app.bus.EventBus;

public class TrialTaskApi {

    // 请求：试玩任务（cmd=11124）
    private static ResponseStore requestTrialTask(int appid) {
        BusRequest busRequest = new BusRequest(11124, TaskProgressResp.class)
                .addParam("play_appid", appid);

        return busRequest.build();
    }

    // 请求：试玩任务报名（cmd=11125）
    private static ResponseStore requestTrialTaskSignup(int appid) {
        // No result type is given; the signup outcome is read only from the success flag and
        // message.
        BusRequest busRequest = new BusRequest(11125)
                .addParam("play_appid", appid);

        return busRequest.build();
    }

    // 异步加载试玩任务，完成后发送 BUS_GET_TRIAL_TASK_DETAIL
    public static void loadTrialTaskDetailAsync(final int appid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestTrialTask(appid);
                EventBus.postResult(response, "BUS_GET_TRIAL_TASK_DETAIL");
            }
        });
    }

    /**
     * 试玩任务报名
     */
    public static void signupTrialTaskAsync(final int appid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestTrialTaskSignup(appid);
                if (response.hasSuccessResponse()) {
                    // Success posts no payload.
                    EventBus.postSuccess("BUS_SIGNUP_TRIAL_TASK_DETAIL");
                } else {
                    EventBus.postError("BUS_SIGNUP_TRIAL_TASK_DETAIL", response.getCurrentMessage());
                }
            }
        });
    }
}
