/*
 * Re-runs a login check whenever a login or logout broadcast arrives, and tells the view when the
 * check is done. startRequest notifies the view, then posts worker message 17. The worker performs
 * the check and posts main message 1, which calls onRefreshed unless the view is an Activity that
 * is no longer alive. updateTaskProgress separately submits a content string in the background and
 * does nothing with the result.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.api.ActivityPopupRequest;
import app.api.FeedbackContentRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

public class LoginRequestPresenter extends BaseWorkerPresenter<LoginRequestPresenter.LoginRequestView> {

    public interface LoginRequestView {
        void onRequestStart();

        void onRefreshed();
    }

    public LoginRequestPresenter(LoginRequestView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // Login and logout lead to the same refresh, so on either change the view sees
        // onRequestStart and, later, onRefreshed.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 请求数据
            startRequest();
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Only Activity views get the liveness check; any other view type is called
                // without it.
                if (data instanceof Activity) {
                    if (!SdkUtil.isAlive((Activity) data)) {
                        return;
                    }
                }
                data.onRefreshed();
            }
            break;
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case 17: {
                // The return value of checkLogin is not used, and message 1 is posted whether or
                // not the check succeeds, so the view is refreshed in both cases.
                new ActivityPopupRequest().checkLogin();
                sendEmptyMessage(1);
            }
            break;
        }
    }

    public void startRequest() {
        // With no view attached nothing is posted, so a broadcast that arrives after detach starts
        // no worker request.
        if (data != null) {
            data.onRequestStart();
            sendWorkerEmptyMessage(17);
        }
    }

    public void updateTaskProgress(String content) {
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(content);
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            // The callback is empty, so the caller gets no success or failure signal from this
            // submit.
            @Override
            public void onResult(FeedbackContentRequest result) {

            }
        });
    }
}
