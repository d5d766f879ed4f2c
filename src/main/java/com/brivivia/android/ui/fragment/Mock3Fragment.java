/*
 * Lists MockGameActivityInfo entries from MockActivityListPresenter through Mock3ListAdapter. On a
 * tap, it hands the entry's jump information to JumpNavigator.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.ui.adapter.Mock3ListAdapter;
import com.brivivia.sdk.common.base.BaseListFragment;

import app.core.JumpNavigator;

import app.presenter2.MockActivityListPresenter;

public class Mock3Fragment extends BaseListFragment<MockActivityListPresenter, MockGameActivityInfo> implements MockActivityListPresenter.MockActivityView {
    @Override
    public MockActivityListPresenter createPresenter() {
        return new MockActivityListPresenter(this);
    }

    @Override
    public Mock3ListAdapter createAdapter() {
        return new Mock3ListAdapter();
    }

    @Override
    public void onItemClick(int position, MockGameActivityInfo data) {
        // The base handling runs first. The jump follows only when both the item and its jump info
        // are present, so an item without jump info gets nothing beyond the base behaviour.
        super.onItemClick(position, data);
        if (data != null && data.getJumpInfo() != null) {
            JumpNavigator.dispatchJump(data.getJumpInfo());
        }
    }
}
