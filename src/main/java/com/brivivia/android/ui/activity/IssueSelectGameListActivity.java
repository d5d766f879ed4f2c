/*
 * Lets the user pick one game from a list passed in through the intent, with pull-to-refresh and
 * load-more turned off. The entry matching the incoming selected value is highlighted by the
 * adapter. Tapping an entry returns it with RESULT_OK under "KEY_SELECT_VAL" and closes the
 * screen. getIntentData fills selectedKey and gameList, which createAdapter and createPresenter
 * then pass on.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.presenter2.IssueSelectListPresenter;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.ui.adapter.IssueSelectGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import holder.BaseEmptyHolder;

import java.util.List;

public class IssueSelectGameListActivity extends BaseListActivity<IssueSelectListPresenter, IssueSelectInfo>
        implements IssueSelectListPresenter.IssueSelectView {

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new IssueSelectListHelper(this);
    }

    @Override
    public void onItemClick(int index, IssueSelectInfo selectInfo) {
        // A null entry is ignored, so the screen stays open.
        if (selectInfo != null) {
            ((IssueSelectGameListAdapter) adapter).setSelectedVal(selectInfo.getVal());
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // The key that brings in the current value as a string also carries the chosen item
            // back as a parcelable.
            intent.putExtra("KEY_SELECT_VAL", selectInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public String selectedKey;
    public List<IssueSelectInfo> gameList;

    @Override
    public void getIntentData() {
        // Reads the list from "KEY_VAL_LIST"; the value is null when the intent has no such extra.
        gameList = getIntent().getParcelableArrayListExtra("KEY_VAL_LIST");
        selectedKey = getIntent().getStringExtra("KEY_SELECT_VAL");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_common_list_no_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择游戏");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueSelectInfo, ?> createAdapter() {
        // The adapter is given selectedKey so it can mark the current choice.
        return new IssueSelectGameListAdapter(selectedKey);
    }

    @Override
    public IssueSelectListPresenter createPresenter() {
        // The presenter is given the list that came with the intent.
        return new IssueSelectListPresenter(this, gameList);
    }

    public static class IssueSelectListHelper extends BaseEmptyHolder<IssueSelectInfo> {
        public IssueSelectListHelper(IssueSelectGameListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // Both are turned off, so the list can be neither pulled to refresh nor paged.
            setLoadMoreEnabled(false);
            setRefreshEnabled(false);
        }
    }
}
