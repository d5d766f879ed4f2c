/*
 * Lists game activities through the shared list base class with its own adapter and presenter.
 * Tapping an item passes its jump info to JumpNavigator, and items without jump info do nothing.
 * Inside ChooseSubAccountActivity the list gets extra bottom padding.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import app.presenter.GameActivityListPresenter;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

/**
 * 平台主工程 游戏活动界面
 */

public class SdkMainGameActivityFragment extends BaseListFragment<GameActivityListPresenter, GameActivityInfo> implements GameActivityListPresenter.GameActivityListView{
    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        // A null jump info means the tap is ignored.
        if (data.getJumpInfo() != null)
            JumpNavigator.dispatchJump(data.getJumpInfo());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_game_activity_list;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new GameActivityListAdapter();
    }

    @Override
    public GameActivityListPresenter createPresenter() {
        return new GameActivityListPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only when hosted by ChooseSubAccountActivity, the list gets 80dp of bottom padding so
        // its last items can scroll clear of anything drawn over the bottom of that screen.
        if (getActivity() instanceof ChooseSubAccountActivity) {
            recyclerView.setPadding(0, 0, 0, PackageUtils.dpToPx(80.0F));
        }
    }


}
