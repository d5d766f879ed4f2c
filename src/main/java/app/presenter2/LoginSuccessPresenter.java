/*
 * Tells a LoginSuccessView about each LOGIN_SUCCESS broadcast. The action is registered in
 * onRegisterActions, and the view call is skipped when data is null.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class LoginSuccessPresenter extends BaseWorkerPresenter<LoginSuccessPresenter.LoginSuccessView> {

    public LoginSuccessPresenter(LoginSuccessView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            if(data != null){
                data.onLoginSuccess();
            }

        }
    }

    @Override
    public void onRegisterActions(ArrayList actions) {
        super.onRegisterActions(actions);
        // LOGIN_SUCCESS is the only action onBroadcastReceived checks, and it is added after the
        // base class's actions.
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    public interface LoginSuccessView {
        void onLoginSuccess();
    }
}
