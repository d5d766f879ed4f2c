/*
 * Shows a list of service issues for one issue type, using a generic list activity base. The type
 * id and an optional title come from the launching intent. createPresenter hands the type id to
 * IssueListPresenter, so the extras must be read before the presenter is built.
 * ServiceIssueListAdapter renders the items, and tapping one dispatches that item's jump info
 * through JumpNavigator.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.android.ui.adapter.ServiceIssueListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.core.JumpNavigator;

import app.presenter2.IssueListPresenter;

public class ServiceIssueListActivity extends BaseListActivity<IssueListPresenter, IssueInfo> implements IssueListPresenter.IssueListView {

    public int typeId;
    public String title;

    @Override
    public void getIntentData() {
        // If the launching intent has no KEY_TYPE_ID extra, typeId stays 0 and the presenter is
        // built with 0.
        typeId = getIntent().getIntExtra("KEY_TYPE_ID", 0);
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty title leaves the title the base activity set in place.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueInfo, ?> createAdapter() {
        return new ServiceIssueListAdapter();
    }

    @Override
    public IssueListPresenter createPresenter() {
        return new IssueListPresenter(this, typeId);
    }

    @Override
    public void onItemClick(int position, IssueInfo data) {
        JumpNavigator.dispatchJump(data.getJumpInfo());
    }
}
