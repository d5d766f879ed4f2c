/*
 * Drives the buy-role and rename-role flows for flea-market goods. The request methods tell the
 * view a step has started and fire a GoodsTrade request. The answers come back later on the event
 * bus under the two targets registered in the constructor, and onBusCall routes each one to its
 * handler, which parses it and calls the matching success or failure method. submitRoleInfo runs
 * separately, as a background task through AsyncHelper.
 */
package app.presenter2;

import app.api.RoleSubmitRequest;
import app.api2.GoodsTrade;
import app.model.BuyRoleInfo;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 跳蚤交易角色
 */
public class FleaRolePresenter extends BaseWorkerPresenter<FleaRolePresenter.FleaRoleView> {

    public interface FleaRoleView {

        /**
         * 修改成功
         */
        void onModifySuccess();

        /**
         * 获取购买角色信息成功
         *
         * @param goodsInfo  商品信息
         * @param goodsTips 购买提示
         * @param error     服务端消息
         */
        void onBuySuccess(GoodsInfo goodsInfo, String goodsTips, String error);

        /**
         * 修改失败
         */
        void onModifyFailed();

        /**
         * 购买失败
         */
        void onBuyFailed();

        /**
         * 开始购买
         */
        void onBuyStart();

        /**
         * 开始修改
         */
        void onModifyStart();
    }

    public FleaRolePresenter(FleaRoleView view) {
        super(view);
        // These registrations route the results of buyFleaRole and modifyRoleName to onBusCall.
        // They are made once for each instance.
        EventBus.register(this, "BUS_GET_BUY_FLEA_ROLE_INFO");
        EventBus.register(this, "BUS_MODIFY_ROLE_NAME");
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        // 查询信息
        if ("BUS_GET_BUY_FLEA_ROLE_INFO".equals(target)) {
            handleFleaRoleResult(args);
        } else if ("BUS_MODIFY_ROLE_NAME".equals(target)) {
            handleModifyResult(args);
        }
    }

    public final void handleFleaRoleResult(Object[] args) {
        // Unlike handleModifyResult, a buy result is dropped once the view is no longer alive, so
        // no error is shown and no view callback runs.
        if (!SdkUtil.isAlive(data)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            BuyRoleInfo buyRoleInfo = (BuyRoleInfo) result.getData();
            // The goods and its purchase tip come from the parsed BuyRoleInfo. The third argument
            // is the message from the outer result, and it is passed even on success.
            data.onBuySuccess(buyRoleInfo.getGoodsInfo(), buyRoleInfo.getMessage(), result.getMessage());
        } else {
            showError(result.getMessage());
            data.onBuyFailed();
        }
    }

    public final void handleModifyResult(Object[] args) {
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            data.onModifySuccess();
        } else {
            // On failure the server message is shown before the view's failure callback runs.
            showError(result.getMessage());
            data.onModifyFailed();
        }
    }

    /**
     * 修改角色名称
     *
     * @param tradeType 交易类型
     * @param goodsId   商品id
     * @param roleName  角色名称
     */
    public void modifyRoleName(int tradeType, String goodsId, String roleName) {
        data.onModifyStart();
        GoodsTrade.requestModifyRoleName(tradeType, goodsId, roleName);
    }

    /**
     * The order outOrderId was not paid: the goods goes back on sale.
     */
    public void cancelOrder(String outOrderId, String goodsId) {
        GoodsTrade.cancelOrderAsync(goodsId, GoodsTrade.TRADE_TYPE_BUY);
    }

    public void buyFleaRole(String orderSn, int orderType) {
        // The view is told first; the outcome arrives later through handleFleaRoleResult.
        data.onBuyStart();
        GoodsTrade.requestBuyFleaRoleInfo(orderSn, orderType);
    }

    public void submitRoleInfo(String userName, String roleServer) {
        AsyncHelper.runAsync(new AsyncHelper.Task<RoleSubmitRequest>() {
            @Override
            public RoleSubmitRequest call() {
                return new RoleSubmitRequest().submit(userName, roleServer);
            }
        }, new AsyncHelper.ResultCallback<RoleSubmitRequest>() {
            @Override
            public void onResult(RoleSubmitRequest roleModel) {

            }
        });
    }
}
