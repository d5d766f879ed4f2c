/*
 * Paged list of game activities backed by AppListApi. Tapping an entry that has jump info
 * dispatches it through JumpNavigator. The first page and every refresh store the "acttime" value
 * from the page's ext JSON in two places: the dedicated game-activity red-dot field and generic
 * red-dot key 14. Each time the page stops, it broadcasts a request to refresh the user info.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import app.net.model.PageResult;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import app.util2.SdkSettings;

import app.list.AppListApi;

import util.BroadcastHelper;

import org.json.JSONObject;

public class SdkGameHdActivity extends BaseSideListActivity<AppListApi<GameActivityInfo>, GameActivityInfo> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("游戏活动");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        return new GameActivityListAdapter();
    }

    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        // Entries without jump info ignore taps.
        if (data.getJumpInfo() != null) {
            JumpNavigator.dispatchJump(data.getJumpInfo());
        }
    }

    @Override
    public AppListApi<GameActivityInfo> createPresenter() {
        return new AppListApi<>(this, GameActivityInfo.class, 814, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop, not only when the page closes.
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
    }

    /**
     * 处理上次游戏活动获取时间，并保存到本地
     *
     * @param json json字符串
     */
    public void saveActivityTime(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "acttime" key stores 0 in both settings. JSON that cannot be parsed throws
            // and is caught, so neither setting changes.
            long gameHdLastTime = jsonObject.optLong("acttime");

            SdkSettings.getAppInstance().setGameHdRedDotLastTime(gameHdLastTime);
            SdkSettings.getAppInstance().setRedDotLastTime(14, gameHdLastTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData(PageResult<GameActivityInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // The time is saved only while the adapter is on page 1. Refreshes always save it.
        if (adapter.getCurrentPage() == 1) {
            saveActivityTime(data.getExt());
        }
    }


    @Override
    public void onRefreshData(PageResult<GameActivityInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        saveActivityTime(data.getExt());
    }
}
