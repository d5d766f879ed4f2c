/*
 * Runs three treasure requests (buy, detail, user score) from a background thread, each built as
 * one BusRequest with a result class and posted through EventBus.postResult under a fixed action.
 * The build* methods assemble the request and return its ResponseStore, and the get* methods
 * forward to them.
 */
package app.api2;

import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import app.http.ResponseStore;
import com.brivivia.android.data.bean.AppLotteryInfoResp.UserScoreInfo;
import app.bus.BusRequest;
import app.bus.EventBus;

public class TreasureRequests {

    /**
     * Command 11122 decoded as SeizeTreasureBaseInfo; issue is sent as open_issue and number as
     * buy_count.
     */
    public static ResponseStore buildBuyTreasureRequest(final int id, final int issue, final int number) {
        BusRequest request = new BusRequest(11122, SeizeTreasureBaseInfo.class);
        request.addParam("id", id);
        request.addParam("open_issue", issue);
        request.addParam("buy_count", number);
        return request.build();
    }

    /**
     * open_issue is sent only when addIssue is true; otherwise the request carries just the id.
     */
    public static ResponseStore buildTreasureDetailRequest(final int id, final int issue, final boolean addIssue) {
        BusRequest request = new BusRequest(11118, SeizeTreasureBaseInfo.class);
        request.addParam("id", id);
        if (addIssue) {
            request.addParam("open_issue", issue);
        }
        return request.build();
    }

    public static ResponseStore getBuyTreasureRequest(final int id, final int issue, final int number) {
        return buildBuyTreasureRequest(id, issue, number);
    }

    public static ResponseStore getUserScoreRequest() {
        return buildUserScoreRequest();
    }

    public static ResponseStore getTreasureDetailRequest(final int id, final int issue, final boolean addIssue) {
        return buildTreasureDetailRequest(id, issue, addIssue);
    }

    public static void requestBuyTreasure(final int id, final int issue, final int number) {
        AsyncHelper.execute(() -> {
            EventBus.postResult(getBuyTreasureRequest(id, issue, number), "BUS_BUY_TREASURE_CODE_RESULT");
        });
    }

    public static void requestUserScore() {
        AsyncHelper.execute(() -> {
            EventBus.postResult(getUserScoreRequest(), "BUS_GET_USER_SCORE_RESULT");
        });
    }

    /**
     * Command 10306 with no params, decoded as UserScoreInfo.
     */
    public static ResponseStore buildUserScoreRequest() {
        return new BusRequest(10306, UserScoreInfo.class).build();
    }

    public static void requestTreasureDetail(final int id, final int issue, final boolean addIssue) {
        AsyncHelper.execute(() -> {
            EventBus.postResult(getTreasureDetailRequest(id, issue, addIssue), "BUS_LOAD_SEIZE_TREASURE_DETAIL");
        });
    }
}
