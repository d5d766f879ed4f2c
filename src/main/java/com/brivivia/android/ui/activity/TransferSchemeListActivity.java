/*
 * Lists the transfer schemes available for one app, in a list driven by the shared list base
 * class. The app id and any scheme chosen earlier come from the intent. The earlier choice goes to
 * the adapter, and the app id goes into the list request as the "id" parameter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.ui.adapter.TransferSchemeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.list.AppListApi;

/**
 * 转游方案选择
 */
public class TransferSchemeListActivity extends BaseListActivity<AppListApi<TransferSchemeInfo>, TransferSchemeInfo> {
    public String appId;
    public TransferSchemeInfo selectedScheme;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        // Null when the caller passed no earlier choice; the adapter receives it as is.
        selectedScheme = getIntent().getParcelableExtra("KEY_RESULT");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择转游方案");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferSchemeInfo, ?> createAdapter() {
        return new TransferSchemeListAdapter(selectedScheme);
    }

    @Override
    public void onItemClick(int index, TransferSchemeInfo data) {

    }

    @Override
    public AppListApi<TransferSchemeInfo> createPresenter() {
        // The request uses the fixed value 18104 and no further flag. appId must already have been
        // read from the intent, or the id parameter is null.
        AppListApi<TransferSchemeInfo> presenter = new AppListApi<>(
                this, TransferSchemeInfo.class, 18104, false);
        presenter.addParam("id", appId);
        return presenter;
    }
}
