/*
 * Lists issue results loaded through request 16104 and draws them with MyIssueListAdapter; the
 * title is fixed in onCreate.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.IssueResultInfo;
import com.brivivia.android.ui.adapter.MyIssueListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.list.AppListApi;

public class MyIssueListActivity extends BaseListActivity<AppListApi<IssueResultInfo>, IssueResultInfo> {
    /**
     * Rows are display-only; a tap changes nothing.
     */
    @Override
    public void onItemClick(int position, IssueResultInfo item) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("查询处理结果");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueResultInfo, ?> createAdapter() {
        return new MyIssueListAdapter();
    }

    @Override
    public AppListApi<IssueResultInfo> createPresenter() {
        // Unlike the comments screen, this presenter gets no parameter map, so nothing here
        // depends on the intent.
        return new AppListApi<>(this, IssueResultInfo.class, 16104, false);
    }
}
