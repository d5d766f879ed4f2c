/*
 * Drives a card page through three requests: the page info, a coupon claim and a list of games.
 * Their results come back on the bus under the actions registered in the constructor. onBusCall
 * sends card info to showCardInfo or onLoadFailed, a coupon claim to onCouponReceived or an error
 * message, and a game page to showPlayGameList.
 */
package app.presenter2;

import app.api2.SaveMoneyCardBus;
import app.page.BaseWorkerPresenter;
import app.bus.EventBus;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import app.net.model.PageResult;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.List;

public class SaveMoneyCardPresenter extends BaseWorkerPresenter<SaveMoneyCardPresenter.SaveMoneyCardView> {
    public SaveMoneyCardPresenter(SaveMoneyCardView view) {
        super(view);
        EventBus.register(this, "BUS_GET_SAVE_MONEY_CARD_INFO");
        EventBus.register(this, "BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
        EventBus.register(this, "BUS_LOAD_PLAYGAME_LIST_INFO");
    }

    public void loadPageInfo() {
        // Loading is shown before the request, and either showCardInfo or onLoadFailed follows
        // unless the view is gone by then.
        view.showLoading();
        SaveMoneyCardBus.fetchCardInfo();
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_GET_SAVE_MONEY_CARD_INFO".equals(action)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.showCardInfo((SaveMoneyCardPageResp) result.getData());
            } else {
                view.onLoadFailed();
            }
        } else if ("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO".equals(action)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.onCouponReceived();
            } else {
                showError(result.getMessage());
            }
        } else if ("BUS_LOAD_PLAYGAME_LIST_INFO".equals(action) && args != null && args.length > 0) {
            // The game list is read straight from args[0] rather than through ResultParser;
            // anything that is not a PageResult is ignored.
            Object data = args[0];
            if (data instanceof PageResult) {
                PageResult<AppInfo> listResult = (PageResult<AppInfo>) data;
                view.showPlayGameList(listResult.getList());
            }
        }
    }

    public void loadPlayGameList() {
        // Only page 1 with cursor "0" is requested here, so the view gets that single page's list.
        SaveMoneyCardBus.loadPlayGameList(1, "0", 100, null);
    }

    public void receiveCoupon() {
        SaveMoneyCardBus.receiveCoupon();
    }

    public interface SaveMoneyCardView {
        void showCardInfo(SaveMoneyCardPageResp resp);

        void onCouponReceived();

        void onLoadFailed();

        void showLoading();

        void showPlayGameList(List<AppInfo> apps);
    }
}
