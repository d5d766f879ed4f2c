package app.sdk.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Gift list and gift-code calls. The request and fetch methods block the calling thread. The load
 * methods run on AsyncHelper and report only through EventBus.
 */
public class GiftApi {

    /**
     * Builds a single request with a paged list under cmd, parsed as PageResult<AppInfo>. The
     * firstPageCmd command gets no response type, so its answer can only be read as raw data.
     */
    public static ResponseStore requestGiftList(int page, String lastId, int pageSize, boolean cloud, int cmd, int firstPageCmd) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createBuilder(cloud);
        ArrayMap<String, Object> giftListReq = new ArrayMap<String, Object>();

        builder.setTypeOne()
                .setPaginationWithLastId(cmd, page, pageSize, lastId)
                .addParamMap(giftListReq);
        // page 1 also requests the list under the firstPageCmd command
        if (page == 1) {
            // The firstPageCmd command carries an empty parameter map of its own.
            builder.putParamsForCmd(firstPageCmd, new ArrayMap<String, Object>());
        }
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        executorBuilder.addType(cmd, PageResult.listParameterizedType(AppInfo.class));
        return executorBuilder.build().execute();
    }

    // 礼包列表
    public static void loadGiftListAsync(final String eventKey, final int page, final String lastId,
                                         final int pageSize, final boolean cloud, final int cmd, final int firstPageCmd) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchGiftList(page, lastId, pageSize, cloud, cmd, firstPageCmd);
                if (responseStore != null && responseStore.hasSuccessResponse()) {
                    // This is an unchecked cast and may yield null. The null case is handled
                    // below.
                    PageResult<AppInfo> packPageResult = (PageResult<AppInfo>) responseStore.getData(cmd);
                    int size = -1;
                    try {
                        // If page was not 1 or the firstPageCmd data does not parse, this throws.
                        // The catch then leaves size at -1 and the page result unchanged.
                        List<AppInfo> appInfoList = AppInfo.parseAppInfoList(responseStore.getResponse(firstPageCmd).getRawData());
                        // With no usable cmd list, a single page is built from the firstPageCmd
                        // items. For example, 3 items give page 1, totalNum 3 and hasNext 0.
                        if (packPageResult == null || packPageResult.getList() == null) {
                            packPageResult = new PageResult<>();
                            packPageResult.setList(appInfoList);
                            packPageResult.setHasNext(0);
                            packPageResult.setPage(1);
                            packPageResult.setTotalNum(appInfoList.size());
                        } else {
                            // The firstPageCmd items go ahead of the paged items. For example,
                            // 2 such items plus 10 page items give 12 entries, with those 2
                            // first. totalNum is left as the server sent it.
                            packPageResult.getList().addAll(0, appInfoList);
                        }
                        size = appInfoList.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // size is the count of firstPageCmd items, or -1 if they could not be read.
                    // The page result may still be null here.
                    EventBus.post(eventKey, packPageResult, size);
                } else {
                    // A failed or null store posts the key with no payload.
                    EventBus.post(eventKey);
                }
            }
        });
    }

    public static ResponseStore fetchGiftList(int page, String lastId, int pageSize, boolean cloud, int cmd, int firstPageCmd) {
        return requestGiftList(page, lastId, pageSize, cloud, cmd, firstPageCmd);
    }


    /**
     * Runs AppListApi.loadPageList with command 601 and GiftInfo items. classid is sent only when
     * it is 0 or more, so a negative value sends no classid at all.
     */
    public static void loadGiftClassList(final String eventKey, final int qtype, final int classid, final int page,
                                         final String lastid, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("qtype", qtype);
                if (classid >= 0) {
                    params.put("classid", classid);
                }
                AppListApi.requestList(eventKey, page, lastid, 601, pageSize,
                        GiftInfo.class, true, params);
            }
        });
    }

    public static class GiftListResp {
        /**
         * Maps the JSON key "giftlist" onto giftList.
         */
        @SerializedName("giftlist")
        public List<GiftInfo> giftList;
    }

    /**
     * Command 602. The string concatenation turns a null giftid into the text "null".
     */
    public static ResponseStore requestGiftCode(String giftid) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 602);
        params.put("giftid", "" + giftid);
        builder.setTypeOne().addParamMap(params);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    /**
     * Every outcome uses "BUS_GET_GIFT_CODE_MSG_LOAD", and subscribers tell them apart by payload.
     * A GiftInfo means success. (message, code, giftId) means the server refused or the body was
     * empty. ("网络请求出错", -1) means there was no response. A null store posts nothing.
     */
    public static void loadGiftCode(final String giftId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchGiftCode(giftId);
                if (responseStore != null) {
                    final ApiResponse apiResponse =responseStore.getCurrentResponse();
                    if (apiResponse == null){
                        //如果接口没有返回结果,也就是网络请求发生错误,回调通知上层
                        EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", "网络请求出错", -1);
                        return;
                    }
                    try {
                        String rawData = apiResponse.getRawData();
                        // Success needs both the success flag and a non-empty body. An empty body
                        // is reported like a server failure.
                        if (responseStore.hasSuccessResponse() && !TextUtils.isEmpty(rawData)) {
                            GiftInfo giftInfo = GiftInfo.parse(rawData);
                            EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", giftInfo);
                        } else {
                            EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", apiResponse.getMessage(),
                                    apiResponse.getCode(), giftId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse error is posted with the same payload shape as a server failure.
                        // The inner catch keeps a failed post from escaping the worker.
                        try {
                            EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", apiResponse.getMessage(),
                                    apiResponse.getCode(), giftId);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The gift id is passed through to requestGiftCode unchanged.
     */
    public static ResponseStore fetchGiftCode(String giftId) {
        return requestGiftCode(giftId);
    }
}
