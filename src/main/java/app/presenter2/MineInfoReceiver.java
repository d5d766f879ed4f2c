/*
 * Listens for login, logout, user-info changes and explicit requests. Each one tells the view the
 * user changed, and all but a user-info change also fetch the config. The fetch runs in the
 * background; its callback first merges the config's user into the current user, keeping the
 * session token, then hands the config to the view.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.MineConfigApi;
import app.page.BaseReceiverPresenter;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import util.ToastUtil;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;

/**
 * 我的页面：请求我的页面配置（cmd 13101），用其中的用户信息刷新当前用户；登录、注销和用户信息变化时通知页面
 */
public class MineInfoReceiver extends BaseReceiverPresenter<MineInfoReceiver.MineInfoView> {

    public MineInfoReceiver(MineInfoView view) {
        super(view);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.GET_MINE_INFO);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (view == null) {
            return;
        }
        // Called before any request, so the page shows the stored user at once rather than after
        // the network answer.
        view.onUserInfoChanged();
        // Login, logout and an explicit ask change what the page shows beyond the user's fields.
        if (!SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
            requestMineInfo();
        }
    }

    public void requestMineInfo() {
        AsyncHelper.runAsync(new AsyncHelper.Task<MineConfigApi.MineConfigResult>() {
            @Override
            public MineConfigApi.MineConfigResult call() {
                return new MineConfigApi().fetchMineConfig();
            }
        }, new AsyncHelper.ResultCallback<MineConfigApi.MineConfigResult>() {
            @Override
            public void onResult(MineConfigApi.MineConfigResult result) {
                // The page may have gone while the request ran; the callback then does nothing.
                if (view == null) {
                    return;
                }
                MineConfigResp config = result == null ? null : result.getConfig();
                // A null result, a reply without config, or a failed reply shows the message and
                // leaves the current user as it was.
                if (config == null || !result.isSuccess) {
                    ToastUtil.show(result == null ? "" : result.message);
                    return;
                }
                // Runs before showMineInfo, so the page is given the config after the current user
                // already holds its balances.
                updateCurrentUser(config.getUserInfo());
                view.showMineInfo(config);
            }
        });
    }

    /**
     * The config carries the logged-in user's latest balances; the session token stays the one of
     * the login.
     */
    private void updateCurrentUser(UserInfo fresh) {
        UserInfo current = UserManager.getCurrentUser();
        // Example: the user switched accounts while the request ran, so the reply's user id no
        // longer matches and the reply is dropped; with no one logged in it also stops here.
        if (fresh == null || current == null || !TextUtils.equals(fresh.getUserId(), current.getUserId())) {
            return;
        }
        // Without this, an empty token in the config would replace the login's token.
        if (TextUtils.isEmpty(fresh.getToken())) {
            fresh.setToken(current.getToken());
        }
        UserManager.updateUserInfo(fresh);
        view.onUserInfoChanged();
    }

    public interface MineInfoView {
        void showMineInfo(MineConfigResp config);

        void onUserInfoChanged();
    }
}
