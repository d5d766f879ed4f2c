/*
 * Pages the issues of one treasure through AppListApi.requestList with the fixed request code
 * 11121 and a page size of 10. treasureId and openIssue are fixed at construction and sent on
 * every page as the "id" and "open_issue" parameters.
 */
package app.presenter2;

import app.list.AppListApi;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.HashMap;
import java.util.Map;

public class SeizeTreasureIssuePresenter extends ListPresenter<SeizeTreasureIssuePresenter.SeizeTreasureIssueView, SeizeTreasureBaseInfo> {
    public final int treasureId;
    public final int openIssue;

    public SeizeTreasureIssuePresenter(SeizeTreasureIssueView view, int treasureId, int openIssue) {
        super(view);
        this.treasureId = treasureId;
        this.openIssue = openIssue;
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        // A new map per call keeps each request's parameters separate.
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasureId);
        params.put("open_issue", openIssue);
        AppListApi.requestList(target, page, cursor, 11121, 10, SeizeTreasureBaseInfo.class, false, params);
    }

    public interface SeizeTreasureIssueView extends ListPresenter.ListView<SeizeTreasureBaseInfo> {}
}
