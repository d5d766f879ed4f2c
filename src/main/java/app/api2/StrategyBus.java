/*
 * Handles game guides: the collected-guides page, a guide's comments together with its detail, and
 * marking a guide as a favorite. Each public call builds its request with BusRequest or
 * RequestBuilder, runs it through AsyncHelper.execute and posts to EventBus under a tag. Batched
 * requests put several commands into one store, and results are read back by command number. Those
 * numbers must therefore match between the build method and the read.
 */
package app.api2;

import android.util.ArrayMap;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import model.CollectStrategyResult;
import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.List;

public class StrategyBus {

    public static int defaultSortType = 1;
    public static int lastError = 0;

    public static void getCollectStrategy() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = buildCollectRequest();
                // A null store posts success with no payload on the same tag.
                if (response == null) {
                    EventBus.postSuccess("BUS_GET_COLLECT_STRATEGY");
                } else if (response.hasSuccessResponse()) {
                    CollectStrategyResult strategyResult = new CollectStrategyResult();
                    // 13102 holds the app page and 10914 holds the guide list; both are read from
                    // the one batched store.
                    PageResult<AppInfo> pageData = (PageResult<AppInfo>) response.getData(13102);
                    strategyResult.setAppList(pageData.getList());
                    List<StrategyAppInfo> strategyList = (List<StrategyAppInfo>) response.getData(10914);
                    strategyResult.setStrategyList(strategyList);
                    EventBus.postSuccess("BUS_GET_COLLECT_STRATEGY", strategyResult);
                } else {
                    EventBus.postError("BUS_GET_COLLECT_STRATEGY", response.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore buildCollectRequest() {
        return new BusRequest()
                .add(13102, PageResult.parameterizedType(PageResult.class,
                        AppInfo.class))
                .addParam(13102, "page", 1)
                .addParam(13102, "pagesize", 200)
                .add(10914,
                        new TypeToken<ArrayList<StrategyAppInfo>>() {
                        }.getType())
                .build();
    }

    public static void loadStrategyComments(final String tag, final String strategyId, final int shortType,
                                            final int page, final String lastId, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = buildCommentRequest(strategyId, shortType, page, lastId, pageSize);
                PageResult<CommentInfo> result = null;
                // On success the page may still be null if 10903 has no data; it is posted as it
                // is.
                if (response != null && response.hasSuccessResponse()) {
                    result = (PageResult<CommentInfo>) response.getData(10903);
                    StrategyInfo strategyInfo = null;
                    try {
                        // Pages after the first do not request 10902. Any failure reading or
                        // parsing it leaves strategyInfo null, and the comments are still posted.
                        strategyInfo = StrategyInfo.parse(response.getResponse(10902).getRawData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.post(tag, result, strategyInfo);
                } else {
                    EventBus.post(tag);
                }
            }
        });
    }

    public static ResponseStore buildCommentRequest(String strategyId, int shortType, int page, String lastId, int pageSize) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        // The same map is reused for 10902 on page 1, so both commands carry identical id and
        // shorttype values.
        ArrayMap<String, Object> objMap = new ArrayMap<>();
        objMap.put("id", strategyId);
        objMap.put("shorttype", shortType);
        // id and shorttype go into the shared param map.
        builder.setTypeOne()
                .setPaginationWithLastId(10903, page, pageSize, lastId)
                .addParamMap(objMap);

        // the strategy detail is only requested along with the first page
        if (page == 1) {
            // 10902 carries the strategy id and has no registered type. Its body is parsed
            // from raw data by the caller.
            builder.putParamsForCmd(10902, objMap);
        }
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        // Only 10903 gets a registered type.
        executorBuilder.addType(10903, PageResult.listParameterizedType(CommentInfo.class));
        return executorBuilder.build().execute();
    }

    public static void changeFavorStrategy(final String id, final boolean state) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = buildFavorRequest(id, state);
                // A null store posts success without the state value.
                if (response == null) {
                    EventBus.postSuccess("BUS_CHANGE_FAVOR_STRATEGY");
                } else if (response.hasSuccessResponse()) {
                    // On success, the requested state is posted back as the payload.
                    EventBus.postSuccess("BUS_CHANGE_FAVOR_STRATEGY", state);
                } else {
                    ApiResponse currentResponse = response.getCurrentResponse();
                    // A failure with no current response posts nothing at all.
                    if (currentResponse == null)
                        return;
                    EventBus.postError("BUS_CHANGE_FAVOR_STRATEGY", currentResponse.getMessage());
                }
            }
        });
    }

    public static ResponseStore buildFavorRequest(String id, boolean state) {
        return new BusRequest(10910)
                .addParam("id", id == null ? "" : id)
                .addParam("state", state ? 0 : 1)
                .build();
    }
}
