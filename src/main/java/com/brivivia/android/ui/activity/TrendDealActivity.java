/*
 * Shows a list of completed trades in the shared list base class. GoodsListPresenter loads the
 * data and TrendDealAdapter shows it. A tap opens the goods detail only when the item has both a
 * goods id and an app id. createListConfig supplies an empty holder whose view is built by
 * LoadingHelper with its own tip text.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.TrendDealAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import app.sdk.LoadingHelper;

import app.presenter2.GoodsListPresenter;

import java.lang.ref.SoftReference;

/**
 * @desc 交易动态
 */
public class TrendDealActivity extends BaseListActivity<GoodsListPresenter, GoodsInfo>
        implements GoodsListPresenter.GoodsListView {

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new TrendDealAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("成交动态");

    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void onSortChanged(int sortType) {
    }

    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {
        // The app id is checked but not passed on; an item with a goods id but no app id does
        // nothing.
        if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getGoodsId()) && !TextUtils.isEmpty(goodsInfo.getAppId())) {
            JumpNavigator.openGoodsDetail(goodsInfo.getGoodsId(), getPageSource());
        }

    }


    /**
     * Holds the activity only through a SoftReference, so the holder does not keep it from being
     * freed; if the reference has been cleared, the base class's empty view is used instead.
     */
    public static class TrendDealEmptyView extends BaseEmptyHolder<GoodsInfo> {


        public final SoftReference<TrendDealActivity> activityRef;

        public TrendDealEmptyView(TrendDealActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无成交的交易");
            activityRef = new SoftReference<>(activity);


        }


        @Override
        public View createEmptyView() {
            TrendDealActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            LoadingHelper.EmptyViewBuilder builder = LoadingHelper.EmptyViewBuilder.create(1);
            // The builder is tied to the activity's recycler view and shows the empty text set in
            // the constructor.
            return builder.setRecyclerView(activity.recyclerView).setTip(getEmptyText()).build();
        }


    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new TrendDealEmptyView(this);
    }
}
