/*
 * Shows a paged list of servers through BaseListFragment, with ServerListPresenter supplying pages
 * and OpenServerListAdapter rendering them. Once the view exists, the adapter gets an AppInfo
 * built from the configured app id and the app name. On every loaded or refreshed page, the page's
 * server time and any app info parsed from its ext string are pushed into the adapter first, and
 * only then is the page passed to the base class.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.adapter.OpenServerListAdapter;

import app.core2.SdkState;

import app.net.model.PageResult;

import app.presenter.ServerListPresenter;

public class SdkMainOpenServerFragment extends BaseListFragment<ServerListPresenter, ServerInfo>
        implements ServerListPresenter.ServerListView {

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.sdk_fragment_open_server;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new OpenServerListAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only when hosted by ChooseSubAccountActivity does the list get 80dp of bottom padding;
        // other hosts keep the layout's own padding.
        if (getActivity() instanceof ChooseSubAccountActivity) {
            recyclerView.setPadding(0, 0, 0, PackageUtils.dpToPx(80.0f));
        }
        // This default app info stays in use until a page result carries a non-empty ext string,
        // which replaces it.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(String.valueOf(SdkState.getConfigAppId()));
        appInfo.setAppName(SdkUtil.getAppName());
        ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
    }

    @Override
    public ServerListPresenter createPresenter() {
        return new ServerListPresenter(this);
    }

    @Override
    public void onLoadData(PageResult<ServerInfo> result, boolean isLastPage) {
        // A null result or an adapter of another type skips the adapter updates, but the result
        // still goes to the base class below.
        if (result != null && adapter != null && adapter instanceof OpenServerListAdapter) {
            // A server time of zero or less leaves the adapter's previous current time unchanged.
            if (result.getServerTimeMillis() > 0) {
                ((OpenServerListAdapter) adapter).setCurrentTime(result.getServerTimeMillis());
            }
            // An empty or null ext keeps whatever app info the adapter already holds.
            if (!TextUtils.isEmpty(result.getExt())) {
                AppInfo appInfo = AppInfo.parseAppInfo(result.getExt());
                ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
            }
        }
        // The adapter state is updated before the base class handles the page, so the time and app
        // info are already set when it does.
        super.onLoadData(result, isLastPage);
    }

    @Override
    public void onRefreshData(PageResult<ServerInfo> result, boolean isLastPage) {
        // Same adapter updates as onLoadData, applied before the refreshed page reaches the base
        // class.
        if (result != null && adapter != null && adapter instanceof OpenServerListAdapter) {
            if (result.getServerTimeMillis() > 0) {
                ((OpenServerListAdapter) adapter).setCurrentTime(result.getServerTimeMillis());
            }
            if (!TextUtils.isEmpty(result.getExt())) {
                AppInfo appInfo = AppInfo.parseAppInfo(result.getExt());
                ((OpenServerListAdapter) adapter).setAppInfo(appInfo);
            }
        }
        super.onRefreshData(result, isLastPage);
    }
}
