/*
 * Loads rebate data from four cloud commands: 705 for one order's combined rebate, 701 and 805
 * together for the rebate header and its intro, and 702 for a paged list of RebateInfo. Each
 * request method blocks and returns a ResponseStore, the fetch methods only delegate, and the load
 * methods run the requests on AsyncHelper. Results are posted to EventBus under fixed keys, except
 * the paged list, which uses the caller's key. The intro is also stored in SdkGlobalConfig.
 */
package app.sdk.api;

import android.text.TextUtils;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RebateApi {

    public static ResponseStore requestOrderRebate(String orderid, String stepId) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        HashMap<String, Object> optreq = new HashMap<>();
        optreq.put("cmd", 705);
        optreq.put("orderid", orderid);
        // stepid is sent only when it is non-empty, so a null or empty stepId gives a request with
        // just cmd and orderid.
        if (!TextUtils.isEmpty(stepId)) {
            optreq.put("stepid", stepId);
        }
        builder.setTypeOne()
                .addParamMap(optreq);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    /**
     * Requests commands 701 and 805 together.
     */
    public static ResponseStore requestRebateHeader() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        HashMap<String, Object> headerReq = new HashMap<>();
        headerReq.put("cmd", 701);
        builder.setTypeOne()
                .addParamMap(headerReq);
        // A second parameter map on the same builder adds command 805. Neither command has a
        // registered type, so both replies are read from raw data by command number.
        HashMap<String, Object> introReq = new HashMap<>();
        introReq.put("cmd", 805);
        builder.addParamMap(introReq);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    /**
     * 返利商品信息列表
     */
    public static ResponseStore requestRebateInfos(int page, String lastid, int pageSize) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        // Paged by page, pageSize and lastid under command 702, which is also the command
        // registered to parse as PageResult<RebateInfo>.
        builder.setTypeOne()
                .setPaginationWithLastId(702, page, pageSize, lastid);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.addType(702, PageResult.listParameterizedType(RebateInfo.class));
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    public static ResponseStore fetchRebateInfos(int page, String lastid, int pageSize) {
        return requestRebateInfos(page, lastid, pageSize);
    }

    public static ResponseStore fetchRebateHeader() {
        return requestRebateHeader();
    }

    public static ResponseStore fetchOrderRebate(String oid, String stepid) {
        return requestOrderRebate(oid, stepid);
    }


    public static void loadCombineRebate (final String orderId, final String stepId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchOrderRebate(orderId, stepId);
                // With a null store, nothing is posted under BUS_GET_COMBINE_REBATE.
                if (responseStore != null) {
                    try {
                        // Raw data is read before the success check, so a missing current response
                        // throws here and lands in the outer catch, which then tries to post the
                        // response message.
                        String rawData = responseStore.getCurrentResponse().getRawData();
                        if (responseStore.hasSuccessResponse() && !TextUtils.isEmpty(rawData)) {
                            try {
                                // The reply holds info and state fields. When a field is absent,
                                // optString gives an empty string and optInt gives 0, so the post
                                // still goes out with state 0.
                                JSONObject jb = new JSONObject(rawData);
                                RebateInfo rebateInfo = RebateInfo.parse(jb.optString("info"));
                                EventBus.post("BUS_GET_COMBINE_REBATE", rebateInfo, jb.optInt("state"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            EventBus.post("BUS_GET_COMBINE_REBATE", responseStore.getCurrentResponse().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            EventBus.post("BUS_GET_COMBINE_REBATE", responseStore.getCurrentResponse().getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }


            }
        });

    }

    public static void loadRebateHeader (){
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchRebateHeader();
                if (responseStore != null && responseStore.hasSuccessResponse()) {
                    try {
                        // The intro from 805 is handled first in its own try, so a missing or
                        // malformed intro does not stop the header list from 701 being posted.
                        String rawData = responseStore.getResponse(805).getRawData();
                        if (!TextUtils.isEmpty(rawData)) {
                            RebateIntroInfo rebateIntroInfo = RebateIntroInfo.parse(rawData);
                            // The intro is stored globally rather than posted, and an empty raw
                            // reply leaves whatever intro was stored before.
                            SdkGlobalConfig.getInstance().setRebateIntroInfo(rebateIntroInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String rawData1 = responseStore.getResponse(701).getRawData();
                        PageResult<String> stringPageResult = null;
                        // The 701 reply is parsed as a page of strings, and only its list is
                        // posted, without the paging fields.
                        stringPageResult = PageResult.parsePage(rawData1, String.class);
                        EventBus.post("BUS_GET_REBATE_HEADER", stringPageResult.getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback order: the server message first, then the bare key if posting
                        // the message throws.
                        try {
                            EventBus.post("BUS_GET_REBATE_HEADER", responseStore.getCurrentMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            EventBus.post("BUS_GET_REBATE_HEADER");
                        }
                    }
                } else if (responseStore != null){
                    EventBus.post("BUS_GET_REBATE_HEADER", responseStore.getCurrentMessage());
                } else {
                    EventBus.post("BUS_GET_REBATE_HEADER");
                }

            }
        });
    }

    public static void loadRebateInfos (final String eventKey, final int page, final String lastid, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchRebateInfos(page, lastid, pageSize);
                // As in loadMessagesAsync, there is no success check. The cast result, possibly
                // null, is posted with page, and an exception such as one from a null store posts
                // the key alone.
                try {
                    PageResult<RebateInfo> rebatePageResult = (PageResult<RebateInfo>) responseStore.getCurrentData();
                    EventBus.post(eventKey, rebatePageResult, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.post(eventKey);
                }
            }
        });
    }
}
