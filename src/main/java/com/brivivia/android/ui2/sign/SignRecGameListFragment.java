/*
 * Shows the recommended games inside SignCenterActivity. refreshData asks the presenter to
 * refresh. Each loaded or refreshed page replaces the list and tells the host to show the section,
 * while a null or empty page hides it. Tapping a game opens its detail page. Because every result
 * callback casts the activity to SignCenterActivity, any other host would cause a
 * ClassCastException.
 */
package com.brivivia.android.ui2.sign;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JumpNavigator;
import app.net.model.PageResult;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.sign.adapter.SignRecGameListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import presenter.SignRecGameListPresenter;

public class SignRecGameListFragment extends BaseMvpFragment<SignRecGameListPresenter>
        implements SignRecGameListPresenter.SignRecGameListView, BaseRecyclerAdapter.OnItemClickListener<AppInfo> {
    /**
     * Created in onViewCreated and cannot be dismissed by the user.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public SignRecGameListAdapter adapter;

    public static SignRecGameListFragment newInstance(String tabName, String pageSource) {
        SignRecGameListFragment fragment = new SignRecGameListFragment();
        fragment.setPageInfo(tabName, pageSource);
        return fragment;
    }

    @Override
    public void onGamesLoaded(PageResult<AppInfo> result, boolean hasMore) {
        // Results that arrive after the activity is gone are dropped.
        if (!SdkUtil.isActivityAlive(getActivity())) {
            return;
        }

        // The list is cleared before the new items are added, so each page replaces the old rows
        // rather than adding to them.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            adapter.clear();
            adapter.addData(result.getList());
            adapter.notifyDataSetChanged();
            ((SignCenterActivity) getActivity()).setRecGameVisible(true);
        } else {
            ((SignCenterActivity) getActivity()).setRecGameVisible(false);
        }
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onGamesRefreshed(PageResult<AppInfo> data, boolean hasMore) {
        if (!SdkUtil.isActivityAlive(getActivity())) {
            return;
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            adapter.clear();
            adapter.addData(data.getList());
            adapter.notifyDataSetChanged();
            ((SignCenterActivity) getActivity()).setRecGameVisible(true);
        } else {
            ((SignCenterActivity) getActivity()).setRecGameVisible(false);
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onLoadError(int flag) {

    }

    @Override
    public void setRefreshState(boolean refreshing) {
    }

    @Override
    public void onItemClick(int position, AppInfo bean) {
        // A null item is ignored rather than opening a detail page.
        if (bean == null) {
            return;
        }
        JumpNavigator.openGameDetailWithSource(bean.getAppId(), bean.getAppName(), getSourceInfo());
    }

    /**
     * Does nothing until the presenter exists.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.ppx_view_bg);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        // Nested scrolling is turned off, so the list does not scroll on its own and moves with
        // its parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SignRecGameListAdapter();
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sign_center_game_list;
    }

    @Override
    public SignRecGameListPresenter createPresenter() {
        return new SignRecGameListPresenter(this);
    }

}
