package mvp;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.presenter2.AppListPresenter3;

/**
 * The open-server list of one server type (10110, AppListPresenter3), with what its pages tell
 * the screen: the search word the server suggests and the opening time of the newest server.
 */
public class ChuanQiOpenServerPresenter extends AppListPresenter3 {

    public ChuanQiOpenServerPresenter(ListPresenter.ListView<AppInfo> view, int serverType, int sortOrder) {
        super(view, serverType, sortOrder);
    }

    public String getKeyword() {
        return searchKeyword;
    }

    public String getNewestTime() {
        return timeSlot;
    }
}
