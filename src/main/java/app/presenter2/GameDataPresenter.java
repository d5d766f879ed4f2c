/*
 * Loads one game's detail and keeps the view in step with app, login and notification changes.
 * loadGameData stores the key, registers for a bus target built from that key, shows loading and
 * fires the request. The response arrives in onBusCall, which unpacks the DetailResponse into
 * showGameData or reports an error. Install, removal, replace and download-state broadcasts only
 * tell the view that the app state changed. Login or logout reloads the current game, and the
 * notification-state action calls onAffairsChanged.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.GameDataApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import detail.DetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏数据
 */
public class GameDataPresenter extends BaseWorkerPresenter<GameDataPresenter.GameDataView> {

    public interface GameDataView {

        /**
         * 显示游戏数据
         *
         * @param appInfo           游戏信息
         * @param relatedApps       相关游戏
         * @param primaryGifts      一级礼包列表
         * @param secondaryGifts    二级礼包列表
         * @param shareInfo         分享信息
         * @param serverTime        服务器时间
         */
        void showGameData(AppInfo appInfo, List<AppInfo> relatedApps, List<GiftInfo> primaryGifts, List<GiftInfo> secondaryGifts, ShareInfo shareInfo, Long serverTime);

        /**
         * 出现错误
         */
        void onDataError();

        /**
         * 应用状态发生了变化
         */
        void onAppStateChanged();

        /**
         * 事务通知状态发生变化
         */
        void onAffairsChanged();

        /**
         * 开始加载中
         */
        void showLoading();
    }

    /**
     * Set by loadGameData and read both to match bus targets and to reload after login or logout;
     * it stays null until the first load with a non-empty key.
     */
    public String gameKey;

    public GameDataPresenter(GameDataView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // 应用安装、卸载、替换及下载状态变化的广播
        if (TextUtils.equals(intent.getAction(), Actions.APP_INSTALL)
                || TextUtils.equals(intent.getAction(), Actions.APP_REMOVE)
                || TextUtils.equals(intent.getAction(), Actions.APP_REPLACE)
                || TextUtils.equals(intent.getAction(), Actions.INSTALL_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_STATE_CHANGED)
                || TextUtils.equals(intent.getAction(), Actions.DOWNLOAD_SERVICE_BIND)) {

            // When the view is null the state change is dropped.
            if (data != null)
                data.onAppStateChanged();
        } else if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // Reloads with the stored key. If no game has been loaded yet the key is empty, so
            // loadGameData shows its error and sends nothing.
            loadGameData(gameKey);
        } else  if (TextUtils.equals(SDKActions.AFFAIRS_NOTIFY_STATE_CHANGE, intent.getAction())) {
            if (SdkUtil.isAlive(data)) {
                data.onAffairsChanged();
            }
        }
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        // The target carries the current key, so with gameKey "abc" only "BUS_GET_GAME_DATAabc"
        // matches, and results under any earlier key are ignored.
        if (("BUS_GET_GAME_DATA" + gameKey).equals(target)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                // 视图显示游戏详情
                DetailResponse response = (DetailResponse) result.getData();
                data.showGameData(response.getApp(), response.getRelatedApps(), response.getPrimaryGifts()
                        , response.getSecondaryGifts(), response.getShareInfo(), response.getServerTime());
            } else {
                showError(result.getMessage());
                data.onDataError();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList actions) {
        super.onRegisterActions(actions);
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

    /**
     * 加载游戏数据
     *
     * @param gameKey 游戏key
     */
    public void loadGameData(String gameKey) {
        // An empty or null key is rejected before any state changes, so gameKey keeps its previous
        // value.
        if (TextUtils.isEmpty(gameKey)) {
            showError("数据异常");
            return;
        }
        this.gameKey = gameKey;
        // 注册监听
        EventBus.register(this, "BUS_GET_GAME_DATA" + gameKey);
        data.showLoading();
        GameDataApi.requestGameData(gameKey);
    }
}
