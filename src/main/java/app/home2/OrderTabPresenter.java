/*
 * Sends the same request as OrderListPresenter (10105, ten per page, no extra parameters) and adds
 * a loadData entry that restarts from page one, so the tab can reload itself.
 */
package app.home2;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

/**
 * The reservation tab of the new games: games open for reservation (10105, paged).
 */
public class OrderTabPresenter extends ListPresenter<OrderTabPresenter.Callback, AppInfo> {

    public interface Callback extends ListPresenter.ListView<AppInfo> {
    }

    public OrderTabPresenter(Callback view) {
        super(view);
    }

    /**
     * Reloads the list from its first page.
     */
    public void loadData() {
        refresh();
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // target and cursor come from ListPresenter and are passed on unchanged, so each page
        // continues where the last one ended.
        AppListApi.requestList(target, nextPageIndex, cursor, 10105, 10, AppInfo.class, false);
    }
}
