/*
 * Each request first puts the view into a loading state and then calls GoodsTrade. The answers
 * arrive on the two bus keys registered in the constructor, and onBusCall turns them into view
 * callbacks. Role lookups show the goods or hide the loading, and renames report success or
 * failure.
 */
package app.presenter2;

import app.api2.GoodsTrade;
import app.bus.EventBus;
import app.model.BuyRoleInfo;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * Buying a role (PayRoleActivity): loads the goods to pay for (cmd 12111), renames the bought
 * role (12112) and cancels an unpaid order (12119).
 */
public class BuyRolePresenter extends BaseWorkerPresenter<BuyRolePresenter.BuyRoleView> {

    public BuyRolePresenter(BuyRoleView view) {
        super(view);
        EventBus.register(this, "BUS_GET_BUY_ROLE_INFO");
        EventBus.register(this, "BUS_MODIFY_ROLE_NAME");
    }

    public void requestRoleInfo(String goodsId) {
        data.showLoading();
        GoodsTrade.requestBuyRoleInfo(goodsId);
    }

    public void requestModifyRoleName(String goodsId, String roleName) {
        data.showModifyLoading();
        GoodsTrade.requestModifyRoleName(GoodsTrade.TRADE_TYPE_BUY, goodsId, roleName);
    }

    /**
     * The order outOrderId was not paid: the goods goes back on sale.
     */
    public void cancelOrder(String outOrderId, String goodsId) {
        // No bus key is registered for this request, so its answer is not handled here.
        GoodsTrade.cancelOrderAsync(goodsId, GoodsTrade.TRADE_TYPE_BUY);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        // Answers are ignored once the view is no longer alive, before anything is parsed or
        // shown.
        if (!SdkUtil.isAlive(data)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        if ("BUS_GET_BUY_ROLE_INFO".equals(key)) {
            BuyRoleInfo info = (BuyRoleInfo) result.getData();
            if (result.isSuccess() && info != null) {
                // The role info's own message goes in as errorMsg and the result's message as
                // errorMsgDetail.
                data.showRoleInfo(info.getGoodsInfo(), info.getMessage(), result.getMessage());
            } else {
                showToast(result.getMessage());
                // hideLoading is called only on failure; the success path calls showRoleInfo
                // alone.
                data.hideLoading();
            }
        } else if ("BUS_MODIFY_ROLE_NAME".equals(key)) {
            if (result.isSuccess()) {
                data.onModifyRoleSuccess();
            } else {
                showToast(result.getMessage());
                data.onModifyRoleFailed();
            }
        }
    }

    public interface BuyRoleView {
        void showRoleInfo(GoodsInfo goodsInfo, String errorMsg, String errorMsgDetail);

        void showLoading();

        void hideLoading();

        void showModifyLoading();

        void onModifyRoleSuccess();

        void onModifyRoleFailed();
    }
}
