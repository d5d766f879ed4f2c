/*
 * Forwards the LOGIN_SUCCESS broadcast to a LoginListener, so a screen can react to login through
 * onLoginSuccess alone.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class LoginReceiverPresenter extends BaseWorkerPresenter<LoginReceiverPresenter.LoginListener> {
    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // The action is added after the base actions, so those still register.
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    public LoginReceiverPresenter(LoginListener loginListener) {
        super(loginListener);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // The null check skips the callback when there is no listener.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) && this.view != null) {
            this.view.onLoginSuccess();
        }
    }

    public interface LoginListener {
        void onLoginSuccess();
    }
}
