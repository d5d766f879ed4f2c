/*
 * Loads auto-rebate data with three commands: 831 for a plan's detail as RelationInfo, 830 for a
 * paged list of AutoRebateInfo, and 832 for paged records parsed as PlayerRoleInfo. Requests block
 * and return a ResponseStore; the fetch methods delegate, and the load methods run them on
 * AsyncHelper and post to EventBus. The detail uses success and error posts under a fixed key,
 * while the two lists post to the caller's key.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.AutoRebateInfo;
import app.net.model.PageResult;
import app.net.model.PlayerRoleInfo;
import app.net.model.RelationInfo;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

public class RebateDetailApi {

    /**
     * planId is sent unchanged as the planid parameter.
     */
    public static ResponseStore requestRebateDetail(String planId) {
        return new BusRequest(831, RelationInfo.class)
                .addParam("planid", planId)
                .build();
    }


    /**
     * 返利信息
     */
    public static ResponseStore requestRebateList(int page, String lastid, int pageSize) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        // Pagination and the registered type share command 830, so the page is parsed as
        // PageResult<AutoRebateInfo>.
        builder.setTypeOne()
                .setPaginationWithLastId(830, page, pageSize, lastid);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.addType(830, PageResult.listParameterizedType(AutoRebateInfo.class));
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    /**
     * Pages by page and lastid. Items are parsed as PlayerRoleInfo.
     */
    public static ResponseStore requestRebateRecords(int page, String lastid) {
        // page size of 10
        return new BusRequest(832)
                .setResultClass(PlayerRoleInfo.class)
                .setPaginationWithLastId(832, page, 10, lastid)
                .build();
    }

    public static ResponseStore fetchRebateList(int page, String lastid, int pageSize) {
        return requestRebateList(page, lastid, pageSize);
    }

    public static ResponseStore fetchRebateDetail(String planId) {
        return requestRebateDetail(planId);
    }

    public static ResponseStore fetchRebateRecords(int page, String lastid) {
        return requestRebateRecords(page, lastid);
    }

    public static void loadRebateDetail (final String planid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchRebateDetail(planid);
                // On success it posts whatever the current data is, a RelationInfo when parsing
                // worked; on failure it posts the server message.
                if (responseStore.hasSuccessResponse()){
                    EventBus.postSuccess("BUS_REBATE_DETAIL_RESULT", responseStore.getCurrentData());
                } else {
                    EventBus.postError("BUS_REBATE_DETAIL_RESULT", responseStore.getCurrentMessage());
                }

            }
        });
    }

    /**
     * Success goes through EventBus with page, but failure goes through EventBus.postError on
     * the same key. Subscribers therefore see both posting paths.
     */
    public static void loadRebateList (final String eventKey, final int page, final String lastid, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchRebateList(page, lastid, pageSize);
                if (responseStore.hasSuccessResponse()){
                    // The page number is echoed as the third value, so a request for page 2 posts
                    // the result together with 2 and a subscriber can match it to its query.
                    PageResult<AutoRebateInfo> autoRebateInfoPageResult = (PageResult<AutoRebateInfo>) responseStore.getCurrentData();
                    EventBus.post(eventKey, autoRebateInfoPageResult, page);
                } else {
                    EventBus.postError(eventKey, responseStore.getCurrentMessage());
                }

            }
        });
    }

    /**
     * The page size is fixed at 10 inside requestRebateRecords, so callers pass only page and
     * lastid.
     */
    public static void loadRebateRecords (final String eventKey, final int page, final String lastid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchRebateRecords(page, lastid);
                // Unlike loadRebateList, the third value is the page's hasNext rather than the
                // page number, and failure posts the key alone instead of an error message.
                if (responseStore != null && responseStore.hasSuccessResponse()){
                    PageResult<PlayerRoleInfo> recordPageResult = (PageResult<PlayerRoleInfo>) responseStore.getCurrentData();
                    EventBus.post(eventKey, recordPageResult, recordPageResult.getHasNext());
                } else {
                    EventBus.post(eventKey);
                }

            }
        });
    }
}
