/*
 * Tells the view to update its user details whenever a user-info-changed or login-success
 * broadcast arrives. Both actions are registered in onRegisterActions so that they reach
 * onBroadcastReceived.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 用户信息
 */
public class UserInfoPresenter2 extends BaseWorkerPresenter<UserInfoPresenter2.UserInfoView> {

    public UserInfoPresenter2(UserInfoView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())
                || TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // A null view is skipped, so no callback is made without a view.
            if (data != null) {
                data.onUserInfoChanged();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Both actions are added after the base actions, and each leads to the same
        // onUserInfoChanged call.
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    public interface UserInfoView {
        void onUserInfoChanged();
    }
}
