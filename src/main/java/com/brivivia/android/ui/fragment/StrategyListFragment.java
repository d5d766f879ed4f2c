/*
 * Shows a list of strategy entries loaded through an AppListApi presenter, opens the detail screen
 * for a tapped entry and reports an event whenever the page becomes visible.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import app.core.JumpNavigator;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.list.AppListApi;

import report.ActionReporter;

/**
 * 游戏攻略
 *
 */
public class StrategyListFragment extends BaseListFragment<AppListApi<StrategyInfo>, StrategyInfo> {

    public static StrategyListFragment newInstance() {

        return new StrategyListFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public AppListApi<StrategyInfo> createPresenter() {
        // The presenter is given this fragment as its view, StrategyInfo as the item class, and
        // 10901 and false as they stand.
        return new AppListApi<StrategyInfo>(this, StrategyInfo.class, 10901, false);
    }

    @Override
    public void onItemClick(int position, StrategyInfo bean) {
        // The detail screen is chosen by the tapped entry's id.
        JumpNavigator.openStrategyDetail(bean.getId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The event is reported on every switch to visible, not once per fragment.
        if (isVisibleToUser) {
            /*攻略列表界面*/
            ActionReporter.report("OPEN_STRATEGY_LIST");
        }
    }
}
