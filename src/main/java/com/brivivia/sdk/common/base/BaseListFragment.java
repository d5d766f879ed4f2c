/*
 * Gives fragments the same ListHelper-driven paged list as the activity base, adapted to the
 * fragment lifecycle. Set-up waits for onViewCreated, which passes the inflated root to initViews,
 * and the helper takes the host activity as its context. The background of the swipe layout is
 * cleared when SdkUtil.isFromApp reports false. Presenter callbacks are forwarded to the helper
 * behind null checks, and the ListCallback defaults match the activity version, except that the
 * load-more mode comes from ListHelper's default.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.net.model.PageResult;

import app.sdk.ListHelper;
import app.sdk.LoadingHelper;

public abstract class BaseListFragment<P extends RequestPresenter, M> extends BaseMvpFragment<P>
        implements RequestPresenter.RequestView<M>, ListHelper.ListCallback {
    /**
     * Stays null until onViewCreated, and the forwarding callbacks check for that.
     */
    public ListHelper<M> listHelper;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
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
    public void onNoData() {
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
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        // Type 0 is used for the loading view, 1 for the empty view and 2 for the error view, each
        // with this fragment's state view id.
        return LoadingHelper.EmptyViewBuilder
                .create(0, getStateViewId())
                .setTip(getLoadingText())
                .build();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onLoadData(PageResult<M> pageResult, boolean isLastPage) {
        if (listHelper != null) {
            listHelper.handleLoadData(pageResult, isLastPage);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public View getErrorView() {
        return LoadingHelper.EmptyViewBuilder
                .create(2, getStateViewId())
                .setTip(getErrorText())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the helper to repeat the failed request.
                        listHelper.retry();
                    }
                })
                .build();
    }

    @Override
    public void onRefreshData(PageResult<M> pageResult, boolean isLastPage) {
        if (listHelper != null) {
            listHelper.handleRefreshData(pageResult, isLastPage);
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
     * Views are looked up under the given root, because the fragment's own view is only being
     * created at this point.
     */
    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(ResourceIds.IdRes2.recycler_view);
        swipeRefreshLayout = rootView.findViewById(ResourceIds.IdRes2.swipe_refresh_layout);
        // The background is cleared only when a swipe layout exists and SdkUtil.isFromApp returns
        // false.
        if (swipeRefreshLayout != null && !SdkUtil.isFromApp()) {
            swipeRefreshLayout.setBackground(null);
        }
        adapter = createAdapter();
        int stateViewId = getStateViewId();
        // getActivity() is the helper's context, so this must run while the fragment is attached,
        // as it is during onViewCreated.
        listHelper = new ListHelper<>(getActivity(), this, this,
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

    /**
     * Subclasses override this to choose the id passed to the helper and to every state view; the
     * default is -1.
     */
    public int getStateViewId() {
        return -1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has handled the new view, so the views and presenter exist
        // when the helper is built.
        initViews(view);
    }

    @Override
    public int getLoadMoreMode() {
        // Uses ListHelper's default load-more mode.
        return ListHelper.getDefaultLoadMoreMode();
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListHelper.createLayoutManager(true);
    }

    @Override
    public int getPageSize() {
        // Each page request asks for 20 items unless a subclass overrides this.
        return 20;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(int position, M item) {

    }

}
