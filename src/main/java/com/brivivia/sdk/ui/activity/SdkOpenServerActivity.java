/*
 * Lists server openings through the shared side-list base: an AppListApi fetches ServerInfo items
 * and SdkOpenServerListAdapter draws them. The adapter first gets an AppInfo built from the
 * configured app id and the SDK's app name. Each refreshed or appended page may then replace that
 * AppInfo with one parsed from the result's ext string, and may pass on the server's time. Tapping
 * an item does nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core2.SdkState;
import app.net.model.PageResult;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.SdkOpenServerListAdapter;

import app.list.AppListApi;

/**
 * 功能描述：开服表
 */
public class SdkOpenServerActivity extends BaseSideListActivity<AppListApi<ServerInfo>, ServerInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("开服表");
        // Default app details, used until a page result carries its own details in ext.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(String.valueOf(SdkState.getConfigAppId()));
        appInfo.setAppName(SdkUtil.getAppName());
        ((SdkOpenServerListAdapter)adapter).setAppInfo(appInfo);
    }

    @Override
    public void onRefreshData(PageResult<ServerInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        // Server time is forwarded only when it is positive, so a result without it keeps the
        // adapter's previous time. An empty ext likewise keeps the current AppInfo.
        if (result != null && adapter != null && adapter instanceof SdkOpenServerListAdapter) {
            if (result.getServerTimeMillis() > 0) {
                ((SdkOpenServerListAdapter)adapter).setCurrentTime(result.getServerTimeMillis());
            }
            if (!TextUtils.isEmpty(result.getExt())) {
                AppInfo appInfo = AppInfo.parseAppInfo(result.getExt());
                ((SdkOpenServerListAdapter) adapter).setAppInfo(appInfo);
            }
        }
    }

    @Override
    public void onLoadData(PageResult<ServerInfo> result, boolean isLastPage) {
        // Applies the same handling as onRefreshData to each further page, so the server time and
        // ext of the newest page take effect.
        super.onLoadData(result, isLastPage);
        if (result != null && adapter != null && adapter instanceof SdkOpenServerListAdapter) {
            if (result.getServerTimeMillis() > 0) {
                ((SdkOpenServerListAdapter)adapter).setCurrentTime(result.getServerTimeMillis());
            }
            if (!TextUtils.isEmpty(result.getExt())) {
                AppInfo appInfo = AppInfo.parseAppInfo(result.getExt());
                ((SdkOpenServerListAdapter) adapter).setAppInfo(appInfo);
            }
        }

    }

    @Override
    public void onItemClick(int position, ServerInfo data) {
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ServerInfo, ?> createAdapter() {
        return new SdkOpenServerListAdapter();
    }

    @Override
    public AppListApi<ServerInfo> createPresenter() {
        // The presenter is tied to this activity, and it parses list items as ServerInfo.
        return new AppListApi<>(this, ServerInfo.class, 813, true);
    }
}
