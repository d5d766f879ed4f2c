/*
 * Pages trial tasks by passing the fixed request code 11123, a page size of 10 and
 * TrialTaskListInfo as the item class to AppListApi.requestList, with no extra parameters or event
 * handling.
 */
package app.presenter2;

import app.list.AppListApi;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class TrialTaskListPresenter extends ListPresenter<TrialTaskListPresenter.TrialTaskListView, TrialTaskListInfo> {
    public TrialTaskListPresenter(TrialTaskListView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        AppListApi.requestList(target, page, cursor, 11123, 10, TrialTaskListInfo.class, false);
    }

    public interface TrialTaskListView extends ListPresenter.ListView<TrialTaskListInfo> {}
}
