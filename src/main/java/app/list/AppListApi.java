/*
 * As a ListPresenter, doLoad forwards the stored cmd, item class, SDK flag, page size and params
 * to the static requestList. requestList runs on a background thread through AsyncHelper. It
 * builds one ApiRequest with pagination and params for the cmd, plus any chained param maps,
 * registers the expected response types, executes the request and posts the outcome on EventBus
 * under target. The result comes back only as that bus post, never as a return value, so the
 * target string links a load to whoever listens for it.
 */
package app.list;

import androidx.collection.ArrayMap;

import com.brivivia.sdk.common.base.list.ListPresenter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

/**
 * The generic paged list: requests page after page of one cmd, its items parsed into the given
 * class, with the params set on it, and hands each page to the list view. The static requestList
 * does one such request for any presenter and posts the result (a PageResult, or nothing on
 * failure) on the bus under the given target.
 */
public class AppListApi<M> extends ListPresenter<ListPresenter.ListView<M>, M> {

    public final Class<M> itemClass;
    public final int cmd;
    /**
     * Whether the cmd is one of the SDK's (3-digit cmds) rather than the app's.
     */
    public final boolean sdk;
    /**
     * Extra params sent with every page. setParams replaces the map, turning null into an empty
     * map; addParam writes into whatever map is current, including one the caller passed in.
     */
    public Map<String, Object> params = new ArrayMap<>();
    /**
     * Items requested per page when doLoad runs; change it before the load it should affect.
     */
    public int pageSize = 10;

    public AppListApi(ListPresenter.ListView<M> view, Class<M> itemClass, int cmd, boolean sdk) {
        super(view);
        this.itemClass = itemClass;
        this.cmd = cmd;
        this.sdk = sdk;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params != null ? params : new ArrayMap<String, Object>();
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // The params map itself, not a copy, goes to the worker, which reads it when the task
        // runs.
        requestList(target, nextPageIndex, cursor, cmd, pageSize, itemClass, sdk, params);
    }

    public static void requestList(String target, int page, String cursor, int cmd, int pageSize,
                                   Class itemClass, boolean sdk) {
        // No extra params and no chained cmds.
        requestList(target, page, cursor, cmd, pageSize, itemClass, sdk, null, null, null);
    }

    public static void requestList(String target, int page, String cursor, int cmd, int pageSize,
                                   Class itemClass, boolean sdk, Map<String, ?> params) {
        requestList(target, page, cursor, cmd, pageSize, itemClass, sdk, params, null, null);
    }

    /**
     * Requests one page in the background and posts it on the bus under target: the PageResult,
     * followed, when other cmds were chained into the request, by a map of cmd to its data
     * (parsed into the type given for it).
     */
    @SuppressWarnings("unchecked")
    public static void requestList(final String target, final int page, final String cursor, final int cmd,
                                   final int pageSize, final Class itemClass, final boolean sdk,
                                   final Map<String, ?> params,
                                   final List<? extends Map<String, Object>> chainList,
                                   final Map<Integer, Type> chainTypes) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
                // Pagination for this cmd carries both the page index and the given last-id
                // cursor.
                builder.setPaginationWithLastId(cmd, page, pageSize, cursor);
                if (params != null) {
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        builder.putParamForCmd(cmd, entry.getKey(), entry.getValue());
                    }
                }
                ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
                // The main cmd's data is parsed as a PageResult of itemClass; the instanceof check
                // below depends on this type.
                executor.addType(cmd, PageResult.listParameterizedType(itemClass));
                if (chainList != null) {
                    for (Map<String, Object> chain : chainList) {
                        // Chained param maps go into the same builder, so their cmds are sent in
                        // the single request built below; their data is parsed only if chainTypes
                        // gives a type for them.
                        builder.addParamMap(chain);
                    }
                }
                if (chainTypes != null) {
                    for (Map.Entry<Integer, Type> entry : chainTypes.entrySet()) {
                        executor.addType(entry.getKey(), entry.getValue());
                    }
                }
                ApiRequest request = builder.build();
                ResponseStore store = executor.setRequest(request).build().execute();
                // A failed main cmd and data that is not a PageResult are handled the same way.
                Object result = store.isSuccess(cmd) ? store.getData(cmd) : null;
                if (!(result instanceof PageResult)) {
                    // Failure is posted with target alone, the same post that sendNotLoginResult
                    // makes.
                    EventBus.post(target);
                    return;
                }
                // Chained data is gathered only after the main cmd succeeds; each chained cmd goes
                // into the map with whatever getData returns for it, even when that cmd failed.
                if (chainTypes != null && !chainTypes.isEmpty()) {
                    Map<Integer, Object> chained = new ArrayMap<>();
                    for (Integer chainCmd : chainTypes.keySet()) {
                        chained.put(chainCmd, store.getData(chainCmd));
                    }
                    // Listeners on target receive the chained map as a third argument only in this
                    // branch; otherwise they get just the PageResult.
                    EventBus.post(target, result, chained);
                } else {
                    EventBus.post(target, result);
                }
            }
        });
    }

    /**
     * Answers a list request without sending it (the user is not logged in): the list gets the
     * same answer as a failed request.
     */
    public static void sendNotLoginResult(String target) {
        EventBus.post(target);
    }
}
