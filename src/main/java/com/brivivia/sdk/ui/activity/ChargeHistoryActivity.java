/*
 * Shows the payment record list as a full-screen page. The base list activity loads PayRecordInfo
 * entries through an AppListApi and displays them with ChargeHistoryAdapter. Tapping a row does
 * nothing.
 */
package com.brivivia.sdk.ui.activity;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.PayRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.ChargeHistoryAdapter;

import app.list.AppListApi;

/**
 * 充值记录页面
 */
public class ChargeHistoryActivity
        extends BaseListActivity<AppListApi<PayRecordInfo>, PayRecordInfo> {
    @Override
    public AppListApi<PayRecordInfo> createPresenter() {
        // ChargeHistorySideActivity builds its AppListApi with the same arguments, so both screens
        // list the same records.
        return new AppListApi<>(this, PayRecordInfo.class,
                207, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<PayRecordInfo, ?> createAdapter() {
        return new ChargeHistoryAdapter();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activityChargeHistory;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("充值记录");
    }

    /**
     * Left empty, so taps on a record have no effect.
     */
    @Override
    public void onItemClick(int position, PayRecordInfo data) {

    }
}
