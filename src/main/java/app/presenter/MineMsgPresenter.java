/*
 * Drives a page built from four independent background loads: user info through token login, a
 * global config, a list of entrances, and a message list. refreshAll starts all four; it runs in
 * onCreate and on the GET_MINE_INFO broadcast. A USER_INFO_CHANGED broadcast only notifies the
 * view and reloads the config. Three loads return through AsyncHelper callbacks. The message list
 * comes back through the event bus under BUS_GET_MINE_MSG, which the constructor subscribes to and
 * which loadMineMsgs passes to the API. The loads do not wait for each other, so their view
 * callbacks can arrive in any order.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.ActivityPopupRequest;
import app.api.ServerEntranceRequest;
import app.api.TokenLoginRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import app.sdk.api.MineMsgApi;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import app.user.UserManager;
import app.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineMsgPresenter
        extends BaseWorkerPresenter<MineMsgPresenter.MineMsgView> {

    public interface MineMsgView {
        void onGlobalConfigLoaded(ActivityPopupRequest result);

        void onMineMsg(List<MineMsgInfo> msgList);

        void onUserInfoUpdated();

        void onEntrances(ServerEntranceRequest entranceRequestResult);

        void showLoading();
    }

    public MineMsgPresenter(MineMsgView view) {
        super(view);
        EventBus.register(this, "BUS_GET_MINE_MSG");
    }

    public void loadGlobalConfig() {
        // showLoading is called without a null check here, so a view must be attached whenever the
        // config load starts, including the starts from onCreate and from broadcasts.
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {
            @Override
            public ActivityPopupRequest call() {
                return new ActivityPopupRequest().checkLogin();
            }
        }, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
            @Override
            public void onResult(ActivityPopupRequest result) {
                if (!SdkUtil.isAlive(data)) {
                    return;
                }
                data.onGlobalConfigLoaded(result);
            }
        });
    }

    /**
     * The four loads are started back to back without waiting on one another, and only
     * loadGlobalConfig shows the loading state.
     */
    public void refreshAll() {
        loadUserInfo();
        loadGlobalConfig();
        loadEntrances();
        loadMineMsgs();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            // Only the config is reloaded for this action; the entrances and messages are left as
            // they are.
            data.onUserInfoUpdated();
            loadGlobalConfig();
        } else if (TextUtils.equals(intent.getAction(), SDKActions.GET_MINE_INFO)) {
            refreshAll();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshAll();
    }

    @Override
    public void onBusCall(String event, Object... args) {
        super.onBusCall(event, args);
        // 根据事件类型进行处理
        if ("BUS_GET_MINE_MSG".equals(event)
                && args != null && args.length > 0) {
            Object obj = args[0];
            if (obj instanceof List) {
                try {
                    // The cast is unchecked, so the element types are not verified here. A wrong
                    // element type would fail later, inside the view, and not inside this try
                    // block.
                    List<MineMsgInfo> msgList = (List<MineMsgInfo>) obj;
                    if (data != null) {
                        data.onMineMsg(msgList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.GET_MINE_INFO);
    }

    public final void loadMineMsgs() {
        MineMsgApi.loadMineMsgs("BUS_GET_MINE_MSG");
    }

    public void loadUserInfo() {
        AsyncHelper.runAsync(new AsyncHelper.Task<TokenLoginRequest>() {
            @Override
            public TokenLoginRequest call() {
                return new TokenLoginRequest().login();
            }
        }, new AsyncHelper.ResultCallback<TokenLoginRequest>() {
            @Override
            public void onResult(TokenLoginRequest result) {
                // When the login returns no user, nothing is stored and the view is not told.
                // Otherwise the user is saved in UserManager even if the view is gone; only the
                // view callback depends on liveness.
                UserInfo userInfo = result.getUser();
                if (userInfo != null) {
                    // 更新用户信息
                    UserManager.updateUserInfo(userInfo);
                    if (SdkUtil.isAlive(data)) {
                        data.onUserInfoUpdated();
                    }
                }
            }
        });
    }

    public void loadEntrances() {
        AsyncHelper.runAsync(new AsyncHelper.Task<ServerEntranceRequest>() {
            @Override
            public ServerEntranceRequest call() {
                return new ServerEntranceRequest().queryEntrances();
            }

        }, new AsyncHelper.ResultCallback<ServerEntranceRequest>() {
            @Override
            public void onResult(ServerEntranceRequest result) {
                // A null or unsuccessful result is dropped and the view is not notified.
                if (result != null
                        && result.isSuccess()) {

                    if (SdkUtil.isAlive(data)) {
                        data.onEntrances(result);
                    }
                }
            }
        });
    }
}
