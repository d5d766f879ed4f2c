/*
 * Lists the user's games through the paged list base, with AppListPresenter2 loading the data and
 * the activity serving as its list view. Tapping a row opens that game's detail page, passing its
 * id, its name and this page's source.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.MyGamesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.presenter2.AppListPresenter2;

public class MyGamesActivity extends BaseListActivity<AppListPresenter2, AppInfo> implements AppListPresenter2.AppListView {
    @Override
    public void onItemClick(int position, AppInfo item) {
        // The item is dereferenced directly, so a null row would fail here; its id and name go
        // straight to the navigator.
        JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的游戏");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new MyGamesListAdapter();
    }

    @Override
    public AppListPresenter2 createPresenter() {
        return new AppListPresenter2(this);
    }
}
