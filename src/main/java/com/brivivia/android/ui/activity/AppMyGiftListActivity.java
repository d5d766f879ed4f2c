/*
 * Shows the user's own gift packs as a list of apps. The list is loaded by a generic list API that
 * parses AppInfo items and is shown with the same gift adapter as the full gift list, built here
 * without a presenter. Tapping a row does nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

/**
 * 我的礼包
 */
public class AppMyGiftListActivity extends BaseListActivity<AppListApi<AppInfo>, AppInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示标题栏
        setTitleText("我的礼包");
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        // AppInfo.class is the element type parsed from the response. The numeric and boolean
        // arguments go to the list API as given.
        return new AppListApi<>(this, AppInfo.class, 10503, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter gets no presenter, unlike the full gift list.
        return new AppGiftListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
    }
}
