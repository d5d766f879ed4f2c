/*
 * Shows a list from command 13106 through BaseListActivity, with AppListApi as the presenter and
 * StrategyListAdapter drawing the rows. Tapping a row opens that strategy's detail. The user id
 * taken from the intent decides whose favourites the request asks for.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.core.JumpNavigator;
import app.list.AppListApi;
import app.user.UserManager;

/**
 * 收藏的攻略 (jump 50): the strategies a user favoured in the strategy detail (cmd 10910), a page of
 * StrategyInfo from cmd 13106. INTENT_KEY_USER_ID names another user (sent as ouserid); without it,
 * or with the user's own id, the list is the current user's.
 */
public class FavorStrategyActivity extends BaseListActivity<AppListApi<StrategyInfo>, StrategyInfo> {

    public static final int CMD_FAVOR_STRATEGY_LIST = 13106;

    /**
     * Set in getIntentData and read in createPresenter, so the intent has to be read before the
     * presenter is built.
     */
    public String userId;

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("收藏的攻略");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public AppListApi<StrategyInfo> createPresenter() {
        AppListApi<StrategyInfo> api = new AppListApi<>(this, StrategyInfo.class, CMD_FAVOR_STRATEGY_LIST, false);
        // ouserid is added only for a non-empty id that differs from
        // UserManager.getUserIdSuffix(). An empty id, or the user's own id, sends no ouserid, so
        // the request then names no other user.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(UserManager.getUserIdSuffix(), userId)) {
            api.addParam("ouserid", userId);
        }
        return api;
    }

    @Override
    public void onItemClick(int position, StrategyInfo item) {
        // A null item is ignored, so tapping it opens nothing.
        if (item != null) {
            JumpNavigator.openStrategyDetail(item.getId());
        }
    }
}
