/*
 * Relays the login result broadcasts to a view. onRegisterActions adds LOGIN_SUCCESS and
 * LOGIN_FAIL to the action list. onBroadcastReceived then maps each action to the matching view
 * callback and ignores any other action.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class LoginEventPresenter extends BaseWorkerPresenter<LoginEventPresenter.LoginEventView> {

    public LoginEventPresenter(LoginEventView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            view.onLoginSuccess();
        } else if (TextUtils.equals(SDKActions.LOGIN_FAIL, intent.getAction())) {
            // The failure text is read from the "errorMsg" extra. If the extra is absent, the view
            // receives null.
            view.onLoginFailed(intent.getStringExtra("errorMsg"));
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actionList) {
        super.onRegisterActions(actionList);
        // Both actions must be registered here, or the base class would not deliver them to
        // onBroadcastReceived.
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGIN_FAIL);
    }


    public interface LoginEventView {
        void onLoginSuccess();

        void onLoginFailed(String errorMsg);
    }
}
