package app.sdk;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.RequestPresenter;
import com.brivivia.sdk.common.base.list.ListContract;

import app.net.model.PageResult;

/**
 * Runs a paged list for the screens built on RequestPresenter (the base.BaseListActivity and
 * base.BaseListFragment): the screen's ListCallback supplies its views and switches, the
 * presenter loads the pages, and the results come back through the handle* methods. The list
 * itself is a ListContract. Also makes the layout managers list screens use.
 */
public class ListHelper<M> {

    /**
     * What a list screen supplies; null views fall back to the defaults.
     */
    public interface ListCallback {
        View getHeaderView();

        View getLoadingView();

        View getErrorView();

        View getEmptyView();

        View getFooterView();

        boolean isLoadMoreEnabled();

        boolean isAutoLoadEnabled();

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();

        boolean isRefreshEnabled();

        int getPageSize();

        default int getLoadMoreMode() {
            return getDefaultLoadMoreMode();
        }
    }

    public final ListCallback callback;
    public final RequestPresenter.RequestView<M> view;
    public final RequestPresenter presenter;
    public final RecyclerView recyclerView;
    public final BaseRecyclerAdapter adapter;
    public final SwipeRefreshLayout refreshLayout;
    public ListContract<M> contract;

    public ListHelper(Context context, ListCallback callback, RequestPresenter.RequestView<M> view,
                      RequestPresenter presenter, RecyclerView recyclerView, BaseRecyclerAdapter adapter,
                      SwipeRefreshLayout refreshLayout, int stateViewId) {
        this.callback = callback;
        this.view = view;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @SuppressWarnings("unchecked")
    public ListHelper<M> init() {
        if (recyclerView != null && callback.getItemDecoration() != null) {
            recyclerView.addItemDecoration(callback.getItemDecoration());
        }
        contract = new ListContract<M>(recyclerView, adapter, new ListContract.ListCallback<M>() {
            @Override
            public void loadPage(int page) {
                if (presenter != null) {
                    presenter.requestLoad(page);
                }
            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.requestRefresh();
                }
            }

            @Override
            public void onItemClick(int position, M model) {
                if (view != null) {
                    view.onItemClick(position, model);
                }
            }
        }, refreshLayout, new ListContract.EmptyViewProvider() {
            @Override
            public View createHeaderView() {
                return callback.getHeaderView();
            }

            @Override
            public View createEmptyView() {
                return callback.getEmptyView();
            }

            @Override
            public View createErrorView() {
                return callback.getErrorView();
            }

            @Override
            public View createFooterView() {
                return callback.getFooterView();
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager() {
                return callback.getLayoutManager();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return callback.isLoadMoreEnabled();
            }

            @Override
            public boolean isRefreshEnabled() {
                return callback.isRefreshEnabled();
            }
        });
        contract.autoLoad = callback.isAutoLoadEnabled();
        return this;
    }

    public void handleRefreshStart() {
        contract.showRefreshStart();
    }

    public void handleRefreshData(PageResult<M> data, boolean isLastPage) {
        contract.showRefreshData(data, isLastPage);
    }

    public void handleLoadData(PageResult<M> data, boolean isLastPage) {
        contract.showLoadData(data, isLastPage);
    }

    public void handleNoData() {
        contract.showNoData();
    }

    public void handleLoadError(int page) {
        contract.showLoadError(page);
    }

    /**
     * Loads the first page again (the error view's retry).
     */
    public void retry() {
        contract.refresh();
    }

    /**
     * 0: the next page loads when the end of the list is reached.
     */
    public static int getDefaultLoadMoreMode() {
        return 0;
    }

    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        return createLinearLayoutManager(vertical);
    }

    public static LinearLayoutManager createLinearLayoutManager(boolean vertical) {
        return new LinearLayoutManager(BaseApplication.getAppContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
    }

    /**
     * The list's header, empty/error view and footer (ListContract's wrapper) take a whole row.
     */
    public static GridLayoutManager createGridLayoutManager(final RecyclerView recyclerView, final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemViewType(position);
                return type == ListContract.WrapperAdapter.TYPE_HEADER || type == ListContract.WrapperAdapter.TYPE_STATE
                        || type == ListContract.WrapperAdapter.TYPE_FOOTER ? spanCount : 1;
            }
        });
        return manager;
    }
}
