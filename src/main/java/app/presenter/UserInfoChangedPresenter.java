/*
 * Passes every USER_INFO_CHANGED broadcast to the listener's onUserInfoChanged. This covers
 * changes such as the user being reloaded after a coin exchange.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.page.BaseWorkerPresenter;

public class UserInfoChangedPresenter extends BaseWorkerPresenter<UserInfoChangedPresenter.UserInfoChangedListener> {

    public UserInfoChangedPresenter(UserInfoChangedListener data) {
        super(data);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            data.onUserInfoChanged();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actionList) {
        super.onRegisterActions(actionList);
        // Without this registration the broadcast is never delivered, and the listener would stay
        // silent.
        actionList.add(SDKActions.USER_INFO_CHANGED);
    }

    public interface UserInfoChangedListener {
        void onUserInfoChanged();
    }
}
