/*
 * Loads the detail data for one game and keeps the view current as install, download, login and
 * affairs states change. loadGameData stores the id, subscribes to a bus action named after it,
 * and starts the request. onBusCall then shows the data or an error. Broadcasts registered in
 * onRegisterActions are split three ways: package and download changes call onInstallChanged, a
 * login or logout reloads the current game, and the affairs change calls onAffairsChanged.
 */
package app.weldadex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import detail.DetailResponse;

import java.util.ArrayList;

import app.api2.GameDataApi;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * 描述：加载游戏数据的presenter
 */
public class GameDataPresenter extends BaseWorkerPresenter<GameDataPresenter.GameDataView> {

    public boolean isLoaded = false;
    /**
     * Set by loadGameData; it forms part of the bus action name that onBusCall matches.
     */
    public String gameId;

    public interface GameDataView {

        void showLoading();

        void onDataError();

        void showGameData(DetailResponse gameData);

        void onInstallChanged();

        void onAffairsChanged();
    }

    public GameDataPresenter(GameDataView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Install, removal, replacement, install state, download state and download service
        // binding all lead to the same view refresh.
        if (TextUtils.equals(intent.getAction(), Actions.APP_INSTALL) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REMOVE) ||
                TextUtils.equals(intent.getAction(), Actions.APP_REPLACE) ||
                TextUtils.equals(intent.getAction(), Actions.INSTALL_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_STATE_CHANGED) ||
                TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_SERVICE_BIND)) {
            if (view != null) {
                view.onInstallChanged();
            }
        } else if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
                // Reloads with the stored id; before any successful loadGameData it is null, which
                // hits the empty-id guard and shows the error instead.
                loadGameData(gameId);
        } else if (TextUtils.equals(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE, intent.getAction())) {
            // The affairs callback is skipped once the view is no longer alive.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            view.onAffairsChanged();
        }

    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if (!SdkUtil.isAlive(this)) {
            return;
        }

        // The action name is built from the current id: for gameId "42" only "BUS_GET_GAME_DATA42"
        // matches.
        if (("BUS_GET_GAME_DATA" + gameId).equals(action)) {
            //解析ApiResult
            ApiResult apiResult = ResultParser.parse(args);
            // 成功时展示游戏数据
            if (apiResult.isSuccess()) {
                DetailResponse gameData = (DetailResponse) apiResult.getData();
                view.showGameData(gameData);
            } else {
                // The error message is shown first, then the view is told the data failed.
                showError(apiResult.getMessage());
                view.onDataError();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Each of these nine actions is answered in onBroadcastReceived.
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(Actions.APP_INSTALL);
        actions.add(Actions.APP_REMOVE);
        actions.add(Actions.APP_REPLACE);

        actions.add(Actions.INSTALL_STATE_CHANGED);
        actions.add(Actions.DOWNLOAD_STATE_CHANGED);
        actions.add(Actions.DOWNLOAD_SERVICE_BIND);
        actions.add(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE);
    }

    public void loadGameData(String id){
        // An empty or null id shows an error and sends no request.
        if (TextUtils.isEmpty(id)) {
            showError("数据异常");
            return;
        }
        // Registration happens before the request so that the result for this id has a listener
        // when it arrives.
        EventBus.register(this, "BUS_GET_GAME_DATA" + id);
        //1. 保存游戏id
        this.gameId = id;
        //2. 请求网络数据
        view.showLoading();
        GameDataApi.requestGameData(id);
    }

}
