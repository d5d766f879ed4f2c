/*
 * Each method sends one command on an AsyncHelper thread, passing its arguments as request params.
 * It hands the whole ResponseStore to EventBus.postResult under a fixed BUS key. The class given
 * to BusRequest is what the answer's data is parsed into. The answers arrive later on the bus, not
 * as return values.
 */
package cloudapi;

import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudGoodsBuyResp;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/**
 * Buying cloud devices: the goods (14207, CloudGoodsBuyResp), the price of new devices (14208)
 * and of renewing one (14209), both a CloudAppBuyPriceInfo.
 */
public class CloudAppBuyApi {

    public static final int CMD_GOODS = 14207;
    public static final int CMD_BUY_PRICE = 14208;
    public static final int CMD_RENEW_PRICE = 14209;

    public static void getAllGoods() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_GOODS, CloudGoodsBuyResp.class).build();
                EventBus.postResult(store, "BUS_GET_ALL_CLOUD_GOODS_INFO");
            }
        });
    }

    /** The price of count new devices of the goods. */
    public static void getBuyPrice(final int count, final int goodsId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_BUY_PRICE, CloudAppBuyPriceInfo.class)
                        .addParam("num", count)
                        .addParam("goods_id", goodsId)
                        .build();
                EventBus.postResult(store, "BUS_GET_BUY_CLOUD_DEVICE_PRICE");
            }
        });
    }

    /**
     * The price of renewing the existing device deviceId, sent as user_deviceid, with goods
     * goodsId. It is answered on BUS_GET_RENEW_CLOUD_DEVICE_PRICE.
     */
    public static void getRenewPrice(final String deviceId, final int goodsId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_RENEW_PRICE, CloudAppBuyPriceInfo.class)
                        .addParam("user_deviceid", deviceId)
                        .addParam("goods_id", goodsId)
                        .build();
                EventBus.postResult(store, "BUS_GET_RENEW_CLOUD_DEVICE_PRICE");
            }
        });
    }
}
