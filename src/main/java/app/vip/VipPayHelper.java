/*
 * Drives a VIP purchase from button to confirmed order. pay requires a logged-in user, records the
 * chosen item's id and opens the pay dialog. handlePayResult reads the pay screen's result and, on
 * success, closes the dialog, starts an order-status query and schedules a user-info refresh.
 * checkPayResult builds a VipServiceProxy whose callbacks map query outcomes to UI: success posts
 * a bus event, the timeout callback offers a retry and an error shows a toast. payPresenter is
 * shared between the first query and any retry.
 */
package app.vip;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import stack.ActivityStack;
import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.dialog.MessageDialog;
import app.dialog3.BaseMvpDialog;
import app.pay.PayNavigator;
import app.bus.EventBus;
import log.Logger;
import app.presenter.AccountLoginPresenter;
import app.sdk.AppContextHolder;
import util.ToastUtil;
import app.user.UserManager;
import app.vip2.VipDialogUtils;

import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import vip.VipServiceProxy;

public class VipPayHelper {

    public AccountLoginPresenter payPresenter;
    public int payItemId = -1;

    public void pay(VipGoodsItemInfo appInfo, String tag) {
        // Logged-out users are sent to login and payItemId keeps its previous value.
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            return;
        }

        initPayItemId(appInfo);
        VipDialogUtils.showPayDialog(AppContextHolder.getContext(), appInfo, tag);
    }

    public final void initPayItemId(VipGoodsItemInfo appInfo) {
        // Any exception while reading the item, including a null appInfo, leaves payItemId at -1.
        try {
            payItemId = appInfo.getId();
            String instanceName = appInfo.getTitle();
            Logger.log("VipPayHelper", "initPayItemId = " + payItemId + " name = " + instanceName);
        } catch (Exception e) {
            payItemId = -1;
            Logger.log("VipPayHelper", "获取支付档位id异常 = ");
        }
    }

    public void handlePayResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped before the request code is checked, and only
        // REQUEST_PAY is handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PayNavigator.REQUEST_PAY:
                // A missing extra yields -1, which matches none of the branches below, so nothing
                // happens.
                int payResult = data.getIntExtra("pay_result", -1);
                String msg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");
                // 1 starts verification, 2 shows the message sent by the pay screen and 3 shows a
                // cancellation toast.
                if (payResult == 1) {
                    VipDialogUtils.dismissPayDialog();
                    checkPayResult(outOrderId);
                    VipDialogUtils.refreshUserInfoDelayed();
                } else if (payResult == 2) {
                    ToastUtil.show(msg);
                } else if (payResult == 3) {
                    ToastUtil.show("已取消支付");
                }
                break;
        }
    }

    public void checkPayResult(String outOrderId) {
        // Each call replaces payPresenter; the retry button uses the field, so it queries through
        // whichever presenter was built last.
        payPresenter = new VipServiceProxy(new AccountLoginPresenter.AccountLoginView() {
            @Override
            public void showLoading() {
                LoadingDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onLoginSuccess(int userId, double score, String token, String authorCode, DownloadAppTipInfo updateInfo, PayResultOtherInfo otherInfo) {
                LoadingDialogManager.getInstance().dismiss();
                VipDialogUtils.showDialogOnMainThread(AppContextHolder.getContext());
                EventBus.post("BUS_PAY_VIP_SUCCESS");
            }

            @Override
            public void showRealNameDialog() {
                LoadingDialogManager.getInstance().dismiss();
                BaseMvpDialog messageDialog = new MessageDialog(AppContextHolder.getContext(), "查询支付结果超时，是否重新查询？");
                messageDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.post("BUS_PAY_VIP_CANCEL_RESTART_CHECK_PAY_RESULT");
                    }
                });
                messageDialog.setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPresenter.sendLogin(outOrderId);
                    }
                });
                messageDialog.show();
            }

            @Override
            public void showLoginError(String msg) {
                ToastUtil.show("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                LoadingDialogManager.getInstance().dismiss();
            }
        });
        payPresenter.sendLogin(outOrderId);
    }

    public void setPayButtonText(TextView payBtn, VipGoodsItemInfo vipGoodsItemInfo) {
        if (vipGoodsItemInfo == null) {
            return;
        }
        String discountRate = "" + vipGoodsItemInfo.getRealPriceText();
        String text = "";
        if (vipGoodsItemInfo.getStatus() == 1) {
            text = "立即购买";
        } else {
            text = "立即续费";
        }
        // Html.fromHtml turns the price markup into text; concatenation keeps only its plain
        // characters, not its styling.
        payBtn.setText(text + "(" + Html.fromHtml(discountRate) + ")");
    }
}
