/*
 * Provides a paged list activity whose RecyclerView, pull-to-refresh and loading, empty and error
 * states are driven by a ListHelper. After super.onCreate, initView finds the list views, asks the
 * subclass for its adapter and builds the helper around the presenter. The presenter's results
 * arrive through the RequestView callbacks, and each one is passed to the helper. The ListCallback
 * methods supply the helper's defaults, and subclasses override them as needed: 20 items a page,
 * refresh, load-more and auto-load on, and no header, footer or item decoration.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.net.model.PageResult;

import app.sdk.ListHelper;
import app.sdk.LoadingHelper;

public abstract class BaseListActivity<P extends RequestPresenter, M> extends BaseTitleActivity<P>
        implements RequestPresenter.RequestView<M>, ListHelper.ListCallback {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ListHelper<M> listHelper;
    /**
     * Created by the subclass's createAdapter during initView.
     */
    public BaseRecyclerAdapter adapter;


    /**
     * These three texts default to null, so each state view is built with a null tip unless a
     * subclass overrides the method.
     */
    public String getLoadingText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onNoData() {
        // Callbacks that arrive before initView has built the helper are dropped rather than
        // failing.
        if (listHelper != null) {
            listHelper.handleNoData();
        }
    }

    @Override
    public void onLoadError(int page) {
        if (listHelper != null) {
            listHelper.handleLoadError(page);
        }
    }

    @Override
    public View getLoadingView() {
        // Type 0 is used for the loading view, 1 for the empty view and 2 for the error view, each
        // tied to the same state view id.
        return LoadingHelper.EmptyViewBuilder
                .create(0, getStateViewId())
                .setTip(getLoadingText()).build();
    }

    @Override
    public void onLoadData(PageResult<M> data, boolean isLastPage) {
        if (listHelper != null) {
            listHelper.handleLoadData(data, isLastPage);
        }
    }

    @Override
    public View getErrorView() {
        return LoadingHelper.EmptyViewBuilder
                .create(2, getStateViewId())
                .setTip(getErrorText())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the error view asks the helper to repeat the failed request.
                        listHelper.retry();
                    }
                })
                .build();
    }

    @Override
    public void onRefreshData(PageResult<M> data, boolean isLastPage) {
        if (listHelper != null) {
            listHelper.handleRefreshData(data, isLastPage);
        }
    }

    @Override
    public void onRefreshStart() {
        if (listHelper != null) {
            listHelper.handleRefreshStart();
        }
    }

    @Override
    public View getFooterView() {
        return null;
    }

    public abstract BaseRecyclerAdapter createAdapter();

    /**
     * Runs after super.onCreate, so the content view and presenter are in place when the views are
     * looked up and the helper is built.
     */
    public void initView() {
        recyclerView = findViewById(ResourceIds.IdRes2.recycler_view);
        swipeRefreshLayout = findViewById(ResourceIds.IdRes2.swipe_refresh_layout);

        adapter = createAdapter();
        int stateViewId = getStateViewId();
        // The activity serves as the context, the request view and the list callback; the cast
        // matches P's declared bound.
        listHelper = new ListHelper<>(this, this, this,
                (RequestPresenter) presenter, recyclerView, adapter, swipeRefreshLayout, stateViewId).init();
    }

    @Override
    public View getEmptyView() {
        return LoadingHelper.EmptyViewBuilder
                .create(1, getStateViewId())
                .setRecyclerView(recyclerView)
                .setTip(getEmptyText())
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    /**
     * Subclasses override this to choose the id passed to the helper and to every state view; the
     * default is -1.
     */
    public int getStateViewId() {
        return -1;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_base_list;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Shared by the activity and fragment bases so both build the same default layout manager.
        return ListHelper.createLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void onItemClick(int position, M item) {

    }

}
