/*
 * Loads a paged issue list through ListPresenter. doLoad adds only the fixed typeId and a page
 * size of 10 to the paging values the base class supplies.
 */
package app.presenter2;

import app.api2.IssueList;
import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 帖子列表
 */
public class IssueListPresenter extends ListPresenter<IssueListPresenter.IssueListView, IssueInfo> {

    public interface IssueListView extends ListView<IssueInfo> {

    }

    public int typeId;

    public IssueListPresenter(IssueListView listView, int typeId) {
        super(listView);
        this.typeId = typeId;
    }

    @Override
    public void doLoad(String targetName, int targetPage, String cursor) {
        IssueList.requestIssueList(targetName, typeId, targetPage, cursor, 10);
    }
}
