/*
 * Shows a paged record list of GoodsInfo items for a type taken from the arguments, with a header
 * row and a handler that keeps redrawing while trades are in progress. The type sets the adapter
 * mode and the request code: 19104 when AppConfig.isOriginalRecycle is 1 and type is 0, otherwise
 * 12116. ListHeaderAdapter inflates the header, stores it hidden on the fragment, and a non-empty
 * page makes it visible and restarts a one-second redraw loop. onVisibilityChanged stamps
 * lastLoadTime, which limits that loop to ten minutes.
 */
package com.brivivia.android.ui.fragment;

import app.config.AppConfig;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.net.model.PageResult;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

public class OverbalanceBuyRecordFragment extends BaseListFragment<AppListApi<GoodsInfo>, GoodsInfo> {

    /**
     * Set in readArguments, 0 when there are no arguments or no key; passed to the adapter and
     * checked by createPresenter.
     */
    public int type;

    public static OverbalanceBuyRecordFragment newInstance(int type) {
        OverbalanceBuyRecordFragment fragment = new OverbalanceBuyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FleaMarketRecordListAdapter adapter;

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        adapter = new FleaMarketRecordListAdapter(type);
        return adapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new ListHeaderAdapter(this);
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public AppListApi<GoodsInfo> createPresenter() {
        if (AppConfig.isOriginalRecycle == 1 && type == 0) {
            return new AppListApi<>(this, GoodsInfo.class, 19104, false);
        }
        return new AppListApi<>(this, GoodsInfo.class, 12116, false);
    }

    public static class ListHeaderAdapter extends BaseEmptyHolder<GoodsInfo> {

        /**
         * Held softly so the holder does not keep the fragment strongly reachable;
         * createHeaderView falls back to the base header once it is cleared.
         */
        public final SoftReference<OverbalanceBuyRecordFragment> fragmentRef;

        public ListHeaderAdapter(OverbalanceBuyRecordFragment fragment) {
            // Takes the list view and list callback through the fragment's static accessors.
            super(OverbalanceBuyRecordFragment.getRecyclerView(fragment), OverbalanceBuyRecordFragment.getListPresenter(fragment));
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            OverbalanceBuyRecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            // Without an attached activity there is no context to inflate from, so the base header
            // is used.
            if (fragment.getActivity() == null) {
                return super.createHeaderView();
            }

            // Inflated against the list view without attaching, stored on the fragment and hidden
            // until onLoadData or onRefreshData sees a non-empty page.
            fragment.headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_flea_record, OverbalanceBuyRecordFragment.getListView(fragment), false);
            fragment.headerView.setVisibility(View.GONE);
            return fragment.headerView;
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo itemData) {

    }

    /**
     * Set by ListHeaderAdapter.createHeaderView; made visible when a non-empty page arrives.
     */
    public View headerView;

    /**
     * Milliseconds of the last visibility change; 0 until then, which stops the redraw loop from
     * running.
     */
    public long lastLoadTime;

    // Redraws the list every second while the data is recent and some item still has status 2
    public Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Stops quietly when the adapter is missing or the fragment is no longer alive, so a
            // late message touches nothing.
            if (msg.what == 12300) {
                if (adapter == null) {
                    return false;
                }
                if (!SdkUtil.isFragmentAlive(OverbalanceBuyRecordFragment.this)) {
                    return false;
                }
                if (adapter.getItems() != null && adapter.getItems().size() != 0) {
                    // 10 * 60 * 1000 is 600000 ms: for example, 300000 ms after lastLoadTime the
                    // list is redrawn, while at 600001 ms the loop ends.
                    if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime <= 10 * 60 * 1000) {
                        adapter.notifyDataSetChanged();
                        // At most one follow-up message is queued per pass, and only while some
                        // item still has STATUS_TRADEING; once none do, the loop waits for the
                        // next non-empty page.
                        for (GoodsInfo info : adapter.getItems()) {
                            if (info.getGoodsStatus() == GoodsInfo.STATUS_TRADEING) {
                                handler.sendEmptyMessageDelayed(12300, 1000);
                                break;
                            }
                        }
                    }
                }
            }
            return false;
        }
    });

    /**
     * Static accessors give ListHeaderAdapter and other callers the fragment's list view,
     * callback, header, adapter and load time; getListView returns the same view as this one.
     */
    public static RecyclerView getRecyclerView(OverbalanceBuyRecordFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListCallback getListPresenter(OverbalanceBuyRecordFragment fragment) {
        return fragment.listCallback;
    }

    public static View getHeaderView(OverbalanceBuyRecordFragment fragment) {
        return fragment.headerView;
    }

    /**
     * Stores the given view as the header and returns it.
     */
    public static View setHeaderView(OverbalanceBuyRecordFragment fragment, View headerView) {
        fragment.headerView = headerView;
        return fragment.headerView;
    }

    public static RecyclerView getListView(OverbalanceBuyRecordFragment fragment) {
        return fragment.recyclerView;
    }

    public static FleaMarketRecordListAdapter getAdapter(OverbalanceBuyRecordFragment fragment) {
        return fragment.adapter;
    }

    public static long getLastLoadTime(OverbalanceBuyRecordFragment fragment) {
        return fragment.lastLoadTime;
    }

    @Override
    public void onLoadData(PageResult<GoodsInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            // Removing pending messages first keeps a single one-second loop running even when
            // pages arrive back to back.
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000);
        }
    }

    @Override
    public void onRefreshData(PageResult<GoodsInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Restarts the ten-minute redraw window on every visibility change, whether shown or
        // hidden.
        lastLoadTime = System.currentTimeMillis();
    }
}
