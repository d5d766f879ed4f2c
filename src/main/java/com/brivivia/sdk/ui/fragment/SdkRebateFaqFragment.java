/*
 * Shows the rebate FAQ as a plain list: an AppListApi for FaqInfo acts as the presenter, carrying
 * the optype parameter from FaqRequest.rebateOptype, and SdkFaqAdapter renders the items. Tapping
 * an item does nothing.
 */
package com.brivivia.sdk.ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkFaqAdapter;

import app.api.FaqRequest;

import app.list.AppListApi;

/**
 * 返利常见问题
 */
public class SdkRebateFaqFragment extends BaseListFragment<AppListApi<FaqInfo>, FaqInfo> {

    @Override
    public AppListApi<FaqInfo> createPresenter() {
        AppListApi<FaqInfo> helper = new AppListApi<>(this, FaqInfo.class, 806, true);
        // The parameter is added before the helper is returned, so it is already set when the base
        // class starts using the presenter.
        helper.addParam("optype", FaqRequest.rebateOptype);
        return helper;
    }

    @Override
    public void onItemClick(int position, FaqInfo data) {

    }

    public static Fragment newInstance() {
        return new SdkRebateFaqFragment();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.sdk_fragment_rebate_faq;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new SdkFaqAdapter();
    }
}
