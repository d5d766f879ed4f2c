/*
 * A paged ListPresenter: the selected class id and date index sit in fields that doLoad reads on
 * every page request, so a new selection takes effect only with the next load. loadClasses fetches
 * the class list separately through GameHubPresenter, with one callback for the result and one for
 * errors.
 */
package app.home2;

import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.bus.BusRequest;
import app.list.AppListApi;
import presenter.GameHubPresenter;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The open-server tab of the new games: its game classes (10245) and, for the selected class and
 * date (0 today, 1 tomorrow, 2 yesterday), the games that open servers then (10104, paged).
 */
public class OpenServerPresenter extends ListPresenter<OpenServerPresenter.Callback, AppInfo> {

    public interface Callback extends ListPresenter.ListView<AppInfo> {
        void onLoadingStart();

        void onClassInfoLoaded(WeldaDexClassInfo classInfo);

        void onError(String errorInfo);
    }

    public String classId = "";
    public int dateIndex = 0;

    public OpenServerPresenter(Callback view) {
        super(view);
    }

    public void selectClass(String classId) {
        // Null becomes the empty class id, so the class_id parameter is never null.
        this.classId = classId == null ? "" : classId;
    }

    /**
     * The index is stored as given and sent as the type parameter; no range check happens here.
     */
    public void selectDate(int index) {
        this.dateIndex = index;
    }

    public void loadClasses() {
        if (view != null) {
            view.onLoadingStart();
        }
        // The request is handed over as a supplier, so GameHubPresenter builds it when it needs
        // it.
        GameHubPresenter.loadClasses(this, () -> new BusRequest(10245, WeldaDexClassInfo.class).addParam("from", "open_server"),
                info -> view.onClassInfoLoaded(info), message -> view.onError(message));
    }

    /**
     * Reloads the list from its first page with the class and date selected.
     */
    public void loadData() {
        // Callers set the class and date first, then call this so page one is fetched with them.
        refresh();
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Map<String, Object> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("type", dateIndex);
        // Ten games per page; target and cursor come from ListPresenter and are passed on
        // unchanged.
        AppListApi.requestList(target, nextPageIndex, cursor, 10104, 10, AppInfo.class, false, params);
    }
}
