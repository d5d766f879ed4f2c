/*
 * Shows a paged list of open-server games for one serverType, which is read from the fragment
 * arguments and passed to the presenter. Loading is lazy: when the page becomes visible and the
 * list controller exists, a refresh runs unless dataLoaded is already set. After each refresh or
 * page load, the fragment pushes the presenter's keyword to a host ChuanQiOpenServerActivity. On
 * page loads with serverType 0 it also pushes the newest server time. Item taps open the game
 * detail page with this fragment's source info.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ChuanQiOpenServerActivity;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.net.model.PageResult;

import app.core.JumpNavigator;

import mvp.ChuanQiOpenServerPresenter;

public class ChuanQiOpenServerListFragment extends BaseListFragment<ChuanQiOpenServerPresenter, AppInfo> {

    /**
     * Set once any data arrives, from a refresh or a paged load, and never cleared here, so later
     * visibility changes do not reload.
     */
    public boolean dataLoaded = false;
    /**
     * Assigned in createPresenter; both sync methods read it, so they depend on createPresenter
     * having already run.
     */
    public ChuanQiOpenServerPresenter presenter;
    /**
     * 0 is the default and the only type for which syncActivityServer forwards the newest time.
     */
    public int serverType = 0;

    public static ChuanQiOpenServerListFragment newInstance(int serverType, String pageName, String pageSource) {
        ChuanQiOpenServerListFragment fragment = new ChuanQiOpenServerListFragment();
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putInt("key_server_type", serverType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // Bundle.getInt yields 0 when the key is absent, matching the field default.
        serverType = arguments.getInt("key_server_type");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public com.brivivia.sdk.common.base.list.ListContract.EmptyViewProvider createListConfig() {
        // Builds the empty-state holder over the recycler view, makes it transparent while
        // attached to an activity, and seeds it with the current visibility hint.
        holder.BaseEmptyHolder<AppInfo> adapter = new holder.BaseEmptyHolder<>(recyclerView, listCallback);
        if (getActivity() != null) {
            adapter.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        }
        adapter.setUserVisible(getUserVisibleHint());
        return adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public ChuanQiOpenServerPresenter createPresenter() {
        // Assigning inside the return keeps a reference for syncActivityTabs and
        // syncActivityServer; the trailing 1 is passed through as given.
        return presenter = new ChuanQiOpenServerPresenter(this, serverType, 1);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> curData, boolean isLastPage) {
        super.onRefreshData(curData, isLastPage);
        dataLoaded = true;
        syncActivityTabs();
    }

    public final void syncActivityTabs() {
        FragmentActivity activity = getActivity();
        // instanceof is also false for a null activity, so a detached fragment skips the update.
        if (activity instanceof ChuanQiOpenServerActivity) {
            ((ChuanQiOpenServerActivity) activity).setKeyword(presenter.getKeyword());
        }
    }

    public final void syncActivityServer() {
        // The time is read before the type check, so the presenter is queried even when serverType
        // is not 0, and the value is then dropped.
        String serverTime = presenter.getNewestTime();
        if (serverType != 0) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ChuanQiOpenServerActivity) {
            ((ChuanQiOpenServerActivity) activity).updateNewestTime(serverTime);
        }
    }

    @Override
    public void onLoadData(PageResult<AppInfo> curData, boolean isLastPage) {
        super.onLoadData(curData, isLastPage);
        dataLoaded = true;
        syncActivityTabs();
        // Page loads also sync the newest time, while refreshes only sync the keyword.
        syncActivityServer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            rootView.setBackgroundColor(getActivity().getResources().getColor(com.brivivia.android.R.color.app_chuanqi_bg));
        }
    }

    /**
     * 可见且尚未加载过数据时触发加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If listController is still null when the hint arrives, no refresh happens at this
            // point.
            if (listController != null && !dataLoaded) {
                listController.refresh();
            }
        }
    }
}
