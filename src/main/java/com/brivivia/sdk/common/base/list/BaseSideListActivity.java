/*
 * Shows a paged list in a BaseSideTitleActivity, with the list inside the side layout given by
 * getSideLayoutId. It works like the plain list activity. initView, run after super.onCreate,
 * finds the RecyclerView and SwipeRefreshLayout by id, builds the adapter, callback and
 * empty-state config, and wraps them in a ListContract. Presenter results go to that ListContract
 * through the ListView methods. List actions return through SideActivityListCallback, which holds
 * this activity weakly. The ListContract is released in onDestroy.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import holder.BaseEmptyHolder;
import app.net.model.PageResult;
import app.page.BaseReceiverPresenter;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.lang.ref.WeakReference;

/**
 * 基于 BaseSideTitleActivity 的列表 Activity 基类
 */
public abstract class BaseSideListActivity<P extends ListPresenter<?, M>, M> extends BaseSideTitleActivity<P> implements ListPresenter.ListView<M> {

    /**
     * Static accessor so the nested callback can read the presenter of an activity it holds only
     * weakly.
     */
    public static BaseReceiverPresenter getPresenter(BaseSideListActivity activity) {
        return activity.presenter;
    }

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ListContract<M> listController;
    public BaseRecyclerAdapter<M, ?> adapter;
    public ListContract.EmptyViewProvider listConfig;
    public ListContract.ListCallback<M> listCallback;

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

    public void initView() {
        recyclerView = findViewById(ResourceIds.IdRes2.recycler_view);
        swipeRefreshLayout = findViewById(ResourceIds.IdRes2.swipe_refresh_layout);
        // The background is cleared unless SdkUtil.isFromApp() returns true.
        if (swipeRefreshLayout != null && !SdkUtil.isFromApp()) {
            swipeRefreshLayout.setBackground(null);
        }
        // May return null; the result is passed to ListContract unchanged.
        adapter = createAdapter();
        // Created before the ListContract, which takes the callback and config in its constructor.
        listCallback = new SideActivityListCallback<>(this);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks views up by id, so it runs after super.onCreate.
        initView();
    }

    @Override
    public void onDestroy() {
        if (listController != null) {
            // Released before super.onDestroy; null only if initView never ran.
            listController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshStart() {
        // Skipped while no ListContract exists, which is the case until initView has run.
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



    @Override
    public int getSideLayoutId() {
        // This layout id is what puts the list into the side panel; getLayoutId supplies the list
        // content itself.
        return ResourceIds.LayoutIds.side_list_layout;
    }

    @Override
    public int getLayoutId() {
        return BaseEmptyHolder.listActivityLayout;
    }

    public static class SideActivityListCallback<M> implements ListContract.ListCallback<M> {
        /**
         * Once the activity is collected, every callback does nothing.
         */
        public final WeakReference<BaseSideListActivity<? extends ListPresenter<?, M>, M>> activityRef;

        public SideActivityListCallback(BaseSideListActivity<? extends ListPresenter<?, M>, M> activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final ListPresenter<?, M> getPresenter() {
            BaseSideListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            // The raw BaseReceiverPresenter returned by the accessor is cast back to the bound
            // ListPresenter.
            return activity != null ? (ListPresenter<?, M>) BaseSideListActivity.getPresenter(activity) : null;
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
                p.refresh();
            }
        }

        @Override
        public void onItemClick(int position, M model) {
            BaseSideListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            if (activity != null) {
                activity.onItemClick(position, model);
            }
        }
    }
}
