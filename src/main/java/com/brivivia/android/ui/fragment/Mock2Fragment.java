/*
 * Lists BannerInfo entries loaded by BannerListPresenter2 and rendered by Mock2ListAdapter, with
 * no click handling of its own.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.Mock2ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.presenter2.BannerListPresenter2;

public class Mock2Fragment extends BaseListFragment<BannerListPresenter2, BannerInfo> implements BannerListPresenter2.BannerListView {

    @Override
    public BannerListPresenter2 createPresenter() {
        // The fragment passes itself as the presenter's BannerListView.
        return new BannerListPresenter2(this);
    }

    @Override
    public Mock2ListAdapter createAdapter() {
        return new Mock2ListAdapter();
    }

}
