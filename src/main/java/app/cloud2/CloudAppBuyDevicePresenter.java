/*
 * Requests cloud device goods lists and buy or renew prices through CloudAppBuyApi, and receives
 * the answers later as event bus calls under names registered in the constructor. The request
 * methods only start the API calls. onBusCall then parses the bus arguments with ResultParser and
 * passes the typed data to BuyDeviceView. Failures for goods and buy prices reach the view as
 * error text, while failed device-selection and renew-price results produce no callback.
 * selectedPos holds the position given at construction, and no method here changes it.
 */
package app.cloud2;

import app.bus.EventBus;

import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudGoodsBuyResp;

import java.util.List;

import cloudapi.CloudAppBuyApi;
import log.Logger;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;

/**
 * 购买设备
 */
public class CloudAppBuyDevicePresenter extends BaseWorkerPresenter<CloudAppBuyDevicePresenter.BuyDeviceView> {


    /**
     * 当前选择的套餐
     */
    public int selectedPos;

    /**
     * Implemented by the screen. Every method is called only from onBusCall, after a null check on
     * view.
     */
    public interface BuyDeviceView {
        //显示套餐
        void showGoodsList(List<CloudDeviceGoodsItemInfo> goodsList, String tipUrl);

        //显示选择的设备
        void showSelectedDevice(CloudDeviceInfo selectedInfo);

        //显示购买价格
        void showBuyPrice(CloudAppBuyPriceInfo price);

        void showError(String error);

        //显示续费价格
        void showRenewPrice(CloudAppBuyPriceInfo price);

        void showPriceError(String error);
    }


    /**
     * Registration under these four names routes the replies of the three request methods, and of
     * a device-selection change, into onBusCall.
     */
    public CloudAppBuyDevicePresenter(BuyDeviceView view, int selectPos) {
        super(view);
        this.selectedPos = selectPos;
        EventBus.register(this, "BUS_GET_ALL_CLOUD_GOODS_INFO");
        EventBus.register(this, "BUS_CHANGE_SELECT_CLOUD_DEVICE");
        EventBus.register(this, "BUS_GET_BUY_CLOUD_DEVICE_PRICE");
        EventBus.register(this, "BUS_GET_RENEW_CLOUD_DEVICE_PRICE");
    }


    /**
     * 请求所有商品
     */
    public void requestAllGoods() {
        CloudAppBuyApi.getAllGoods();
    }


    /**
     * 根据选择的价格请求价格
     *
     * @param goodId 商品id
     */
    public void requestBuyPrice(int quantity, int goodId) {
        // The quantity is logged under the label currentNum.
        Logger.debug("CloudAppBuyDevicePresenter", "getPriceInBuyNewDevice currentNum = " + quantity + " --- goodsId = " + goodId);

        // Returns nothing. The price is handled later in the BUS_GET_BUY_CLOUD_DEVICE_PRICE
        // branch.
        CloudAppBuyApi.getBuyPrice(quantity, goodId);
    }


    /**
     * @param selectedDeviceId 老的deviceId
     * @param goodId           选中的套餐id
     */
    public void requestRenewPrice(String selectedDeviceId, int goodId) {
        Logger.debug("CloudAppBuyDevicePresenter", "getPriceInRenew selectedDeviceId = " + selectedDeviceId + " --- goodsId = " + goodId);

        // The reply is handled in the BUS_GET_RENEW_CLOUD_DEVICE_PRICE branch, which reports only
        // success.
        CloudAppBuyApi.getRenewPrice(selectedDeviceId, goodId);
    }


    @Override
    public void onBusCall(String busName, Object... args) {
        // The base class handles every bus name before the branches below run.
        super.onBusCall(busName, args);
        if ("BUS_GET_ALL_CLOUD_GOODS_INFO".equals(busName)) {
            // A null parse result takes the outer else and shows a fixed error string instead of a
            // server message.
            ApiResult resp = ResultParser.parse(args);
            if (resp != null) {
                CloudGoodsBuyResp cloudGoodsBuyResp = (CloudGoodsBuyResp) resp.getData();
                // Both success and non-null data are needed. A successful reply with null data is
                // reported through showError with the reply's message.
                if (resp.isSuccess() && cloudGoodsBuyResp != null) {
                    if (view != null) {
                        view.showGoodsList(cloudGoodsBuyResp.getList(),cloudGoodsBuyResp.getNoticeUrl());
                    }
                } else {
                    if (view != null) {
                        view.showError(resp.getMessage());
                    }
                }
            } else {
                if (view != null) {
                    view.showError("\u52a0\u8f7d\u5f02\u5e38");
                }
            }
        } else if ("BUS_CHANGE_SELECT_CLOUD_DEVICE".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            if (view != null && resp != null) {
                if (resp.isSuccess() && resp.getData() != null) {
                    view.showSelectedDevice((CloudDeviceInfo) resp.getData());
                }
            }
        } else if ("BUS_GET_BUY_CLOUD_DEVICE_PRICE".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            // Any failed condition goes to the else branch, which checks view again. A null reply
            // yields fixed text, and any other failure yields the server message.
            if (view != null && resp != null && resp.isSuccess() && resp.getData() != null) {
                view.showBuyPrice((CloudAppBuyPriceInfo) resp.getData());
            } else {
                if (view != null) {
                    view.showPriceError(resp == null ? "\u83b7\u53d6\u5f02\u5e38" : resp.getMessage());
                }
            }

        } else if ("BUS_GET_RENEW_CLOUD_DEVICE_PRICE".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            // A failed renew reply calls nothing on the view, so the screen keeps showing whatever
            // price it had before.
            if (view != null && resp != null) {
                if (resp.isSuccess() && resp.getData() != null) {
                    view.showRenewPrice((CloudAppBuyPriceInfo) resp.getData());
                }
            }
        }
    }
}
