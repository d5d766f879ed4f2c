/*
 * Shows the rebate FAQ list in the fragment_rebate_faq layout. Rows are built by FaqAdapter, and
 * pages are loaded by an AppListApi presenter that this fragment creates and configures.
 */
package com.brivivia.sdk.ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.FaqAdapter;

import app.api.FaqRequest;
import app.list.AppListApi;

/**
 * 常见问题列表
 */
public class RebateFaqFragment extends BaseListFragment<AppListApi<FaqInfo>, FaqInfo> {
    public static Fragment newInstance() {
        return new RebateFaqFragment();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_rebate_faq;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new FaqAdapter();
    }

    /**
     * Tapping a row triggers no action from this fragment.
     */
    @Override
    public void onItemClick(int position, FaqInfo itemData) {

    }

    @Override
    public AppListApi<FaqInfo> createPresenter() {
        // The presenter gets this fragment as its view, FaqInfo as its item type, and the fixed
        // arguments 806 and true.
        AppListApi<FaqInfo> listPresenter = new AppListApi<>(this, FaqInfo.class, 806, true);
        // optype is fixed to FaqRequest.rebateOptype for every request this presenter sends.
        listPresenter.addParam("optype", FaqRequest.rebateOptype);
        return listPresenter;
    }
}
