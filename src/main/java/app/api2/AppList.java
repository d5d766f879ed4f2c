/*
 * Builds and runs paged app-list requests on a background thread and posts the decoded results to
 * the event bus under a caller-given tag. The three public wrappers differ only in the list
 * action, the optional related-apps action and the page size they pass to requestAppList.
 * requestAppList assembles one batch: the list command paginated by last id, plus command 10214
 * and, if given, the related-apps command when needClassList is true. Each command's result type
 * is registered with the executor so that response.getData can return a typed object per command.
 */
package app.api2;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.sdk.AsyncHelper;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;

import app.net.model.PageResult;

import app.params.RequestBuilder;

import app.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表相关 API
 */
public class AppList {

    /**
     * Ranking list: action 10225 with page size 10, and -1 as classAction so the classAction > 0
     * checks skip the related-apps command.
     */
    public static void requestRankApps(
            final String tag,
            final int page,
            final String lastId,
            final String classId,
            final String keyword,
            final boolean needClassList
    ) {
        requestAppList(10225, -1, tag, page, 10, lastId, classId, keyword, needClassList);
    }

    /**
     * Tag list: action 10206 with page size 4; when needClassList is true, command 10207 is also
     * batched and its apps become the third posted list.
     */
    public static void requestTagApps(
            final String tag,
            final int page,
            final String lastId,
            final String classId,
            final String keyword,
            final boolean needClassList
    ) {
        requestAppList(10206, 10207, tag, page, 4, lastId, classId, keyword, needClassList);
    }

    public static void requestAppList(
            final int action,
            final int classAction,
            final String tag,
            final int page,
            final int pageSize,
            final String lastId,
            final String classId,
            final String keyword,
            final boolean needClassList
    ) {
        // executor.execute() blocks, so all work runs on AsyncHelper's thread, and the outcome
        // reaches callers only through EventBus.post.
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                final RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
                paramsBuilder.setTypeOne().setPaginationWithLastId(action,
                        page, pageSize, lastId).putParam("classid", classId).putParam("keyword", keyword);
                // The class list and related apps are requested only when needClassList is true.
                if (needClassList) {
                    paramsBuilder.ensureCmd(10214);
                    if (classAction > 0) {
                        paramsBuilder.ensureCmd(classAction);
                    }
                }
                final ApiRequest request = paramsBuilder.build();
                final ApiExecutor.ExecutorBuilder builder = new ApiExecutor.ExecutorBuilder();
                builder.setRequest(request);
                // getData(action) is cast to PageResult below, so the type registered for action
                // must stay a PageResult type.
                builder.addType(action, PageResult.listParameterizedType(AppInfo.class));
                // The type for 10214 is registered even when needClassList is false; its data is
                // only read when the command was added to the batch.
                builder.addType(10214, new TypeToken<ArrayList<ClassInfo>>() {
                }.getType());
                if (classAction > 0) {
                    builder.addType(classAction, new TypeToken<ArrayList<AppInfo>>() {
                    }.getType());
                }
                final ApiExecutor executor = builder.build();
                ResponseStore response = executor.execute();
                PageResult result = null;
                // These default to empty lists, so listeners get non-null lists when needClassList is
                // off or the call fails. The page result stays null on failure.
                List<ClassInfo> list = new ArrayList<>();
                List<AppInfo> relevance = new ArrayList<>();
                if (response.hasSuccessResponse()) {
                    result = (PageResult) response.getData(action);
                    if (needClassList) {
                        list = (List<ClassInfo>) response.getData(10214);
                        if (classAction > 0) {
                            relevance = (List<AppInfo>) response.getData(classAction);
                        }
                    }
                }
                // Listeners receive result, class list and related apps in this order, and result
                // may be null.
                EventBus.post(tag, result, list, relevance);
            }
        });
    }

    /**
     * Search: action 10205, page size 10, no related-apps command; the keyword travels in the
     * shared keyword param.
     */
    public static void requestSearchApps(
            final String tag,
            final int page,
            final String lastId,
            final String classId,
            final String keyword,
            final boolean needClassList
    ) {
        requestAppList(10205, -1, tag, page, 10, lastId, classId, keyword,
                needClassList);
    }
}
