package app.presenter2;

import app.net.model.PageResult;
import app.bus.EventBus;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.List;

public class IssueSelectListPresenter extends ListPresenter<IssueSelectListPresenter.IssueSelectView, IssueSelectInfo> {

    public List<IssueSelectInfo> issueList;

    public IssueSelectListPresenter(IssueSelectView view, List<IssueSelectInfo> issueList) {
        super(view);
        this.issueList = issueList;
    }

    /**
     * Serves the list given to the constructor instead of fetching one. It posts under the
     * caller's target key, so the list takes the same bus path as a fetched page. This is always a
     * single page (page 1, hasNext 0), so nextPageIndex and cursor are ignored.
     */
    @Override
    public void doLoad(final String target, int nextPageIndex, String cursor) {
        PageResult<IssueSelectInfo> result = new PageResult<>();
        result.setHasNext(0);
        result.setPage(1);
        result.setList(issueList);
        EventBus.post(target, result);
    }

    public interface IssueSelectView extends ListView<IssueSelectInfo> {
    }
}
