/*
 * Shows a list of BannerInfo items loaded by BannerListPresenter and displayed through
 * PreferentialActivitiesListAdapter, with the list behaviour inherited from BaseListFragment. It
 * reports an OPEN_ACTIVITY_LIST action when the page becomes visible, and item taps do nothing
 * here.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.PreferentialActivitiesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import report.ActionReporter;
import app.presenter2.BannerListPresenter;

/**
 * 活动-列表页
 */
public class ActivityListFragment
        extends BaseListFragment<BannerListPresenter, BannerInfo>
        implements BannerListPresenter.BannerListView {

    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The report fires on each call with true, so every return to this page reports again, not
        // only the first time.
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_ACTIVITY_LIST");
        }
    }

    @Override
    public void onItemClick(int position, BannerInfo itemData) {
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<BannerInfo, ?> createAdapter() {
        return new PreferentialActivitiesListAdapter();
    }

    @Override
    public BannerListPresenter createPresenter() {
        return new BannerListPresenter(this);
    }

}
