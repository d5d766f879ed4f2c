/*
 * Shows a paged list of StrategyInfo items using the shared list fragment base. The base inflates
 * the common list layout and asks this class for an adapter and an AppListApi presenter. Item taps
 * come back to onItemClick, which opens the strategy detail screen by the item's id. Once the view
 * exists, the title bar back button is hidden, and a report event is sent each time the fragment
 * becomes visible to the user.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.JumpNavigator;

import app.list.AppListApi;

import report.ActionReporter;

public class MockStrategyListFragment extends BaseListFragment<AppListApi<StrategyInfo>, StrategyInfo> {

    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;


    public static MockStrategyListFragment newInstance() {
        return new MockStrategyListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_common_list;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public AppListApi<StrategyInfo> createPresenter() {
        // The numeric code and the false flag are handed to AppListApi unchanged, so change them
        // only together with that class.
        return new AppListApi<>(this, StrategyInfo.class, 10901, false);
    }

    @Override
    public void onItemClick(int position, StrategyInfo item) {
        JumpNavigator.openStrategyDetail(item.getId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps this from throwing when the back button field was not bound.
        if (mIvBack != null) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_STRATEGY_LIST");
        }
    }
}
