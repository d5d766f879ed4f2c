/*
 * Lists StrategyInfo entries loaded by StrategyListPresenter and shown through Mock1ListAdapter.
 * Tapping an entry opens its detail screen by the entry's id.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.Mock1ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.core.JumpNavigator;

import app.presenter2.StrategyListPresenter;

public class Mock1Fragment extends BaseListFragment<StrategyListPresenter, StrategyInfo> implements StrategyListPresenter.StrategyListView {

    @Override
    public StrategyListPresenter createPresenter() {
        // The presenter receives this fragment as its StrategyListView.
        return new StrategyListPresenter(this);
    }

    @Override
    public Mock1ListAdapter createAdapter() {
        return new Mock1ListAdapter();
    }

    @Override
    public void onItemClick(int position, StrategyInfo data) {
        JumpNavigator.openMock1Detail(data.getId());
    }
}
