/*
 * Stores the last outcome a list presenter reports into a shared reference: the page result of a
 * refresh or a load, or the strings "no data" and "error". Refresh start and the refreshing flag
 * are ignored.
 */
package start;

import java.util.concurrent.atomic.AtomicReference;

import com.brivivia.sdk.common.base.list.ListPresenter;
import app.net.model.PageResult;

/**
 * A list screen's view for presenter-level tests: keeps what the list was last shown (the page, "no data" or
 * "error") in out, for AppDriver.await.
 */
public class ListRecorder<M> implements ListPresenter.ListView<M> {
    /**
     * The test that creates this recorder passes in this reference. Every callback overwrites it,
     * so only the latest outcome can be read.
     */
    public final AtomicReference<Object> out;

    public ListRecorder(AtomicReference<Object> out) {
        this.out = out;
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshData(PageResult<M> result, boolean isLastPage) {
        out.set(result);
    }

    @Override
    public void onNoData() {
        out.set("no data");
    }

    @Override
    public void onLoadData(PageResult<M> result, boolean isLastPage) {
        out.set(result);
    }

    @Override
    public void onLoadError(int currentPage) {
        out.set("error");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }
}
