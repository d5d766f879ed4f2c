package app.presenter2;

import api.ListRequest;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

public class TrialTaskListPresenter extends BaseListPresenter<TrialTaskListPresenter.TrialTaskListView, TrialTaskListInfo> {
    public TrialTaskListPresenter(TrialTaskListView view) {
        super(view);
    }

    @Override
    public void loadPage(String action, int page, String extra) {
        // Results are parsed into TrialTaskListInfo items.
        ListRequest.request(action, page, extra, 11123, 10, TrialTaskListInfo.class, false);
    }

    public interface TrialTaskListView extends BaseListPresenter.ListView<TrialTaskListInfo> {}
}
