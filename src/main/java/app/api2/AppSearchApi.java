/*
 * Runs an app search on a background thread and posts the page together with a search-response
 * object under a target the caller chooses. requestAppSearchList builds a last-id paged cmd 10266
 * request whose result type is a PageResult list of AppInfo. The async method then reads both the
 * typed page and the raw JSON of that same response.
 */
package app.api2;

import android.text.TextUtils;
import android.util.ArrayMap;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;
import com.brivivia.android.data.bean.CommonAppSearchResp;
import com.brivivia.sdk.common.entity.AppInfo;

public class AppSearchApi {

    // 请求：APP搜索列表（cmd=10266）
    private static ResponseStore requestAppSearchList(
            int pageIndex, String lastId, int pageSize, String keyword, int type) {
        RequestBuilder.ParamsBuilder builder =
                RequestBuilder.createBuilder(false);

        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        // Null or empty keywords and a type of 0 or less are left out of the params; a search with
        // keyword "" and type 0 sends pagination alone.
        if (!TextUtils.isEmpty(keyword)) {
            paramsMap.put("keyword", keyword);
        }

        if (type > 0) {
            paramsMap.put("type", type);
        }

        builder.setTypeOne()
                .setPaginationWithLastId(10266, pageIndex, pageSize, lastId)
                .addParamMap(paramsMap);

        ApiRequest apiRequest = builder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();

        execBuilder.setRequest(apiRequest);

        // The cast to PageResult in the async method relies on this type being registered for cmd
        // 10266.
        execBuilder.addType(10266, PageResult.listParameterizedType(AppInfo.class));

        return execBuilder.build().execute();
    }

    public static void loadAppSearchListAsync(final String target, final int pageIndex,
                                              final String lastId, final int pageSize, final String keyword, final int type) {

        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {

                ResponseStore response = requestAppSearchList(pageIndex, lastId, pageSize, keyword, type);

                if (response != null && response.hasSuccessResponse()) {

                    PageResult<AppInfo> pageResult = (PageResult<AppInfo>) response.getCurrentData();

                    String json = response.getResponse(10266).getRawData();
                    CommonAppSearchResp resp = null;
                    // If parsing the raw JSON fails, resp stays null or half set and is still
                    // posted with the page. keyword and pageIndex are copied in so that the posted
                    // object carries the query and page it came from.
                    try {
                        resp = CommonAppSearchResp.fromJson(json);
                        resp.setKeyword(keyword);

                        resp.setPageIndex(pageIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    EventBus.post(target, pageResult, resp);

                } else {
                    // A failure posts target alone, with no payload.
                    EventBus.post(target);
                }
            }
        });

    }
}
