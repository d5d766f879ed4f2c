/*
 * Paged list of frequently asked questions, loaded through AppListApi for FaqInfo with an optype
 * parameter, and shown with FaqAdapter. initView sets the title from a string resource and adds a
 * title icon that opens customer service. Row clicks through onItemClick do nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.ResourceIds.StringIds;
import com.brivivia.sdk.ui.adapter.FaqAdapter;

import app.list.AppListApi;

import app.api.FaqRequest;
import app.sdk.AppContextHolder;

/**
 * 常见问题
 */
public class ServiceqFaqActivity extends BaseListActivity<AppListApi<FaqInfo>, FaqInfo> {

    /**
     * The presenter is built as a raw AppListApi, so the return compiles only as an unchecked
     * conversion.
     */
    @Override
    public AppListApi<FaqInfo> createPresenter() {
        // Every page request carries optype = FaqRequest.serviceOptype.
        AppListApi presenter = new AppListApi<>(this, FaqInfo.class, 806, true);
        presenter.addParam("optype", FaqRequest.serviceOptype);
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from a string resource instead of a literal.
        setTitleText(getString(StringIds.faq_title));
        // The title action button delegates entirely to AppContextHolder.openCustomerService().
        showTitleIcon(IdRes2.btn_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        // No click listener is passed to this adapter, unlike the message list.
        return new FaqAdapter();
    }

    @Override
    public void onItemClick(int position, FaqInfo bean) {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_faq;
    }
}
