/*
 * Fetches one page of cloud-playable games and turns the answer into a PageResult that the list
 * can append. It posts that result together with the raw response, so the caller can read the
 * response's other fields. Paging uses the caller's page and lastId, and a next page is assumed
 * whenever this page came back full.
 */
package cloudapi;

import com.brivivia.android.ui2.cloud.bean.CloudAppSearchResp;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

/**
 * Games that run on a cloud device (14210, CloudAppSearchResp): by keyword, or with an empty
 * keyword the list and the games played before. Posted on the list's target as (page of the
 * games, the whole answer); a failure posts the target alone.
 */
public class CloudSearchApi {

    public static final int CMD_SEARCH = 14210;

    public static void search(final String target, final int page, final String lastId, final int pageSize,
                              final String keyword) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_SEARCH, CloudAppSearchResp.class)
                        .setPaginationWithLastId(CMD_SEARCH, page, pageSize, lastId)
                        .addParam("keyword", keyword)
                        .build();
                CloudAppSearchResp resp = store.getCurrentData();
                if (!store.hasSuccessResponse() || resp == null) {
                    EventBus.post(target);
                    return;
                }
                // A null game list becomes an empty one, which also gives hasNext 0.
                List<AppInfo> games = resp.getCloudGameList() == null ? new ArrayList<>() : resp.getCloudGameList();
                PageResult<AppInfo> result = new PageResult<>();
                result.setList(games);
                result.setPage(page);
                // hasNext is inferred from the page size. With pageSize 20, a page of 20 games
                // gives 1 and a page of 12 gives 0. A last page that is exactly full therefore
                // leads to one more, empty request.
                result.setHasNext(games.size() >= pageSize ? 1 : 0);
                // lastId carries the page number as text, not an item id, so passing it back sends
                // the previous page number.
                result.setLastId(String.valueOf(page));
                EventBus.post(target, result, resp);
            }
        });
    }
}
