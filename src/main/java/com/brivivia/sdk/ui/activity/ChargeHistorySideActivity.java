/*
 * Shows the same payment record list as ChargeHistoryActivity, but in the side-panel layout of
 * BaseSideListActivity, with rows drawn by ChargeHistorySideAdapter. Data comes from an AppListApi
 * built with the same arguments as the full-screen page.
 */
package com.brivivia.sdk.ui.activity;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.ChargeHistorySideAdapter;

import app.list.AppListApi;

/**
 * 充值记录页面
 */
public class ChargeHistorySideActivity extends BaseSideListActivity<AppListApi<PayRecordInfo>, PayRecordInfo> {

    @Override
    public AppListApi<PayRecordInfo> createPresenter() {
        // PayRecordInfo.class tells the list API which entry type to produce for the adapter.
        return new AppListApi<PayRecordInfo>(this, PayRecordInfo.class, 207, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<PayRecordInfo, ?> createAdapter() {
        return new ChargeHistorySideAdapter();
    }

    @Override
    public int getSideLayoutId() {
        return ResourceIds.LayoutIds.activityChargeHistorySide;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("充值记录");
        // Turns on the side panel's own title bar, which carries the title set just above.
        setSideTitleVisible(true);
        // swipeRefreshLayout belongs to the base list class; disabling it stops the user from
        // refreshing the list by pulling down.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onItemClick(int position, PayRecordInfo data) {

    }



}
