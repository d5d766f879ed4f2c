/*
 * Loads one open-server list type per presenter, 10 games a page, with the type fixed at
 * construction.
 */
package server;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashMap;
import java.util.Map;

import app.list.AppListApi;

/**
 * The open-server list (jump 6): games by the time their new servers open, type 0 today, 1
 * upcoming, 2 already opened (10104, paged).
 */
public class ServerListPresenter extends ListPresenter<ListPresenter.ListView<AppInfo>, AppInfo> {

    public final int type;

    public ServerListPresenter(ListPresenter.ListView<AppInfo> view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Map<String, Object> params = new HashMap<>();
        // Every page request sends the same type. For example, type 2 pages through servers that
        // have already opened.
        params.put("type", type);
        AppListApi.requestList(target, nextPageIndex, cursor, 10104, 10, AppInfo.class, false, params);
    }
}
