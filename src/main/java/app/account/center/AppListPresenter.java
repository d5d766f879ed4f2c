/*
 * Loads pages of AppInfo for a list: the ListPresenter base calls doLoad with target, page index
 * and cursor, and doLoad forwards them to AppListApi with fixed request values and an optional
 * user filter.
 */
package app.account.center;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.list.AppListApi;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

public class AppListPresenter extends ListPresenter<AppListPresenter.AppListView, AppInfo> {

    public String userId;

    public AppListPresenter(AppListView view, String userId) {
        super(view);
        this.userId = userId;
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        ArrayMap<String, Object> args = new ArrayMap<>();
        // A null or empty userId leaves the ouserid key out, so the request has no user filter.
        if (!TextUtils.isEmpty(userId)) {
            args.put("ouserid", userId);
        }
        AppListApi.requestList(target, nextPageIndex, cursor, 13102, 10, AppInfo.class, false, args);
    }
}
