/*
 * Fetches one page of a user ranking and posts it on EventBus, with the first entry pulled out as
 * a separate value. requestRanking builds a request with a fixed page size of 10, the rank type
 * and an optional ouserid, and asks ApiExecutor to parse the reply as a PageResult of
 * UserRankingInfo. loadRanking runs that request on the calling thread and posts either the split
 * result or an error under the caller's event key. loadRankingInBackground runs loadRanking
 * through AsyncHelper.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.UserRankingInfo;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import java.util.List;

public class UserRankingLoader {

    /**
     * 加载用户排行榜（异步方式，通过 EventBus 回调）。
     * @param rankType 排行榜类型
     */
    public static void loadRankingInBackground(final String eventKey, final int page, final String lastId,
                                               final int rankType, final String userId) {
        // 在后台执行
        AsyncHelper.execute(() -> loadRanking(page, lastId, rankType, userId, eventKey));
    }

    /**
     * 加载排行榜的实际逻辑。
     */
    public static void loadRanking(int page, String lastId, int rankType, String userId, String eventKey) {
        ResponseStore store = requestRanking(page, lastId, rankType, userId);

        if (store != null && store.hasSuccessResponse()) {
            ApiResponse response = store.getCurrentResponse();

            if (response != null) {
                PageResult<UserRankingInfo> pageResult = (PageResult<UserRankingInfo>) response.getData();
                // Both stay null when the reply has no page, so listeners must accept nulls in any
                // of the three posted values.
                UserRankingInfo userRankingInfo = null;
                String ownRankJson = null;

                if (pageResult != null) {
                    // hasNext is overwritten with 0 before posting, whatever the server sent.
                    pageResult.setHasNext(0);
                    // The ext value, the viewer's own entry as JSON, is posted alongside.
                    ownRankJson = pageResult.getExt();

                    // 第一项单独返回，其余作为列表
                    List<UserRankingInfo> list = pageResult.getList();
                    // Example: a list of A, B and C posts A as userRankingInfo and B, C as the
                    // list. A single-entry list posts that entry and a null list, and an empty
                    // list is posted unchanged with a null first entry.
                    if (list != null && list.size() > 0) {
                        userRankingInfo = list.get(0);
                        if (list.size() > 1) {
                            // subList returns a view backed by the original list, so the posted
                            // list shares storage with it.
                            pageResult.setList(list.subList(1, list.size()));
                        } else {
                            pageResult.setList(null);
                        }
                    }
                }

                // 使用 EventBus 发送结果
                EventBus.post(eventKey, pageResult, userRankingInfo, ownRankJson);
            } else {
                EventBus.postError(eventKey);
            }
        } else {
            EventBus.postError(eventKey);
        }
    }

    /**
     * 请求排行榜的实际逻辑。
     */
    public static ResponseStore requestRanking(int page, String lastId, int type, String userId) {
        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();

        paramsBuilder.setTypeOne()
                .setPaginationWithLastId(11108, page, 10, lastId)
                .putParam("type", type);

        // ouserid is sent only for a non-empty userId.
        if (!TextUtils.isEmpty(userId)) {
            paramsBuilder.putParam("ouserid", userId);
        }

        ApiRequest apiRequest = paramsBuilder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        // The type registered here is what lets loadRanking cast response.getData() to PageResult
        // of UserRankingInfo without checking.
        executorBuilder.addType(11108,
                PageResult.listParameterizedType(UserRankingInfo.class));

        ApiExecutor executor = executorBuilder.build();

        return executor.execute();
    }
}
