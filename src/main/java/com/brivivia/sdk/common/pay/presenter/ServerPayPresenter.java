/*
 * Places an order on the server instead of going through a payment client. pay() schedules
 * MSG_START after 300 ms. The worker handler shows loading, builds a PayOrder from PayNavigator's
 * pay info and the current user, stores the order's pending data in PayNavigator, then posts
 * MSG_RESULT or MSG_ERROR. onMessage reports a result as onOrderReady followed by onPaySuccess,
 * and reports an error through onPayError.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import com.brivivia.sdk.api.PayInfo;

import app.api.PayOrder;

import app.core2.SdkState;

import app.user.UserManager;

import app.pay.PayNavigator;

/**
 * 服务器代支付 Presenter
 */
public class ServerPayPresenter extends PayPresenter<ServerPayPresenter.ServerPayView> {

    public final int MSG_START = 16;
    public final int MSG_LOADING = 32;
    public final int MSG_DONE = 34;
    public final int MSG_RESULT = 35;
    public final int MSG_ERROR = 36;

    /**
     * Adds server order callbacks to PayView. onOrderReady receives the order just before
     * onPaySuccess, and onPayError receives the code taken from msg.arg1.
     */
    public interface ServerPayView extends PayPresenter.PayView {
        void onPayError(int code, String msg);
        void onOrderReady(PayOrder order);
    }

    public ServerPayPresenter(ServerPayView view, Activity activity) {
        // No PayOrderRequest is given, so payParams stays null. The order is assembled in
        // buildOrder from PayNavigator and UserManager.
        super(view, activity, null);
    }

    /**
     * Returns null when PayNavigator has no pay info. Otherwise it gathers user, app and pay info
     * fields and passes them to PayOrder.build by position. That order differs from the order the
     * fields are read in, so reorder arguments with care. payNum is fixed at 1.
     */
    public final PayOrder buildOrder() {
        PayInfo payInfo = PayNavigator.getPayInfo();
        if (payInfo == null) {
            return null;
        }
        int payType = PayNavigator.getPayType();
        String utint = UserManager.getUserIdPrefix();
        String uid = UserManager.getUserName();
        String token = UserManager.getToken();
        long gameid = SdkState.getConfigAppId();
        int payNum = 1;
        double money = payInfo.getRealMoney();
        double currencyNum = payInfo.getMoneyYuan();
        String outTradeId = payInfo.getOrderId();
        String remark = payInfo.getServerId();
        String product = payInfo.getServerName();
        String productDesc = payInfo.getRoleId();
        String area = payInfo.getRoleName();
        String level = payInfo.getRoleLevel();
        String coupon = payInfo.getCoupon();
        int isUseSubsidy = payInfo.getIsUseSubsidy();
        String ext = payInfo.getExt();

        return new PayOrder().build(payType, uid, token, gameid, payNum, money, currencyNum,
                outTradeId, remark, productDesc, area, coupon, ext, utint, product, level, isUseSubsidy);
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        switch (msg.what) {
            case MSG_LOADING:
                view.showLoading();
                break;
            case MSG_DONE:
                view.hideLoading();
                break;
            case MSG_RESULT:
                view.onOrderReady((PayOrder)msg.obj);
                view.onPaySuccess();
                break;
            case MSG_ERROR:
                String errorMsg = "支付失败";
                if (msg.obj != null && msg.obj instanceof String) {
                    errorMsg = (String) msg.obj;
                }
                view.onPayError(msg.arg1, errorMsg);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        switch (msg.what) {
            case MSG_START:
                sendEmptyMessage(MSG_LOADING);
                PayOrder payOrder = buildOrder();
                sendEmptyMessage(MSG_DONE);
                // A null order is reported with code -1 and no message object, so onMessage falls
                // back to the generic failure text.
                if (payOrder == null) {
                    Message m = obtainMessage();
                    m.what = MSG_ERROR;
                    m.arg1 = -1;
                    m.sendToTarget();
                    return;
                }
                // The pending data is stored before the success check, so it is also saved for
                // orders the server rejects.
                PayNavigator.setPendingData(payOrder.getPendingData());

                if (payOrder.isSuccess()) {
                    Message m = obtainMessage();
                    m.what = MSG_RESULT;
                    m.obj = payOrder;
                    m.sendToTarget();
                } else {
                    Message m = obtainMessage();
                    m.what = MSG_ERROR;
                    m.obj = payOrder.getMessage();
                    m.arg1 = payOrder.getCode();
                    m.sendToTarget();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void pay() {
        sendWorkerEmptyMessageDelayed(MSG_START, 300);
    }
}
