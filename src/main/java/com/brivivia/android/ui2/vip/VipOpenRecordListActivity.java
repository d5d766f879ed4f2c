/*
 * A list screen whose loading, paging and drawing come from BaseListActivity; this subclass only
 * supplies the title, the adapter that draws each record, and an AppListApi presenter bound to the
 * record class and command number.
 */
package com.brivivia.android.ui2.vip;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.vip.adapter.VipOpenRecordAdapter;
import com.brivivia.android.ui2.vip.bean.VipOpenRecord;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.list.AppListApi;

/**
 * The user's VIP card openings, newest first (cmd 11143, a page of VipOpenRecord), opened from the
 * VIP centre.
 */
public class VipOpenRecordListActivity extends BaseListActivity<AppListApi<VipOpenRecord>, VipOpenRecord> {

    /**
     * Command number handed to the presenter for every page request of this list.
     */
    public static final int CMD_OPEN_RECORD = 11143;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("开通记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<VipOpenRecord, ?> createAdapter() {
        return new VipOpenRecordAdapter();
    }

    @Override
    public AppListApi<VipOpenRecord> createPresenter() {
        return new AppListApi<>(this, VipOpenRecord.class, CMD_OPEN_RECORD, false);
    }

    /**
     * Records are not clickable: a tap reaches this method and is ignored.
     */
    @Override
    public void onItemClick(int position, VipOpenRecord model) {
    }
}
