/*
 * Pages app search results through AppListApi. setSearchFilter stores the keyword and support type
 * and starts a refresh. doLoad then sends both fields as request parameters for the requested
 * page. When a load or refresh page result arrives on the bus, onBusCall first lets ListPresenter
 * handle it and then passes the page's totalNum to the view.
 */
package app.telbedex;

import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.net.model.PageResult;

import java.util.HashMap;

import app.list.AppListApi;
import log.Logger;

/**
 * Keyword search over apps. It also reports the result's total count to the view.
 */
public class AppSearchPresenter extends ListPresenter<AppSearchPresenter.AppSearchView, AppInfo> {

    public String keyword;
    public String supportType;

    public interface AppSearchView extends ListPresenter.ListView<AppInfo> {
        void onTotalCountChanged(int totalCount);
    }

    public AppSearchPresenter(AppSearchView view) {
        super(view);
        // Searches use this support type until setSearchFilter replaces it.
        this.supportType = "welfarecoin";
    }

    @Override
    public void onBusCall(String key, Object... params) {
        super.onBusCall(key, params);
        // Only the list's own load and refresh keys matter here; any other key is left to the base
        // handling above.
        if (this.loadTarget.equals(key) || this.refreshTarget.equals(key)) {
            Object pageResult = null;
            if (params != null && params.length > 0) {
                pageResult = params[0];
            }
            // A missing parameter or one that is not a PageResult ends the call, so the count is
            // left as it was.
            if (!(pageResult instanceof PageResult)) {
                return;
            }
            PageResult result = (PageResult) pageResult;
            if (this.data != null) {
                if (result != null) {
                    this.data.onTotalCountChanged(result.getTotalNum());
                } else {
                    this.data.onTotalCountChanged(0);
                }
            }
        }
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Logger.debug("搜索查询", "key = " + this.keyword + " type=" + this.supportType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", this.keyword);
        map.put("support_type", this.supportType);
        // Every page request repeats the current keyword and type, so pages after the first stay
        // on the same search.
        AppListApi.requestList(target, nextPageIndex, cursor, 10251, 10, AppInfo.class, false, map);
    }

    public void setSearchFilter(String keyword, String type) {
        this.keyword = keyword;
        this.supportType = type;
        // An empty keyword is stored but triggers no request, so the list keeps what it already
        // shows.
        if (!TextUtils.isEmpty(keyword)) {
            refresh();
        }
    }

    public void setKeyword(String keyword) {
        // Unlike setSearchFilter this starts no load; the new keyword takes effect at the next
        // refresh or page load.
        this.keyword = keyword;
    }
}
