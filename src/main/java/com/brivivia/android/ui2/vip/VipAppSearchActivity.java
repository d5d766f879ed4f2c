package com.brivivia.android.ui2.vip;

import com.brivivia.android.common.base.CommonAppSearchActivity;
import com.brivivia.android.ui2.vip.adapter.VipAppSearchAdapter;

import app.vip.bus.VipSimpleAdapter;

import app.presenter2.CommonAppSearchPresenter;

public class VipAppSearchActivity extends
        CommonAppSearchActivity<VipSimpleAdapter, CommonAppSearchPresenter.SearchView, VipAppSearchAdapter> {

    @Override
    public VipAppSearchAdapter createHeaderAdapter() {
        // The flag is true for the header adapter and false for the result adapter; the other
        // arguments are the same.
        return new VipAppSearchAdapter(true, recyclerView, this);
    }

    @Override
    public VipAppSearchAdapter createResultAdapter() {
        return new VipAppSearchAdapter(false, recyclerView, this);
    }

    @Override
    public String getSearchTitle() {
        // The fixed title of the VIP game search page.
        return "游戏支持";
    }

    @Override
    public VipSimpleAdapter createPresenter() {
        // The presenter is a VipSimpleAdapter, matching the first type parameter.
        return new VipSimpleAdapter(this);
    }
}
