/*
 * Pages the app list for one numeric type, given at construction, by sending it as the type
 * parameter of each AppListApi request.
 */
package app.telbedex;

import android.util.ArrayMap;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

public class TypedAppListPresenter extends ListPresenter<TypedAppListPresenter.TypedAppListView, AppInfo> {

    public interface TypedAppListView extends ListPresenter.ListView<AppInfo> {
    }

    public int type;

    public TypedAppListPresenter(TypedAppListView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // type is fixed for this presenter's lifetime, so every page asks for the same category.
        params.put("type", type);
        AppListApi.requestList(target, nextPageIndex, cursor, 10250, 10, AppInfo.class, false, params);
    }
}
