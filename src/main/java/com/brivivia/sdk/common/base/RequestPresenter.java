/*
 * Loads a paged list through PagedRequest and reports the outcome to a RequestView over two
 * message queues. requestLoad and requestRefresh post worker messages 8193 and 8194.
 * onWorkerMessage fetches through loadData and fetchPage, then posts 4101, 4099, 4100, 65537 or
 * 65538 back. onMessage turns those into view callbacks. The loading flag blocks a second request
 * until a result message clears it, and lastResult carries the paging cursor from one fetch to the
 * next.
 */
package com.brivivia.sdk.common.base;

import android.os.Message;
import android.text.TextUtils;

import app.api.PagedRequest;
import app.net.model.PageResult;
import app.page.BaseWorkerPresenter;

/**
 * 分页请求 Presenter 基类
 */
public abstract class RequestPresenter<V extends RequestPresenter.RequestView, M> extends BaseWorkerPresenter<V> {

    /**
     * 列表请求的命令号 (cmd)
     */
    public int getCmd() {
        return 0;
    }

    /**
     * 每页数据条数, 默认 10
     */
    public int getPageSize() {
        return 10;
    }

    /**
     * 对请求返回的结果进行转换，子类可重写此方法返回新的 PageResult。
     *
     * @param result 远程原始数据
     * @return 转换后的结果
     */
    public PageResult<M> convertResult(PageResult<M> result) {
        // Runs on each successful fetch just before the result is posted to onMessage; lastResult
        // keeps the unconverted result, so the next page's cursor is read from the raw data.
        return result;
    }

    // 数据类型 Class，传给分页请求
    public Class getDataClass() {
        // Passed straight to PagedRequest.request as the item type; the default passes null.
        return null;
    }

    // 上次请求结果，用于取分页游标
    public PageResult<M> lastResult;

    public RequestPresenter() {
        this(null);
    }

    public RequestPresenter(V view) {
        super(view);
    }

    /**
     * 分页请求 API
     */
    public PageResult<M> fetchPage(int page, String pagingLastId) {
        PagedRequest<M> request = new PagedRequest<>();
        // The object returned by request replaces the one just built, so the success flag and
        // result are read from the returned object.
        request = request.request(getCmd(), page, pagingLastId, getPageSize(), getDataClass());

        if (request.isSuccess()) {
            return request.getResult();
        }

        // A failed request gives null, which onWorkerMessage turns into message 4100 or 65538.
        return null;
    }

    public final PageResult<M> loadData(boolean isRefresh, int currentPage) {
        // "0" is the cursor for a first page. Example: after page 2 returned lastId "abc",
        // loadData(false, 3) sends "abc"; a refresh, page 1, no previous result or an empty lastId
        // all send "0".
        String lastId = "0";
        if (!isRefresh && currentPage != 1 && lastResult != null && !TextUtils.isEmpty(lastResult.getLastId())) {
            lastId = lastResult.getLastId();
        }
        // Overwritten even when the fetch fails, so after a failure lastResult is null and the
        // next page request starts from cursor "0".
        lastResult = fetchPage(currentPage, lastId);
        return lastResult;
    }

    /**
     * True from the moment a load or refresh is posted until onMessage handles its success or
     * failure message.
     */
    public boolean loading;

    public void requestLoad(int currentPage) {
        // While a request is pending the call is dropped, and the caller gets no callback for it.
        if (loading) {
            return;
        }
        loading = true;

        Message message = obtainWorkerMessage();
        // onWorkerMessage reads 8193 as a page load, with the page number in arg1.
        message.what = 8193;
        message.arg1 = currentPage;
        sendWorkerMessage(message);
    }

    public void requestRefresh() {
        if (loading) {
            return;
        }
        loading = true;
        // onWorkerMessage reads 8194 as a refresh of page 1.
        sendWorkerEmptyMessage(8194);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            // 刷新开始
            case 4101: {
                // The view may be gone when a message arrives, so each case checks data before
                // calling it.
                if (data != null) {
                    data.onRefreshStart();
                }
                break;
            }
            // 加载失败
            case 4100: {
                if (data != null) {
                    data.onLoadError(msg.arg1);
                }
                // Reset after failure too, otherwise no later load or refresh could start.
                loading = false;
                break;
            }
            // 加载成功
            case 4099: {
                if (data != null && msg.obj instanceof PageResult) {
                    PageResult<M> result = (PageResult<M>) msg.obj;
                    // The view is told it has the last page when the result reports hasNext as 0.
                    data.onLoadData(result, result.getHasNext() == 0);
                }
                loading = false;
                break;
            }
            // 刷新成功
            case 65537: {
                if (data != null && msg.obj instanceof PageResult) {
                    PageResult<M> result = (PageResult<M>) msg.obj;
                    data.onRefreshData(result, result.getHasNext() == 0);
                }
                loading = false;
                break;
            }
            // 刷新失败
            case 65538: {
                if (data != null) {
                    data.onNoData();
                }
                loading = false;
                break;
            }
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            // 加载指定页
            case 8193: {
                int currentPage = msg.arg1;
                // Only a page-1 load announces a refresh start; a refresh through 8194 posts no
                // 4101.
                if (currentPage == 1) {
                    sendEmptyMessage(4101);
                }
                PageResult<M> result = loadData(false, currentPage);
                if (result != null) {
                    Message message = obtainMessage();
                    message.what = 4099;
                    // The view gets the converted result; loadData has already stored the
                    // unconverted one in lastResult.
                    message.obj = convertResult(result);
                    message.sendToTarget();
                } else {
                    Message nMsg = obtainMessage();
                    nMsg.what = 4100;
                    // The failed page number travels in arg1 so onLoadError receives the page that
                    // failed.
                    nMsg.arg1 = currentPage;
                    sendMessage(nMsg);
                }
                break;
            }
            // 刷新第一页
            case 8194: {
                // Passing isRefresh as true forces cursor "0", whatever lastResult holds.
                PageResult<M> result = loadData(true, 1);
                if (result != null) {
                    Message message = obtainMessage();
                    message.what = 65537;
                    message.obj = convertResult(result);
                    message.sendToTarget();
                } else {
                    sendEmptyMessage(65538);
                }
                break;
            }
        }
    }

    /**
     * 分页数据加载 View
     *
     * @param <M>
     */
    public interface RequestView<M> {

        // 刷新开始
        void onRefreshStart();

        // 刷新成功
        void onRefreshData(PageResult<M> result, boolean isLastPage);


        // 数据加载成功
        void onLoadData(PageResult<M> result, boolean isLastPage);

        // 加载异常
        void onLoadError(int currentPage);

        // 刷新无数据
        void onNoData();

        // 列表项点击
        void onItemClick(int position, M model);
    }
}
