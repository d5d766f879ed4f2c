/*
 * Tells the view about a login one second after the login broadcast. The broadcast schedules an
 * empty worker message, and onWorkerMessage calls onLoginSuccess when that message is handled.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 登录成功
 */
public class LoginSuccessPresenter2 extends BaseWorkerPresenter<LoginSuccessPresenter2.LoginSuccessView> {

    public interface LoginSuccessView {

        /**
         * 登录成功
         */
        void onLoginSuccess();
    }

    public LoginSuccessPresenter2(LoginSuccessView view) {
        // Sets the view field directly instead of passing the view to the base constructor.
        this.data = view;
    }

    /**
     * Static and not final, so it is shared by all instances; onWorkerMessage compares against its
     * current value.
     */
    public static int loginMessageWhat = 6666;

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            sendWorkerEmptyMessageDelayed(loginMessageWhat, 1000L);
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == loginMessageWhat) {
            if (data != null) {
                data.onLoginSuccess();
            }
        }
    }
}
