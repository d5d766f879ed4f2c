/*
 * Runs one payment in a transparent full-screen activity and returns its outcome to the caller
 * through setResult. onCreate needs PayInfo from PayNavigator. It then either pays from balance
 * with ServerPayPresenter for the 9999x pay types, or starts NormalPayPresenter, whose order
 * reaches onOrderSuccess. There a presenter is chosen by cloud settings, pay channel and server
 * pay type, and then told to pay. Every outcome passes through finishWithResult, which reports
 * stats and returns pay_result codes: 1 success, 2 failure, 3 cancel, 4 handed off with no
 * message, 5 for server code 300109. The presenter in currentPresenter also receives forwarded
 * activity results.
 */
package com.brivivia.sdk.common.pay.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.pay.presenter.AlipayPresenter;
import com.brivivia.sdk.common.pay.presenter.CloudGamePayPresenter;
import com.brivivia.sdk.common.pay.presenter.CloudGameSimplePayPresenter;
import com.brivivia.sdk.common.pay.presenter.ExternalPayPresenter;
import com.brivivia.sdk.common.pay.presenter.H5PayPresenter;
import com.brivivia.sdk.common.pay.presenter.IpaynowPayPresenter;
import com.brivivia.sdk.common.pay.presenter.PayPresenter;
import com.brivivia.sdk.common.pay.presenter.ScanPayPresenter;
import com.brivivia.sdk.common.pay.presenter.ServerPayPresenter;
import com.brivivia.sdk.common.pay.presenter.TengtrenPayPresenter;
import com.brivivia.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import app.api.PayOrder;
import app.api.PayOrderRequest;

import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;

import app.statis.StatsReporter;

import app.util2.SdkSettings;

import normalpay.NormalPayPresenter;

import app.pay.PayNavigator;

import log.Logger;

public class PayOrderActivity extends BaseActivity implements NormalPayPresenter.PayView, ServerPayPresenter.ServerPayView
{
    /**
     * Static flag that onDestroy clears.
     */
    public static boolean running;
    /**
     * Presenter chosen in onOrderSuccess; it stays null until then, so earlier activity results
     * are not forwarded.
     */
    public PayPresenter currentPresenter;
    public ServerPayPresenter balancePresenter;
    public NormalPayPresenter normalPresenter;
    public ProgressDialog loadingDialog;
    /**
     * Time of the last back press on the loading dialog, used for the two-press cancel; it starts
     * at 0, so the first press always counts as a first press.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void onPayCancel()
    {
        finishWithResult(3, "支付取消");
    }

    @Override
    public void onPluginReady()
    {
        finishWithResult(4, null);
    }

    @Override
    public void showError(String msg)
    {
        finishWithResult(2, msg);
    }

    @Override
    public int getLayoutId()
    {
        return 0;
    }

    @Override
    public void onPaySuccess()
    {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void onPayFailed(int code, String errMsg)
    {
        onPayError(code, errMsg);
        // Besides the result, a failed checkout event is reported with the currency amount
        // truncated to an int.
        StatsReporter.onEventCheckout(false, (int) PayNavigator.getCurrencyAmount());
    }

    @Override
    public void hideLoading()
    {
        // Presenters can call it once the activity is gone.
        if (!SdkUtil.isAlive(this))
        {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog cannot be cancelled by touch or a single back press; its key listener handles
     * back itself. It must be created before showLoading, which otherwise does nothing.
     */
    public final void initLoadingDialog()
    {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // Two presses within 1000 ms cancel the payment. For example, a press at 5000
                    // ms records 5000, and a press at 5600 ms (600 ≤ 1000) finishes with result 2;
                    // a press at 6200 ms instead would only record the new time.
                    boolean isFirstPress = (System.currentTimeMillis() - lastBackPressTime) > 1000L;
                    if (isFirstPress)
                    {
                        lastBackPressTime = System.currentTimeMillis();
                    }
                    else
                    {
                        finishWithResult(2, "支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）");
                    }
                    // Back is always consumed, so the dialog never closes by itself on back.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every path out of the activity ends here. A success records whether pay channel 32 was used.
     * Purchase stats are reported only for results 1 and 2. An empty message becomes "unknown
     * msg". RESULT_OK is set whatever the outcome, so callers must read pay_result for the real
     * outcome.
     */
    public void finishWithResult(int result, String msg)
    {
        int adMoney = PayNavigator.getAdMoney();
        Logger.debug("sdkstatis", "setResultAndFinish  后端返回的adMoney=" + adMoney);
        PayNavigator.getCurrencyAmount();
        Logger.debug("sdkstatis", "currencyAmount=" + adMoney + ",resultCode=" + result + ",payType=" + PayNavigator.getPayType());
        if (result == 1)
        {
            if (PayNavigator.getPayChannel() == 32)
            {
                SdkSettings.getAppInstance().setAppHasUsedAlipay(true);
            }
            else
            {
                SdkSettings.getAppInstance().setAppHasUsedAlipay(false);
            }
        }
        if (result == 1)
        {
            StatsReporter.onEventPurchase(PayNavigator.getPayType(), true, adMoney);
        }
        else if (result == 2)
        {
            StatsReporter.onEventPurchase(PayNavigator.getPayType(), false, adMoney);
        }
        if (TextUtils.isEmpty(msg))
        {
            msg = "unknown msg";
        }
        // The extras read by the caller: result code, message, outer order id and pay type from
        // PayNavigator.
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("pay_msg", msg);
        data.putExtra("pay_outorderid", PayNavigator.getOutOrderId());
        data.putExtra("pay_type", PayNavigator.getPayType());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Called once the server has created the order. It stores the server's amount in PayInfo and
     * reports a successful checkout. A zero-payment order finishes at once as a success with the
     * server's message.
     */
    @Override
    public void onOrderSuccess(PayOrderRequest order)
    {
        PayInfo payInfo = PayNavigator.getPayInfo();
        if (payInfo != null)
        {
            payInfo.setAdMoney(order.getMoney());
        }

        int adMoney = PayNavigator.getAdMoney();
        Logger.debug("sdkstatis", "onOrderSuccess 后端返回的adMoney=" + adMoney);
        PayNavigator.getCurrencyAmount();
        StatsReporter.onEventCheckout(true, adMoney);

        if (1 == order.getZeroPayment())
        {
            finishWithResult(1, order.getMessage());
            return;
        }
        int payType = order.getPayType();

        // Stored before a presenter is chosen, so anything that reads the server pay type from
        // PayNavigator sees this order's value.
        PayNavigator.setServerPayType(payType);

        // The cloud-game presenters take priority, but only for pay channels 32 and 33; otherwise
        // the server pay type alone picks the presenter.
        if (CloudGameHelper.checkCustomCloudId() && (PayNavigator.getPayChannel() == 32 || PayNavigator.getPayChannel() == 33))
        {
            currentPresenter = new CloudGameSimplePayPresenter(this, this, order);
        }
        else if (CloudHookHelper.checkCustomHookId() && (PayNavigator.getPayChannel() == 32 || PayNavigator.getPayChannel() == 33))
        {
            currentPresenter = new CloudGamePayPresenter(this, this, order);
        }
        else
        {
            if (payType == 2)
            {
                currentPresenter = new AlipayPresenter(this, this, order);
            }
            else if (payType == 7 || payType == 3)
            {
                currentPresenter = new ExternalPayPresenter(this, this, order);
            }
            else if (payType == 13 || payType == 12)
            {
                currentPresenter = new IpaynowPayPresenter(this, this, order);
            }
            else if (payType == 20 || payType == 16)
            {   //微信支付
                currentPresenter = new WeiXinPluginPresenter(this, this, order);
            }
            else if (payType == 90000 || payType == 90001 || payType == 501)
            {
                currentPresenter = new ScanPayPresenter(this, this, order);
            }
            else if (payType == 503 || payType == 502)
            {
                currentPresenter = new TengtrenPayPresenter(this, this, order);
            }
            else if (payType == 505
                    || payType == 202 || payType == 504 || payType == 205 || payType == 201 || payType == 206)
            {
                currentPresenter = new H5PayPresenter(this, this, order);
            }
        }

        // A pay type matched by no branch leaves currentPresenter null and ends in the failure
        // branch below.
        if (currentPresenter != null)
        {
            // The start is delayed by 1000 ms plus StatsReporter.eventDelayMs, with the loading
            // dialog shown meanwhile. For example, an interval of 500 ms gives a 1500 ms delay.
            // A pay cancelled meanwhile (back twice) has finished the activity and is not started.
            if (!SdkUtil.isFromApp() && StatsReporter.isAppReportEnabled())
            {
                showLoading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The activity may have been finished or destroyed during the delay, for
                        // example by the two-press cancel; in that case the presenter is not
                        // started.
                        if (!SdkUtil.isAlive(PayOrderActivity.this))
                        {
                            return;
                        }
                        hideLoading();
                        currentPresenter.pay();
                    }
                }, 1000 + StatsReporter.eventDelayMs);
            }
            else
            {
                currentPresenter.pay();
            }
        }
        else
        {
            finishWithResult(2, "支付失败(unknow paytype)");
        }
    }

    /**
     * Balance-payment order callback: it copies the order amount into PayInfo and logs it. It does
     * not finish the activity; that happens through the other view callbacks.
     */
    @Override
    public void onOrderReady(PayOrder order)
    {
        if (order == null)
        {
            return;
        }
        int adMoney = order.getMoney();
        PayInfo payInfo = PayNavigator.getPayInfo();
        if (payInfo != null)
        {
            payInfo.setAdMoney(order.getMoney());
        }

        Logger.debug("sdkstatis", "onCoinPaySuccess,type =" + PayNavigator.getPayType() + ", adMoney=" + adMoney);
    }

    /**
     * Server codes 200017 to 200019 open OnlineControlActivity with a FcmInfo of state 1 and the
     * server message. The type is 1 for 200019, 2 for 200018 and 3 for 200017. The payment then
     * ends with result 4 and no message. Code 300109 maps to result 5, and any other code maps to
     * result 2.
     */
    @Override
    public void onPayError(int code, String msg)
    {
        if (code == 200017 || code == 200018 || code == 200019)
        {
            FcmInfo fcmInfo = new FcmInfo();
            fcmInfo.setFcmState(1);
            fcmInfo.setFcmTip(msg);
            if (code == 200018 || code == 200019)
            {
                fcmInfo.setFcmType(code == 200019 ? 1 : 2);
            }
            else if (code == 200017)
            {
                fcmInfo.setFcmType(3);
            }
            Intent intent = new Intent(this, OnlineControlActivity.class);
            intent.putExtra("key_fcminfo", fcmInfo);
            intent.putExtra("key_from", 1);
            startActivity(intent);
            finishWithResult(4, null);
        }
        else if (code == 300109)
        {
            finishWithResult(5, msg);
        }
        else
        {
            finishWithResult(2, msg);
        }

    }

    @Override
    public void showLoading()
    {
        // Like hideLoading, it does nothing once the activity is no longer alive, so a late
        // presenter call cannot show a dialog on a finished window.
        if (!SdkUtil.isAlive(this))
        {
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        running = false;
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenters that launch other activities get their results through this forwarding.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.currentPresenter != null)
        {
            currentPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is added, which is why this runs
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Without PayInfo there is nothing to pay. onPayFailed reports a failed checkout and
        // finishes with result 2, before the dialog and presenters exist; finishWithResult does
        // not use either.
        if (PayNavigator.getPayInfo() == null)
        {
            onPayFailed(-1, "下单失败");
            return;
        }
        // 窗口透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);
        initLoadingDialog();
        normalPresenter = new NormalPayPresenter(this);
        balancePresenter = new ServerPayPresenter(this, this);

        // These four pay types pay from balance through ServerPayPresenter; every other type goes
        // through NormalPayPresenter, which leads to onOrderSuccess.
        if (PayNavigator.getPayType() == 99999 || PayNavigator.getPayType() == 99996 || PayNavigator.getPayType() == 99998 || PayNavigator.getPayType() == 99997)
        {
            balancePresenter.pay();
        }
        else
        {
            normalPresenter.start();
        }
    }
}
