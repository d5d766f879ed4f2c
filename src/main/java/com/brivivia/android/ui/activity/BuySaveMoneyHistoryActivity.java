/*
 * Shows purchase records on a titled list screen built on BaseListActivity. createPresenter builds
 * an AppListApi with the item class BuySaveMoneyInfo and the fixed arguments 11128 and false.
 * createAdapter supplies BuySaveMoneyHistoryAdapter to draw each record. initView sets the title
 * only after the base class has run its own setup.
 */
package com.brivivia.android.ui.activity;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.android.ui.adapter.BuySaveMoneyHistoryAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.list.AppListApi;

public class BuySaveMoneyHistoryActivity extends BaseListActivity<AppListApi<BuySaveMoneyInfo>, BuySaveMoneyInfo> {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_save_money_history;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("购买记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<BuySaveMoneyInfo, ?> createAdapter() {
        return new BuySaveMoneyHistoryAdapter();
    }

    @Override
    public AppListApi<BuySaveMoneyInfo> createPresenter() {
        return new AppListApi<>(this, BuySaveMoneyInfo.class,
                11128, false);
    }

    @Override
    public void onItemClick(int position, BuySaveMoneyInfo item) {

    }

}
