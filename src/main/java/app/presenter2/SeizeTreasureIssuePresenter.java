package app.presenter2;

import api.ListRequest;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through the issues of one treasure. The id and the open issue are fixed at construction
 * and sent with every page request.
 */
public class SeizeTreasureIssuePresenter extends BaseListPresenter<SeizeTreasureIssuePresenter.SeizeTreasureIssueView, SeizeTreasureBaseInfo> {
    public final int treasureId;
    public final int openIssue;

    public SeizeTreasureIssuePresenter(SeizeTreasureIssueView view, int treasureId, int openIssue) {
        super(view);
        this.treasureId = treasureId;
        this.openIssue = openIssue;
    }

    @Override
    public void loadPage(String action, int page, String extra) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", treasureId);
        params.put("open_issue", openIssue);
        ListRequest.requestWithParams(action, page, extra, 11121, 10, SeizeTreasureBaseInfo.class, false, params);
    }

    public interface SeizeTreasureIssueView extends BaseListPresenter.ListView<SeizeTreasureBaseInfo> {}
}
