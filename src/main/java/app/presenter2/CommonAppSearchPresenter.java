/*
 * Base for app search lists, where each subclass chooses the search type. The keyword is empty by
 * default and is read on every doLoad, so setKeyword only affects the next load. When a page
 * result arrives, onBusCall tells the view whether a keyword was set. For an empty keyword it also
 * shows the default apps from page 1.
 */
package app.presenter2;

import android.text.TextUtils;

import app.api2.AppSearchApi;
import com.brivivia.android.data.bean.CommonAppSearchResp;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import log.Logger;

import java.util.List;

public abstract class CommonAppSearchPresenter<V extends CommonAppSearchPresenter.SearchView> extends ListPresenter<V, AppInfo> {
    public String keyword = "";

    public CommonAppSearchPresenter(V view) {
        super(view);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // With an empty keyword and page 1 holding 5 apps, the view gets showDefaultApps with
        // those apps and then onSearchStateChanged(false, true, 1). Page 2 gives only (false,
        // false, 2), and any page with a keyword gives (true, false, page).
        if ((refreshTarget.equals(action) || loadTarget.equals(action)) && args != null && args.length >= 2) {
            boolean hasApps = true;
            // args[1] must be a CommonAppSearchResp; a null one skips all view calls.
            CommonAppSearchResp resp = (CommonAppSearchResp) args[1];
            if (resp != null) {
                if (TextUtils.isEmpty(keyword)) {
                    if (resp.getPageIndex() == 1) {
                        if (view != null) {
                            view.showDefaultApps(resp.getAppList());
                        }
                        if (resp.getAppList() == null || resp.getAppList().size() <= 0) {
                            hasApps = false;
                        }
                    } else {
                        hasApps = false;
                    }
                    if (view != null) {
                        view.onSearchStateChanged(false, hasApps, resp.getPageIndex());
                    }
                } else {
                    if (view != null) {
                        view.onSearchStateChanged(true, false, resp.getPageIndex());
                    }
                }
            }
        }
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        Logger.d("CommonAppSearchPresenter", "\u67e5\u8be2" + keyword + " \uff0ctype=" + getSearchType());
        AppSearchApi.loadAppSearchListAsync(target, page, cursor, 10, keyword, getSearchType());
    }

    public abstract int getSearchType();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface SearchView extends ListPresenter.ListView<AppInfo> {
        void showDefaultApps(List<AppInfo> apps);

        void onSearchStateChanged(boolean hasKeyword, boolean hasApps, int page);
    }
}
