/*
 * Shows a paged list inside a Fragment, tied to the fragment's view lifecycle. In onViewCreated it
 * finds the RecyclerView and SwipeRefreshLayout in the fragment's root view, builds the adapter,
 * callback and empty-state config through overridable hooks, and wraps them in a ListContract.
 * Presenter results arrive through the ListPresenter.ListView methods and go on to that
 * ListContract. List actions come back through FragmentListCallback, which holds the fragment
 * weakly. The ListContract is released in onDestroyView, so a fragment whose view is rebuilt gets
 * a fresh one each time.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import holder.BaseEmptyHolder;
import app.net.model.PageResult;
import app.page.BaseReceiverPresenter;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.lang.ref.WeakReference;

/**
 * Fragment列表基类
 */
public abstract class BaseListFragment<P extends ListPresenter<?, M>, M> extends BaseMvpFragment<P>
        implements ListPresenter.ListView<M> {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BaseRecyclerAdapter<M, ?> adapter;
    public ListContract<M> listController;
    public ListContract.ListCallback<M> listCallback;
    public ListContract.EmptyViewProvider listConfig;

    public static class FragmentListCallback<M> implements ListContract.ListCallback<M> {
        /**
         * Weak so a pending callback does not keep the fragment reachable; once it is collected
         * every call does nothing.
         */
        public final WeakReference<BaseListFragment<? extends ListPresenter<?, M>, M>> fragmentRef;

        public FragmentListCallback(BaseListFragment<? extends ListPresenter<?, M>, M> fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public final ListPresenter<?, M> getPresenter() {
            BaseListFragment<? extends ListPresenter<?, M>, M> f = fragmentRef.get();
            // The static accessor returns the raw BaseReceiverPresenter type, so it is cast back
            // to the bound ListPresenter.
            return f != null ? (ListPresenter<?, M>) BaseListFragment.getPresenter(f) : null;
        }

        @Override
        public void loadPage(int page) {
            ListPresenter<?, M> p = getPresenter();
            if (p != null) {
                // The presenter supplies the stored cursor, so only the page number is passed on.
                p.loadPage(page);
            }
        }

        @Override
        public void onRefresh() {
            ListPresenter<?, M> p = getPresenter();
            if (p != null) {
                // A refresh always asks the presenter for page 1 with cursor "0".
                p.refresh();
            }
        }

        @Override
        public void onItemClick(int position, M model) {
            BaseListFragment<? extends ListPresenter<?, M>, M> f = fragmentRef.get();
            if (f != null) {
                f.onItemClick(position, model);
            }
        }
    }

    /**
     * 创建一个Adapter
     */
    @Nullable
    public abstract BaseRecyclerAdapter<M, ?> createAdapter();

    public ListContract.EmptyViewProvider createListConfig() {
        // 默认不提供空态配置
        return null;
    }

    @Override
    public abstract P createPresenter();

    public void initViews(View view) {
        // Lookups use the view passed to onViewCreated, not the activity.
        recyclerView = view.findViewById(ResourceIds.IdRes2.recycler_view);
        swipeRefreshLayout = view.findViewById(ResourceIds.IdRes2.swipe_refresh_layout);
        // The background is cleared unless SdkUtil.isFromApp() returns true.
        if (swipeRefreshLayout != null && !SdkUtil.isFromApp()) {
            swipeRefreshLayout.setBackground(null);
        }
        adapter = createAdapter();
        // Created before the ListContract, which takes the callback and config in its constructor.
        listCallback = new FragmentListCallback<>(this);
        listConfig = createListConfig();
        listController = new ListContract<>(recyclerView, adapter, listCallback, swipeRefreshLayout, listConfig);
    }

    /**
     * item click callback
     *
     * @param position item
     * @param model    item model
     */
    public abstract void onItemClick(int position, M model);

    @Override
    public int getLayoutId() {
        // The id comes from BaseEmptyHolder and must name a layout holding both views looked up in
        // initViews.
        return BaseEmptyHolder.listFragmentLayout;
    }

    @Override
    public void onDestroyView() {
        if (listController != null) {
            // Released with the view rather than the fragment, matching initViews running once per
            // onViewCreated.
            listController.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Copied to a local so the null check and both calls use the same adapter.
        BaseRecyclerAdapter<M, ?> adapter = this.adapter;
        if (adapter != null) {
            // Page info and source are pushed again on each visibility change, not only the first.
            adapter.setPageInfo(getSourceInfo());
            adapter.setPageSource(getPageSource());
        }
    }

    public static BaseReceiverPresenter getPresenter(BaseListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onRefreshStart() {
        // Callbacks are skipped while no ListContract exists, that is before onViewCreated.
        if (listController != null) {
            listController.showRefreshStart();
        }
    }

    @Override
    public void onRefreshData(PageResult<M> result, boolean isLastPage) {
        if (listController != null) {
            listController.showRefreshData(result, isLastPage);
        }
    }

    @Override
    public void onNoData() {
        if (listController != null) {
            listController.showNoData();
        }
    }

    @Override
    public void onLoadData(PageResult<M> result, boolean isLastPage) {
        if (listController != null) {
            listController.showLoadData(result, isLastPage);
        }
    }

    @Override
    public void onLoadError(int currentPage) {
        if (listController != null) {
            listController.showLoadError(currentPage);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only true is acted on, as passed by ListPresenter.startLoad when a pull-to-refresh is
        // rejected; false is ignored.
        if (refreshing) {
            if (listController != null) {
                listController.onRefreshIgnored();
            }
        }
    }
}
