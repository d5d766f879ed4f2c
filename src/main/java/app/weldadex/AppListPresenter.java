/*
 * Feeds a paged app list to its view, one page per doLoad. Each request carries the current class
 * id as the "classid" extra parameter, along with fixed request values and AppInfo as the item
 * type.
 */
package app.weldadex;

import android.util.ArrayMap;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

/**
 * 功能：游戏列表
 */
public class AppListPresenter extends ListPresenter<AppListPresenter.AppListView, AppInfo> {

    public interface AppListView extends ListPresenter.ListView<AppInfo> {

    }

    public AppListPresenter(AppListView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        ArrayMap<String, Object> extParams = new ArrayMap<>();
        // Read at each load, so "" is sent until setClassId is called.
        extParams.put("classid", classId);

        AppListApi.requestList(target, nextPageIndex, cursor, 10215, 10, AppInfo.class,
                false, extParams, null, null);
    }

    public String classId = "";

    /**
     * Affects only loads made after this call; pages already loaded are not refetched.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }
}
