/*
 * Drives the save-money card screen: the played-games list, the card page and claiming a coupon.
 * Each call runs through AsyncHelper.execute. The card and coupon calls build a single-command
 * BusRequest and post success or error under their own tag. The list request is passed to
 * AppListApi.requestList.
 */
package app.api2;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.sdk.AsyncHelper;

public class SaveMoneyCardBus {

    /**
     * The list command is fixed at 13102.
     */
    public static void loadPlayGameList(final int page, final String cursor, final int pageSize, final String uid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ArrayMap<String, Object> paramMap = new ArrayMap<>();
                // ouserid is added only for a non-empty uid; otherwise the list is requested
                // without it.
                if (!TextUtils.isEmpty(uid))
                    paramMap.put("ouserid", uid);

                // The tag is fixed, so list results from every caller share
                // BUS_LOAD_PLAYGAME_LIST_INFO.
                AppListApi.requestList("BUS_LOAD_PLAYGAME_LIST_INFO", page, cursor, 13102,
                        pageSize, AppInfo.class, false, paramMap);
            }
        });
    }

    public static void fetchCardInfo() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildCardPageRequest();
                if (responseStore.hasSuccessResponse()) {
                    // The posted payload is the SaveMoneyCardPageResp registered for 11127.
                    EventBus.postSuccess("BUS_GET_SAVE_MONEY_CARD_INFO", responseStore.getCurrentData());
                } else {
                    EventBus.postError("BUS_GET_SAVE_MONEY_CARD_INFO", responseStore.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore buildCardPageRequest() {
        return new BusRequest(11127, SaveMoneyCardPageResp.class)
                .build();
    }

    public static void receiveCoupon() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildReceiveCouponRequest();
                if (responseStore.hasSuccessResponse()) {
                    // Success carries no payload, because no reply type is registered for 11129.
                    EventBus.postSuccess("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
                } else {
                    EventBus.postError("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO", responseStore.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore buildReceiveCouponRequest() {
        return new BusRequest(11129).build();
    }
}
