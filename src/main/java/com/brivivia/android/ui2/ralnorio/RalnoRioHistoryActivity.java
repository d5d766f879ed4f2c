package com.brivivia.android.ui2.ralnorio;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.vip.adapter.VipOpenRecordAdapter;
import com.brivivia.android.ui2.vip.bean.VipOpenRecord;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.api2.RalnoRioApi;
import app.list.AppListApi;

/**
 * 超V历史: the super cards the user bought, newest first (cmd 11132), each with its name, purchase
 * time, state and expiry, shown as the VIP card openings are.
 */
public class RalnoRioHistoryActivity extends BaseListActivity<AppListApi<VipOpenRecord>, VipOpenRecord> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("购买记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<VipOpenRecord, ?> createAdapter() {
        return new VipOpenRecordAdapter();
    }

    @Override
    public AppListApi<VipOpenRecord> createPresenter() {
        return new AppListApi<>(this, VipOpenRecord.class, RalnoRioApi.CMD_HISTORY, false);
    }

    @Override
    public void onItemClick(int position, VipOpenRecord model) {
    }
}
