/*
 * Provides paged treasure entries filtered by a treasure id and an open issue. doLoad puts both
 * values into a parameter map and requests each page through AppListApi under the target key.
 */
package app.presenter2;

import app.list.AppListApi;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.HashMap;
import java.util.Map;

public class TreasureIssueList extends ListPresenter<TreasureIssueList.TreasureIssueView, SeizeTreasureBaseInfo> {

    public final int treasureId;
    /**
     * Both filters are final and set once in the constructor, so every page request for this
     * presenter uses the same values.
     */
    public final int openIssue;

    @Override
    public void doLoad(String target, int pageIndex, String cursor) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasureId);
        params.put("open_issue", openIssue);
        // The page index and cursor come from the list base class. The map adds the "id" and
        // "open_issue" filters to each request.
        AppListApi.requestList(target, pageIndex, cursor, 11120,
                10, SeizeTreasureBaseInfo.class, false, params);
    }

    public TreasureIssueList(TreasureIssueView view, int treasureId, int openIssue) {
        super(view);
        this.treasureId = treasureId;
        this.openIssue = openIssue;
    }

    public interface TreasureIssueView extends ListView<SeizeTreasureBaseInfo> {

    }
}
