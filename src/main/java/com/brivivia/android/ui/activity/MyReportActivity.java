/*
 * Lists report entries loaded through request 10619, with no parameter map set, and draws them
 * with MyReportListAdapter; the title is fixed in onCreate.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.ReportInfo;
import com.brivivia.android.ui.adapter.MyReportListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.list.AppListApi;

/**
 * 我的举报
 */
public class MyReportActivity extends BaseListActivity<AppListApi<ReportInfo>, ReportInfo> {
    /**
     * Rows are display-only; a tap changes nothing.
     */
    @Override
    public void onItemClick(int position, ReportInfo item) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的举报");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ReportInfo, ?> createAdapter() {
        return new MyReportListAdapter();
    }

    @Override
    public AppListApi<ReportInfo> createPresenter() {
        // The only configuration is the entity type, request 10619 and the false flag; nothing
        // varies with the intent.
        return new AppListApi<>(this, ReportInfo.class, 10619, false);
    }
}
