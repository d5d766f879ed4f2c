/*
 * Shows a paged list of goods for sale inside a host activity. Several list events are passed on
 * to that host: loaded classes, each data load (which triggers a banner load), refresh completion,
 * and the no-data case (which hides the refresh indicator). Each forward happens only while the
 * fragment is alive and the host is a FleaMarketActivity. The empty view is a fixed-height tip
 * built by FleaMarketEmptyHolder, which reaches back to the fragment through a SoftReference.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.net.model.PageResult;
import app.presenter2.GoodsSearchPresenter2;
import app.helper.AppUtils;
import app.sdk.LoadingHelper;

import java.lang.ref.SoftReference;
import java.util.List;

public class FleaMarketListFragment extends BaseListFragment<GoodsSearchPresenter2, GoodsInfo> implements GoodsSearchPresenter2.GoodsSearchView {
    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // Built with type 0 and with prices shown.
        FleaMarketListAdapter adapter = new FleaMarketListAdapter(0);
        adapter.setShowPrice(true);
        return adapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The holder reads this fragment's recyclerView and listCallback in its constructor, so
        // those must already be set when the base class calls this.
        return new FleaMarketEmptyHolder(this);
    }

    @Override
    public GoodsSearchPresenter2 createPresenter() {
        return new GoodsSearchPresenter2(this);
    }


    @Override
    public void showClasses(List<ClassInfo> data) {
        // Skipped when the fragment is no longer alive, or when it is hosted by another activity.
        if (SdkUtil.isAlive(this)) {
            Activity activity = getActivity();
            if (activity instanceof FleaMarketActivity) {
                ((FleaMarketActivity) activity).onClassInfosLoaded(data);
            }
        }
    }

    @Override
    public void onSearchAppSelected(int appId, String appName) {
    }


    @Override
    public void onItemClick(int position, GoodsInfo itemData) {
        // itemData is used without a null check, so the caller must supply a non-null item.
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getSourceInfo());
    }

    public RecyclerView getRecyclerView() {
        // Returns null before the base class sets recyclerView.
        return recyclerView == null ? null : recyclerView;
    }

    public GoodsSearchPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onLoadData(PageResult<GoodsInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Each load result also asks the host to load its banner.
        if (SdkUtil.isAlive(this)) {
            Activity activity = getActivity();
            if (activity instanceof FleaMarketActivity) {
                ((FleaMarketActivity) activity).loadBanner();
            }
        }
    }

    @Override
    public void onRefreshData(PageResult<GoodsInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        if (SdkUtil.isAlive(this)) {
            Activity activity = getActivity();
            if (activity instanceof FleaMarketActivity) {
                ((FleaMarketActivity) activity).onRefreshDone();
            }
        }
    }

    public static FleaMarketListFragment newInstance(String pageName, String pageSource) {
        FleaMarketListFragment fragment = new FleaMarketListFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    public @Override
    void onNoData() {
        // The base handling runs first, then the host's refresh indicator is hidden.
        super.onNoData();
        if (SdkUtil.isAlive(this)) {
            Activity activity = getActivity();
            if (activity instanceof FleaMarketActivity) {
                ((FleaMarketActivity) activity).hideRefresh();
            }
        }
    }

    public static class FleaMarketEmptyHolder extends BaseEmptyHolder<GoodsInfo> {
        /**
         * Holds the fragment softly, so the holder does not keep it reachable; once it is
         * collected, createEmptyView falls back to the default view.
         */
        public final SoftReference<FleaMarketListFragment> fragmentRef;

        public FleaMarketEmptyHolder(FleaMarketListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无角色出售");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            FleaMarketListFragment fragment = fragmentRef.get();
            if (null == fragment)
                return super.createEmptyView();
            // Builds the empty view against the fragment's list, with a height of 400 dp converted
            // to pixels and the holder's empty text as the tip.
            View container = LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setHeight(AppUtils.dpToPx(400.0f))
                    .setTip(getEmptyText())
                    .build();
            return container;
        }
    }
}
