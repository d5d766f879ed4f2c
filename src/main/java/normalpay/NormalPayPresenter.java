/*
 * Places the payment order on a worker thread. start() shows loading and queues MSG_ORDER. The
 * worker sends cmd 201 with the user, the app id, PayNavigator's type and target, and every field
 * of its PayInfo. The result is posted back, where loading is hidden and the view gets either the
 * order or the failure code and message.
 */
package normalpay;

import android.os.Message;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.presenter.PayPresenter;

import app.api.PayOrderRequest;
import app.core2.SdkState;
import app.page.BaseWorkerPresenter;
import app.pay.PayNavigator;
import app.user.UserManager;

/**
 * Orders the running payment (PayNavigator) through cmd 201; the reply names the channel type and
 * its pay data, which PayOrderActivity hands to that channel's presenter.
 */
public class NormalPayPresenter extends BaseWorkerPresenter<NormalPayPresenter.PayView> {

    public static final int MSG_ORDER = 16;

    public interface PayView extends PayPresenter.PayView {

        void onPayFailed(int code, String msg);

        void onOrderSuccess(PayOrderRequest order);
    }

    public NormalPayPresenter(PayView view) {
        super(view);
    }

    public void start() {
        // Called on the caller's thread, before the worker picks up the message.
        view.showLoading();
        sendWorkerEmptyMessage(MSG_ORDER);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what != MSG_ORDER) {
            return;
        }
        // Read when the message runs, not when start() is called. A PayInfo replaced in between is
        // the one that gets ordered.
        PayInfo payInfo = PayNavigator.getPayInfo();
        // This blocks the worker until the server answers. The arguments go in the order the
        // request expects.
        final PayOrderRequest order = new PayOrderRequest().createOrder(UserManager.getUserName(),
                SdkState.getConfigAppId(), PayNavigator.getPayType(), PayNavigator.getPayTarget(),
                payInfo.getRealMoney(), payInfo.getOrderId(), payInfo.getServerId(), payInfo.getRoleId(),
                payInfo.getRoleName(), payInfo.getCoupon(), payInfo.getGoodsId(), payInfo.getAltId(),
                payInfo.getAltAppId(), payInfo.getExt(), UserManager.getUserIdPrefix(),
                payInfo.getServerName(), payInfo.getRoleLevel(), payInfo.getIsUseSubsidy());
        post(new Runnable() {
            @Override
            public void run() {
                // Hidden in both branches, so a failed order does not leave the loading view up.
                view.hideLoading();
                if (order.isSuccess()) {
                    // The order id is stored before onOrderSuccess, so it is already in place when
                    // the view hands the order to a channel.
                    PayNavigator.setPendingData(order.getOrderId());
                    view.onOrderSuccess(order);
                } else {
                    view.onPayFailed(order.getCode(), order.getMessage());
                }
            }
        });
    }
}
