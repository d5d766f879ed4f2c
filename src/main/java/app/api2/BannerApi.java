/*
 * Builds the paged search request for game lists (command 10110) and turns its reply into an event
 * on EventBus under the caller's tag. requestSearchBanner runs the whole request inside
 * AsyncHelper.execute. It reads the typed page from the ResponseStore, then parses the raw reply
 * JSON again for the keyword, background and top image fields. The open time of the first server
 * of the first game is derived only for page 1 and is sent in the same event.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Banner信息相关请求 API */
public class BannerApi {

    // 仅首页时取首个游戏首个区服的开服时间
    public static String getFirstServerOpenTime(
            int pageIndex, PageResult<AppInfo> pageResult) {
        List<AppInfo> list;
        // All four checks must pass before indexing. For example, pageIndex 2, a null page or an
        // empty list each return the empty string, so later pages carry no open time.
        if (pageIndex == 1
                && pageResult != null
                && (list = pageResult.getList()) != null
                && list.size() > 0) {
            List<ServerInfo> serverList = list.get(0).getServerList();
            // The first game may have no servers, and that case also falls through to the empty
            // string.
            if (serverList != null && serverList.size() > 0) {
                return serverList.get(0).getFormattedOpenTime();
            }
        }
        return "";
    }

    /**
     * Takes a raw PageResult so callers holding an untyped page can reuse the same logic; the
     * element type is not checked here.
     */
    public static String resolveFirstServerOpenTime(
            int pageIndex, PageResult pageResult) {
        return getFirstServerOpenTime(pageIndex, pageResult);
    }

    // 分页获取游戏列表及背景图信息
    public static void requestSearchBanner(
            final String tag, final int pageIndex, final String lastId, final int timeType,
            final int type, final String keyword) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        String searchKeyword;
                        String bgUrl;
                        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
                        // Page size is fixed at 10, and lastId is passed with the page index so
                        // the request can continue from the previous page's last item.
                        paramsBuilder
                                .setTypeOne()
                                .setPaginationWithLastId(
                                        10110,
                                        pageIndex,
                                        10,
                                        lastId)
                                .putParam("timetype", timeType)
                                .putParam("type", type);
                        // keyword is sent only when non-empty, so null and "" both mean an
                        // unfiltered search.
                        if (!TextUtils.isEmpty(keyword)) {
                            paramsBuilder.putParam("keyword", keyword);
                        }
                        ApiRequest request = paramsBuilder.build();
                        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
                        executorBuilder.setRequest(request);
                        // Registering the page type for 10110 is what lets getData return a
                        // PageResult of AppInfo for the cast below.
                        executorBuilder.addType(
                                10110,
                                PageResult.listParameterizedType(AppInfo.class));
                        ResponseStore responseStore = executorBuilder.build().execute();
                        if (responseStore.hasSuccessResponse()) {
                            PageResult<AppInfo> listInfo =
                                    (PageResult<AppInfo>)
                                            responseStore.getData(10110);
                            String serverTime =
                                    resolveFirstServerOpenTime(pageIndex, listInfo);
                            String topUrl = "";
                            // The extra fields sit outside the typed page, so the raw reply text
                            // is parsed again; optString yields an empty string for any missing
                            // key.
                            try {
                                String json =
                                        responseStore
                                                .getResponse(10110)
                                                .getRawData();
                                JSONObject object = new JSONObject(json);
                                searchKeyword = object.optString("keyword");
                                bgUrl = object.optString("bg_url");
                                topUrl = object.optString("top_url");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Only the JSONObject constructor can throw JSONException here, so
                                // topUrl is still empty. These assignments leave all three strings
                                // empty while the list and open time are still posted.
                                bgUrl = topUrl;
                                searchKeyword = bgUrl;
                                EventBus.post(
                                        tag, listInfo, serverTime, searchKeyword, bgUrl, topUrl);
                                return;
                            }
                            EventBus.post(
                                    tag, listInfo, serverTime, searchKeyword, bgUrl, topUrl);
                            return;
                        }
                        // A failed response posts the tag alone, which listeners can tell apart
                        // from the six-argument success event.
                        EventBus.post(tag);
                    }
                });
    }
}
