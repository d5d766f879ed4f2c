/*
 * Plugs a paged AppInfo list into BaseListFragment. createPresenter supplies the AppListApi that
 * loads pages, createAdapter the row adapter and createListConfig the empty state. onItemClick
 * opens the tapped game's detail page, tagged with this page's source.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SubscribeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.list.AppListApi;
import holder.BaseEmptyHolder;

/**
 * The new games open for reservation (the third tab of the new-game page, cmd 10105, paged): each
 * with its launch time and how many have reserved it.
 */
public class SubscribeListFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> {

    public static SubscribeListFragment newInstance(String pageName, String pageSource) {
        SubscribeListFragment fragment = new SubscribeListFragment();
        // The page name and source go in through initArguments, the base fragment's argument
        // bundle.
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        // 10105 is the list request, and AppInfo.class is the item type the API is built for.
        return new AppListApi<>(this, AppInfo.class, 10105, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new SubscribeListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The empty holder gets the recycler view and the list callback, and shows the text below
        // when no games come back.
        BaseEmptyHolder<AppInfo> holder = new BaseEmptyHolder<>(recyclerView, listCallback);
        holder.setEmptyText("暂无可预约的新游");
        return holder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The white background is applied after the base setup has run.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item opens nothing.
        if (item != null) {
            JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
        }
    }
}
