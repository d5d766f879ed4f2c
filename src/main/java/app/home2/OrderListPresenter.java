/*
 * A ListPresenter whose only work is doLoad: each page goes to AppListApi as command 10105 with
 * ten items and no extra parameters, while the list handling stays in the base class.
 */
package app.home2;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

/**
 * The new-game reservation list (jump 93): games open for reservation in order of their launch
 * (10105, paged).
 */
public class OrderListPresenter extends ListPresenter<OrderListPresenter.Callback, AppInfo> {

    /**
     * Adds nothing to ListView, giving the screen a type named for this list.
     */
    public interface Callback extends ListPresenter.ListView<AppInfo> {
    }

    public OrderListPresenter(Callback view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        AppListApi.requestList(target, nextPageIndex, cursor, 10105, 10, AppInfo.class, false);
    }
}
