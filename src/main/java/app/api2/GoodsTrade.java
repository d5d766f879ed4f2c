/*
 * Sends goods-trade requests: the build* methods assemble a single or batched BusRequest and
 * return its ResponseStore, the get* and isSpecialRole methods forward to them one-to-one, and the
 * request* methods call those forms on AsyncHelper's background thread and post results to
 * EventBus under fixed action names or a caller-supplied target. The listing path also writes rule
 * and banner text into static fields, kept apart for the special and normal case as decided by
 * AppConfig.isOriginalRecycle and releaseType. cancelOrder works on the calling thread and shows a
 * toast instead of posting.
 */
package app.api2;

import app.config.AppConfig;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.list.AppListApi;

import app.http.ResponseStore;

import app.net.model.PageResult;

import app.sdk.AsyncHelper;

import app.model.BuyRoleInfo;
import app.model.GoodsTradeResp;

import app.bus.BusRequest;
import app.bus.EventBus;

import util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsTrade {

    /**
     * Set from the rule_text object of the latest successful goods-list response; the Special
     * fields are written when checkSpecialRole was true for that request, the Normal ones
     * otherwise, and they stay null until such a response arrives.
     */
    public static String ruleRemarkNormal;
    public static String ruleRemarkSpecial;

    public static String goodsRemarkNormal;
    public static String goodsRemarkSpecial;

    /**
     * Set from the banner field of the latest successful goods-list response, split like the
     * remark fields; optString yields an empty string when banner is absent.
     */
    public static String bannerNormal;
    public static String bannerSpecial;

    public static int TRADE_TYPE_SELL = 1;

    public static int TRADE_TYPE_BUY = 2;

    public static int TRADE_TYPE_RENT = 3;

    /**
     * Command 12112 with trade type, goods id and new nickname; requestModifyRoleName judges the
     * returned store only by hasSuccessResponse.
     */
    public static ResponseStore buildModifyRoleRequest(
            final int tradeType,
            final String goodsId,
            final String newNickname
    ) {
        BusRequest request = new BusRequest(12112);
        request.addParam("type", tradeType);
        request.addParam("goodsid", goodsId);
        request.addParam("newnickname", newNickname);
        return request.build();
    }

    /**
     * Command 12119 with goodsid and type; cancelOrder passes its cancelType as the type.
     */
    public static ResponseStore buildGoodsTypeRequest(final String goodsId, final int trade_type) {
        BusRequest request = new BusRequest(12119);
        request.addParam("goodsid", goodsId);
        request.addParam("type", trade_type);
        return request.build();
    }

    /**
     * Command 12109 sets a goods status: requestCancelTrade sends 4, requestDeleteTrade sends -2
     * and requestChangeTradeState sends the caller's value.
     */
    public static ResponseStore buildGoodsStatusRequest(final String goodsId, final int status) {
        BusRequest request = new BusRequest(12109);
        request.addParam("goodsid", goodsId);
        request.addParam("setstatus", status);
        return request.build();
    }

    /**
     * Picks 19105 only when AppConfig.isOriginalRecycle is 1 and trade_type is 0, else 12117; both
     * results are posted under BUS_GET_BUY_FLEA_ROLE_INFO. Example: isOriginalRecycle 1 and
     * trade_type 2 give 12117.
     */
    public static void requestBuyFleaRoleInfo(final String goodsId, final int trade_type) {
        int code = 12117;
        if (AppConfig.isOriginalRecycle == 1 && trade_type == 0) {
            code = 19105;
        }
        requestRoleInfo(
                code,
                "BUS_GET_BUY_FLEA_ROLE_INFO",
                goodsId
        );
    }

    /**
     * type tells BusRequest how to decode the current data; requestRoleInfo passes
     * BuyRoleInfo.class and casts to it.
     */
    public static ResponseStore buildGoodsIdRequest(final int code, final String goodsId, Type type) {
        BusRequest request = new BusRequest(code, type);
        request.addParam("goodsid", goodsId);
        return request.build();
    }

    /**
     * Runs on the calling thread and shows a toast with the outcome; cancelOrderAsync is the
     * background wrapper.
     */
    public static void cancelOrder(final String goodsId, final int cancelType) {
        ResponseStore response = buildGoodsTypeRequest(goodsId, cancelType);
        if (response.hasSuccessResponse()) {
            ToastUtil.show("取消订单成功");
        } else {
            ToastUtil.show("取消订单失败：" + response.getCurrentMessage());
        }
    }

    /**
     * The main command depends on checkSpecialRole, 19103 for the special case and 12115
     * otherwise; requestGoodsListWithRules derives the same code to read the result back, so both
     * choices must stay in step.
     */
    public static ResponseStore buildGoodsListRequest(
            final String searchAppId,
            final String searchType,
            final int minprice,
            final int maxprice,
            final int page,
            final String lastId,
            final int pageSize,
            final int releaseType
    ) {
        final int code;
        if (checkSpecialRole(releaseType)) {
            code = 19103;
        } else {
            code = 12115;
        }
        BusRequest request = new BusRequest();
        request.add(code, PageResult.listParameterizedType(GoodsInfo.class));
        request.setPaginationWithLastId(code, page, pageSize, lastId);
        // A negative bound such as -1 means no bound and the param is left out, while 0 is sent as
        // a real bound.
        if (minprice > -1) {
            request.addParam(code, "mingoodsprice", minprice);
        }
        if (maxprice > -1) {
            request.addParam(code, "maxgoodsprice", maxprice);
        }
        // Null or empty search fields are left out of the request.
        if (!TextUtils.isEmpty(searchType)) {
            request.addParam(code, "searchtype", searchType);
        }
        if (!TextUtils.isEmpty(searchAppId)) {
            request.addParam(code, "searchappid", searchAppId);
        }
        // releaseType 0 sends is_original_recycle 1 and any other value sends 0, whatever
        // AppConfig.isOriginalRecycle holds.
        request.addParam(code, "is_original_recycle", (releaseType == 0 ? 1 : 0));

        // When page is 1, the class list (10214, from 2) rides in the same batch.
        // requestGoodsListWithRules reads it back as result 10214.
        if (page == 1) {
            request.add(10214, new TypeToken<ArrayList<ClassInfo>>() {
            }.getType());
            request.addParam(10214, "from", 2);
        }
        return request.build();
    }

    /**
     * Command 12104 decoded as paged AppInfo through setResultClass; requestFirstAppInfo uses only
     * the first app of the page.
     */
    public static ResponseStore buildAppListRequest(
            final int page,
            final int pageSize,
            final String dataId,
            final int type,
            final String lastId
    ) {
        BusRequest request = new BusRequest(12104);
        request.setResultClass(AppInfo.class);
        request.setPaginationWithLastId(12104, page, pageSize, lastId);
        request.addParam("dataid", dataId);
        request.addParam("type", type);
        return request.build();
    }

    public static ResponseStore buildGoodsDetailRequest(final String goodsId, Type type) {
        BusRequest request = new BusRequest(12110, type);
        request.addParam("goodsid", goodsId);
        return request.build();
    }

    /**
     * Search goes through AppListApi.requestList with command 12101 and GoodsInfo items; all six
     * filters are placed in extras as given, with no checks for empty or negative values.
     */
    public static void requestSearchGoods(
            final String target,
            final String searchAppId,
            final String searchType,
            final int minprice,
            final int maxprice,
            final int orderType,
            final int state,
            final int page,
            final String lastId,
            final int pageSize
    ) {
        ArrayMap<String, Object> extras = new ArrayMap<>();
        extras.put("searchappid", searchAppId);
        extras.put("searchtype", searchType);
        extras.put("mingoodsprice", minprice);
        extras.put("maxgoodsprice", maxprice);
        extras.put("sorttype", orderType);
        extras.put("state", state);
        List<ArrayMap<String, Object>> chainList = new ArrayList<>();
        ArrayMap<Integer, Type> typeMap = new ArrayMap<>();

        // also load the class list along with the first page
        if (page == 1) {
            // The chained entry carries cmd 10214 with from 1, while the listing batch uses from
            // 2, and typeMap registers its list type so the class list can be decoded.
            ArrayMap<String, Object> chain = new ArrayMap<>();
            chain.put("cmd", 10214);
            chain.put("from", 1);
            chainList.add(chain);
            typeMap.put(10214, new TypeToken<ArrayList<ClassInfo>>() {
            }.getType());
        }

        AppListApi.requestList(
                target,
                page,
                lastId,
                12101,
                pageSize,
                GoodsInfo.class,
                false,
                extras,
                chainList,
                typeMap
        );
    }

    /**
     * Loads one page of apps and posts only the first app, with a one-page PageResult (hasNext 0)
     * of its account role list. A failed response, a null result or an empty list each post the
     * action with no arguments.
     */
    public static void requestFirstAppInfo(
            final String action,
            final int type,
            final String dataId,
            final int page,
            final String lastId,
            final int pageSize
    ) {
        AsyncHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ResponseStore response = getAppListRequest(page, pageSize, dataId, type, lastId);
                                    if (response != null && response.hasSuccessResponse()) {
                                        PageResult result = (PageResult) response.getCurrentData();
                                        if (result != null) {
                                            List<AppInfo> list = result.getList();
                                            if (list != null && list.size() > 0) {
                                                AppInfo app = list.get(0);
                                                PageResult listPageResult = new PageResult();
                                                listPageResult.setHasNext(0);
                                                listPageResult.setList(app.getAccountRoleInfoList());
                                                EventBus.post(action, listPageResult, app);
                                            } else {
                                                EventBus.post(action);
                                            }
                                        } else {
                                            EventBus.post(action);
                                        }
                                    } else {
                                        EventBus.post(action);
                                    }
                                }
                            }
        );
    }

    /**
     * Success posts BUS_MODIFY_ROLE_NAME with no payload; only the error carries the server
     * message.
     */
    public static void requestModifyRoleName(
            final int tradeType,
            final String goodsId,
            final String newNickname
    ) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = getModifyRoleRequest(tradeType, goodsId, newNickname);
                if (response.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_MODIFY_ROLE_NAME");
                } else {
                    EventBus.postError("BUS_MODIFY_ROLE_NAME", response.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore getAppListRequest(
            final int page,
            final int pageSize,
            final String dataId,
            final int type,
            final String lastId
    ) {
        return buildAppListRequest(page, pageSize, dataId, type, lastId);
    }

    public static boolean isSpecialRole(int releaseType) {
        return checkSpecialRole(releaseType);
    }

    public static ResponseStore getGoodsListRequest(
            final String searchAppId,
            final String searchType,
            final int minprice,
            final int maxprice,
            final int page,
            final String lastId,
            final int pageSize,
            final int releaseType
    ) {
        return buildGoodsListRequest(searchAppId, searchType, minprice, maxprice, page, lastId,
                pageSize, releaseType);
    }

    public static ResponseStore getGoodsDetailRequest(final String goodsId, Type type) {
        return buildGoodsDetailRequest(goodsId, type);
    }

    public static ResponseStore getGoodsStatusRequest(final String goodsId, final int status) {
        return buildGoodsStatusRequest(goodsId, status);
    }

    public static ResponseStore getGoodsIdRequest(final int code, final String goodsId, Type type) {
        return buildGoodsIdRequest(code, goodsId, type);
    }

    public static ResponseStore getModifyRoleRequest(
            final int tradeType,
            final String goodsId,
            final String newNickname
    ) {
        return buildModifyRoleRequest(tradeType, goodsId, newNickname);
    }

    /**
     * Success posts BUS_CANCLE_GOODS_TRADE with no payload; the error carries the server message.
     */
    public static void requestCancelTrade(final String goodsId) {
        AsyncHelper.execute(() -> {
            ResponseStore response = getGoodsStatusRequest(goodsId, 4);
            if (response.hasSuccessResponse()) {
                EventBus.postSuccess("BUS_CANCLE_GOODS_TRADE");
            } else {
                EventBus.postError("BUS_CANCLE_GOODS_TRADE", response.getCurrentMessage());
            }
        });
    }

    public static void cancelOrderAsync(final String goodsId, final int cancelType) {
        AsyncHelper.execute(() -> cancelOrder(goodsId, cancelType));
    }

    /**
     * The payload echoes the requested goods id and status, not data from the response.
     */
    public static void requestChangeTradeState(final String goodsId, final int status) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = getGoodsStatusRequest(goodsId, status);
                if (response.hasSuccessResponse()) {
                    GoodsTradeResp resp = new GoodsTradeResp();
                    resp.setGoodsId(goodsId);
                    resp.setStatus(status);
                    EventBus.postSuccess("BUS_CHANGE_GOODS_TRADE_STATE", resp);
                } else {
                    EventBus.postError("BUS_CHANGE_GOODS_TRADE_STATE", response.getCurrentMessage());
                }
            }
        });
    }

    /**
     * Success posts the deleted goods id so listeners can tell which entry went away.
     */
    public static void requestDeleteTrade(final String goodsId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = getGoodsStatusRequest(goodsId, -2);
                if (response.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_DELETE_GOODS_TRADE", goodsId);
                } else {
                    EventBus.postError("BUS_DELETE_GOODS_TRADE", response.getCurrentMessage());
                }
            }
        });
    }

    /**
     * Command 12111, posted under BUS_GET_BUY_ROLE_INFO through requestRoleInfo.
     */
    public static void requestBuyRoleInfo(final String goodsId) {
        requestRoleInfo(
                12111,
                "BUS_GET_BUY_ROLE_INFO",
                goodsId
        );
    }

    /**
     * Shared by both role-info requests, with three outcomes: a null store posts a bare error,
     * success posts the decoded BuyRoleInfo with the server message copied into it, and any other
     * response posts the error with that message. A failed cast or null data on success is caught
     * and becomes a bare error.
     */
    public static void requestRoleInfo(
            final int code,
            final String action,
            final String goodsId
    ) {
        AsyncHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ResponseStore response = getGoodsIdRequest(code, goodsId, BuyRoleInfo.class);
                                    if (response == null) {
                                        EventBus.postError(action);
                                    } else if (response.hasSuccessResponse()) {
                                        try {
                                            BuyRoleInfo info = (BuyRoleInfo) response.getCurrentData();
                                            info.setMessage(response.getCurrentMessage());
                                            EventBus.postSuccess(action, info);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            EventBus.postError(action);
                                        }
                                    } else {
                                        EventBus.postError(action, response.getCurrentMessage());
                                    }
                                }
                            }
        );
    }

    /**
     * True only when AppConfig.isOriginalRecycle is 1 and releaseType is 0. Examples: (1, 0) gives
     * true, (1, 2) and (0, 0) give false.
     */
    public static boolean checkSpecialRole(int releaseType) {
        return AppConfig.isOriginalRecycle == 1 && releaseType == 0;
    }

    /**
     * Runs the goods listing in the background, stores the rule and banner text from the list
     * response, then posts the page and class list to target.
     */
    public static void requestGoodsListWithRules(
            final String target,
            final String searchAppId,
            final String searchType,
            final int minprice,
            final int maxprice,
            final int page,
            final String lastId,
            final int pageSize,
            final int releaseType
    ) {

        AsyncHelper.execute(new Runnable() {
                                @Override
                                public void run() {

                                    boolean isSpecialRole = isSpecialRole(releaseType);

                                    // Must match the code chosen in buildGoodsListRequest, since
                                    // the page and the raw JSON are read back by this command.
                                    int code = 12115;
                                    if (isSpecialRole) {
                                        code = 19103;
                                    }

                                    ResponseStore response = getGoodsListRequest(
                                            searchAppId, searchType, minprice, maxprice,
                                            page, lastId, pageSize, releaseType
                                    );

                                    if (response != null && response.hasSuccessResponse()) {
                                        PageResult listPageResult = (PageResult) response.getData(code);
                                        try {
                                            // Rule and banner text come from the raw JSON of the
                                            // list command itself; a parse failure is logged and
                                            // the page is still posted.
                                            String resp = response.getResponse(code).getRawData();
                                            JSONObject jsonObject = new JSONObject(resp);
                                            // When rule_text is present both remarks are
                                            // overwritten, empty for a missing key; when it is
                                            // absent or null the remarks keep their old values,
                                            // while the banner below is overwritten on every
                                            // successful parse.
                                            if (!jsonObject.isNull("rule_text")) {
                                                JSONObject ruleJson = jsonObject.optJSONObject("rule_text");
                                                if (isSpecialRole) {
                                                    ruleRemarkSpecial = ruleJson.optString("rule_remark");
                                                    goodsRemarkSpecial = ruleJson.optString("goods_remark");
                                                } else {
                                                    ruleRemarkNormal = ruleJson.optString("rule_remark");
                                                    goodsRemarkNormal = ruleJson.optString("goods_remark");
                                                }
                                            }
                                            if (isSpecialRole) {
                                                bannerSpecial = jsonObject.optString("banner");
                                            } else {
                                                bannerNormal = jsonObject.optString("banner");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (listPageResult != null) {
                                            // Holds a value only when the batch included 10214,
                                            // which happens when page is 1.
                                            List<ClassInfo> classInfos = (List<ClassInfo>) response.getData(10214);
                                            EventBus.post(target, listPageResult, classInfos);
                                        } else {
                                            // A missing page result posts a bare event to target,
                                            // the same as a failed request.
                                            EventBus.post(target);
                                        }
                                    } else {
                                        EventBus.post(target);
                                    }
                                }
                            }
        );
    }

    /**
     * Decodes the detail as GoodsInfo and leaves the success or error reporting to
     * EventBus.postResult under BUS_GET_GOODS_DETAIL_INFO.
     */
    public static void requestGoodsDetail(final String goodsId) {
        AsyncHelper.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        EventBus.postResult(getGoodsDetailRequest(goodsId, GoodsInfo.class),
                                "BUS_GET_GOODS_DETAIL_INFO");
                    }
                }
        );
    }
}
