/*
 * Runs paged loading over the event bus. The constructor registers the presenter under a load
 * target and a refresh target built from a tag. startLoad rejects calls while busy, records the
 * page and calls the subclass's doLoad with the target. Results posted to that target come back
 * through onBusCall, which stores the next cursor, calls the view and clears busy.
 */
package com.brivivia.sdk.common.base.list;

import android.text.TextUtils;

import app.bus.EventBus;
import app.net.model.PageResult;
import app.page.BaseReceiverPresenter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 列表 Presenter
 *
 * @param <V> View 类型（必须实现 ListView<M> 接口）
 * @param <M> 数据类型
 */
public abstract class ListPresenter<V extends ListPresenter.ListView<M>, M> extends BaseReceiverPresenter<V> {

    /**
     * 列表 View
     */
    public interface ListView<M> {

        // 刷新开始
        void onRefreshStart();

        // 刷新成功
        void onRefreshData(PageResult<M> result, boolean isLastPage);

        // 无数据
        void onNoData();

        // 加载成功
        void onLoadData(PageResult<M> result, boolean isLastPage);

        // 加载错误
        void onLoadError(int currentPage);

        /**
         * Called with the refresh flag of a request startLoad has rejected.
         */
        void setRefreshing(boolean refreshing);
    }

    /**
     * 加载目标
     */
    public final String loadTarget;

    /**
     * 刷新目标
     */
    public final String refreshTarget;

    public int currentPage = 0;
    public String nextCursor = "0";

    public boolean busy;

    public ListPresenter(V view) {
        this(view, null);
    }

    /**
     * @param view 列表 View
     * @param tag  总线目标的后缀，为空时按类名和序号生成
     */
    public ListPresenter(V view, String tag) {
        super(view);
        if (TextUtils.isEmpty(tag)) {
            // Example: the first untagged instance of a class named FooPresenter gets
            // "FooPresenter_1", giving "TARGET_BASE_LIST_LOAD_FooPresenter_1".
            tag = getClass().getSimpleName() + "_" + idCounter.incrementAndGet();
        }
        loadTarget = "TARGET_BASE_LIST_LOAD_" + tag;
        refreshTarget = "TARGET_BASE_LIST_REFRESH_" + tag;

        EventBus.register(this, loadTarget);
        EventBus.register(this, refreshTarget);
    }


    @Override
    public void onBusCall(String target, Object... args) {
        boolean isLast;
        V view = data;
        // With no view the result is dropped, but busy is still cleared so later loads can start.
        if (view == null) {
            busy = false;
            return;
        }
        // Only the first argument is read; anything that is not a PageResult counts as a failure.
        Object msg = args == null || args.length <= 0 ? null : args[0];
        boolean isLegalData = msg instanceof PageResult;
        if (!isLegalData) {
            if (refreshTarget.equals(target)) {
                view.onNoData();
            } else if (loadTarget.equals(target)) {
                view.onLoadError(currentPage);
            }
        } else {
            PageResult<M> result = (PageResult<M>) msg;
            // Refresh results update the cursor as well, so the next loadPage continues after
            // them.
            nextCursor = result.getLastId();
            isLast = result.getHasNext() == 0;
            if (refreshTarget.equals(target)) {
                view.onRefreshData(result, isLast);
            } else if (loadTarget.equals(target)) {
                view.onLoadData(result, isLast);
            }
        }
        // busy is cleared only here, so doLoad must lead to a bus call on the target or every
        // later load is rejected.
        busy = false;
    }

    /**
     * 此方法主要解决分页模式的异步问题。通过 busy 标识来确认上个请求是否完成，
     * 如果没完成，就拒绝新的请求。
     *
     * @param target        回调的目标
     * @param nextPageIndex 下一页
     * @param cursor        分页游标数据
     * @param refresh       是否下拉刷新
     */
    public final void startLoad(String target, int nextPageIndex, String cursor, boolean refresh) {
        if (busy) {
            V view = data;
            if (view != null) {
                view.setRefreshing(refresh);
            }
            return;
        }
        busy = true;
        // Recorded before loading so a failure reports this page to onLoadError.
        currentPage = nextPageIndex;

        // 非下拉刷新时加载第一页，通知 View 开始刷新
        if (!refresh && nextPageIndex == 1) {
            V view = data;
            if (view != null) {
                view.onRefreshStart();
            }
        }

        // Subclasses must post the result to the given target for onBusCall to handle it.
        doLoad(target, nextPageIndex, cursor);
    }

    public abstract void doLoad(String target, int nextPageIndex, String cursor);

    public void loadPage(int nextPageIndex) {
        startLoad(loadTarget, nextPageIndex, nextCursor, false);
    }

    /**
     * Puts the paging back to its start, so the next page asked for is the first.
     */
    public void init() {
        // busy is left as it is, so a pending request still blocks new ones.
        currentPage = 0;
        nextCursor = "0";
    }

    public void refresh() {
        startLoad(refreshTarget, 1, "0", true);
    }

    /**
     * Shared by every subclass, so generated tags stay distinct across presenter types.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
}
