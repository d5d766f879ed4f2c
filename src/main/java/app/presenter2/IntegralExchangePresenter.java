/*
 * Pages of mall goods are loaded through ListPresenter's doLoad, ten at a time. Each exchange goes
 * through IntegralBus and its answer arrives on BUS_INTEGRAL_EXCHANGE_GOODS. A successful exchange
 * writes the new score into the current user and broadcasts USER_INFO_CHANGED. This presenter
 * listens for that broadcast too, so the shown points refresh from one place whatever changed
 * them.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.IntegralBus;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;
import result.IntegralExchangeResult;
import util.BroadcastHelper;

import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * The points mall: pages of goods (IntegralBus, cmd 11102), the exchange of one (cmd 11103) and the
 * user's points, shown again whenever they change.
 */
public class IntegralExchangePresenter extends ListPresenter<IntegralExchangePresenter.IntegralExchangeView, IntegralGoodsInfo> {

    public static final int PAGE_SIZE = 10;

    public IntegralExchangePresenter(IntegralExchangeView view) {
        super(view);
        EventBus.register(this, "BUS_INTEGRAL_EXCHANGE_GOODS");
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        IntegralBus.loadIntegralGoods(target, nextPageIndex, cursor, PAGE_SIZE);
    }

    /**
     * Exchanges the goods with this id; phone is the number a phone-credit goods is charged to
     * ("" for other goods).
     */
    public void exchangeGoods(int id, String phone) {
        if (view != null) {
            view.showLoading();
        }
        IntegralBus.exchangeGoods(id, phone);
    }

    public static long currentScore() {
        // A logged-out user shows 0 points.
        return UserManager.isLoggedIn() ? UserManager.getCurrentUser().getScore() : 0;
    }

    @Override
    public void onBusCall(String target, Object... args) {
        // Every other target goes through ListPresenter's handling before the points are shown
        // again.
        if (!"BUS_INTEGRAL_EXCHANGE_GOODS".equals(target)) {
            super.onBusCall(target, args);
            // The header showing the points is built with the list, so the points follow each page.
            if (view != null) {
                view.showScore(currentScore());
            }
            return;
        }
        if (view == null) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        // On failure the view is told first. A toast then shows the server message, or a fixed
        // fallback text when that message is empty.
        if (!result.isSuccess()) {
            view.onExchangeFailed();
            showToast(TextUtils.isEmpty(result.getMessage()) ? "兑换失败，请刷新重试" : result.getMessage());
            return;
        }
        IntegralExchangeResult exchangeResult = (IntegralExchangeResult) result.getData();
        // The user is updated and the broadcast sent only when the score has changed; the
        // broadcast comes back through onBroadcastReceived, which calls showScore.
        if (UserManager.isLoggedIn() && UserManager.getCurrentUser().getScore() != exchangeResult.getScore()) {
            UserManager.getCurrentUser().setScore(exchangeResult.getScore());
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        // The code passed to the view is 1 on this path, along with the returned score and goods.
        view.onExchangeSuccess(1, result.getMessage(), exchangeResult.getScore(), exchangeResult.getGoodsInfo());
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // This fires for any user info change, not only for exchanges, and reads the score again
        // through currentScore.
        if (view != null && TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            view.showScore(currentScore());
        }
    }

    public interface IntegralExchangeView extends ListPresenter.ListView<IntegralGoodsInfo> {
        /**
         * An exchange was sent; shown until its answer comes.
         */
        void showLoading();

        void showScore(long score);

        void onExchangeSuccess(int code, String msg, long myIntegral, IntegralGoodsInfo goodsInfo);

        void onExchangeFailed();
    }
}
