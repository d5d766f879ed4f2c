/*
 * Shows a payment QR code with its amount and pay type, then polls the order result until
 * onLoginSuccess reports a non-zero value or the user leaves. Most state is static: getIntentData
 * stores the order id, QR data and amount text, createPresenter stores the presenter, and the
 * static handler reads them to send each query. onCreate resets the result and schedules the first
 * query two seconds later. Each showLoginError or showRealNameDialog callback, or a result of 0,
 * schedules the next query, and a finished result returns state and message to the caller.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.dialog.CommonDialog;
import app.presenter.AccountLoginPresenter;

import app.pay.PayNavigator;

import java.text.DecimalFormat;

import org.json.JSONObject;

import log.Logger;

/**
 * 扫码支付(扫码支付结果轮询页)
 */
public class ScanQRCodeActivity extends BaseSideTitleActivity<AccountLoginPresenter>
        implements AccountLoginPresenter.AccountLoginView {
    // 返回状态码Key
    public static String RESULT_STATE_CODE_KEY = "QR_PAY_RESULT_STATE_CODE";
    // 返回消息Key
    public static String RESULT_MSG_KEY = "QR_PAY_RESULT_MSG";
    // 支付结果状态(0: 未完成支付, -1:未完成支付, 1 : 支付成功)
    public static int payResultState = -1;
    // 返回消息
    public static String payResultMsg = "未完成支付";
    // 当前重试次数
    public static int requeryCount = 0;
    // 支付presenter
    public static AccountLoginPresenter payPresenter;
    // 订单号
    public static String orderId;
    // 充值金额文本
    public static String moneyText;
    // 二维码数据
    public static String qrCodeData;
    // 延迟任务
    public static Handler queryHandler = new Handler(new Handler.Callback() {
        // This handler is static, so a message posted by one instance is handled against the
        // shared static state. Only message 8808 is consumed, and its query is skipped once the
        // state is 1, so a message still pending after success does nothing; nor does one sent
        // after the page is destroyed, which clears the presenter.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Any other message code is left to default handling by returning false.
            if (msg.what != 8808) {
                return false;
            }
            if (getPayResultState() != 1 && getPayPresenter() != null) {
                Logger.debug("ScanQRCodeActivity", "##==开始请求，拿取结果,currentRTimes=" + ScanQRCodeActivity.getRequeryCount());
                // The callbacks below call scheduleQuery again, which keeps the polling going.
                getPayPresenter().sendLogin(getOrderId());
            }
            return true;
        }
    });

    public static int getPayResultState() {
        return payResultState;
    }

    public static int getRequeryCount() {
        return requeryCount;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static AccountLoginPresenter getPayPresenter() {
        return payPresenter;
    }

    public static void scheduleQuery() {
        // Posts one query 2000 ms from now; each call posts its own message, and removeMessages in
        // onDestroy drops all of them.
        queryHandler.sendEmptyMessageDelayed(8808, 2000);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_scan_qr_code;
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        // Kept in a static field so the static handler can reach it; onDestroy clears it.
        payPresenter = new AccountLoginPresenter(this);
        return payPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("扫码支付");
        setBackVisible(false);
        // The static result fields outlive each page, so without this reset a new payment would
        // start with an earlier page's outcome.
        payResultState = -1;
        payResultMsg = "未完成支付";
        requeryCount = 0;
        initView();
        scheduleQuery();
    }

    @Override
    public void onDestroy() {
        // The pending query is dropped and the page let go with the presenter.
        queryHandler.removeMessages(8808);
        payPresenter = null;
        super.onDestroy();
    }

    /**
     * 获取页面传递的参数
     */
    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // The order id is read outside the try, so it is set even when payData fails to parse.
        orderId = intent.getStringExtra("orderId");
        try {
            String payData = intent.getStringExtra("payData");
            JSONObject jsonObject = new JSONObject(payData);
            // 二维码内容
            qrCodeData = jsonObject.optString("qrcode");
            // 支付金额
            int money = jsonObject.optInt("money");
            // Money is divided by 100 and printed with two decimals: 1999 gives 19.99元, and a
            // missing money key reads as 0 and gives 0.00元.
            moneyText = (new DecimalFormat("0.00").format(money / 100f)) + "元";
        } catch (Exception e) {
            // On a parse error, any of qrCodeData and moneyText not yet assigned keeps its last
            // static value, which may come from an earlier page.
            e.printStackTrace();
            Logger.debug("ScanQRCodeActivity", "解析payData出错。e=" + e.getMessage());
        }
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        ImageView payType = findViewById(ResourceIds.IdRes2.ivPayType);
        TextView payTypeText = findViewById(ResourceIds.IdRes2.tvPayType);
        // 支付方式
        int curenntPaytype = PayNavigator.getPayType();
        // Pay type 37 shows the Alipay icon and label; every other value falls to WeChat.
        if (curenntPaytype == 37) {
            payType.setImageResource(ResourceIds.DrawableIds.iconAlipay);
            payTypeText.setText("支付宝");
        } else {
            payType.setImageResource(ResourceIds.DrawableIds.iconWechat);
            payTypeText.setText("微信");
        }
        // 支付金额
        TextView moneyTv = findViewById(ResourceIds.IdRes2.tvMoney);
        // 二维码
        ImageView codeImgIv = findViewById(ResourceIds.IdRes2.ivQrCode);
        moneyTv.setText(moneyText);
        // 加载二维码
        try {
            // qrCodeData holds Base64 image bytes; a decode error is caught and shown as a toast.
            byte[] bytes = Base64.decode(qrCodeData, Base64.DEFAULT);
            codeImgIv.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (Exception e) {
            e.printStackTrace();
            showToast("加载二维码出错，稍后重试");
        }
    }

    @Override
    public void onBackClick() {
        // Back asks before leaving instead of finishing at once.
        showCancelPayDialog();
    }

    /**
     * 取消支付对话框
     */
    public final void showCancelPayDialog() {
        try {
            final CommonDialog dialog = new CommonDialog(this);
            TextView textView = new TextView(this);
            textView.setText("您是否要取消此次充值？");
            textView.setTextColor(getResources().getColor(ResourceIds.ColorIds.colorDialogText));
            textView.setGravity(Gravity.CENTER);
            dialog.setCustomContentView(textView);
            dialog.setNegativeButton("确认离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResultAndFinish();
                }
            });
            dialog.setConfirmButton("继续支付", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing only closes the dialog and leaves polling as it is.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回传支付结果，并销毁页面
     */
    public final void sendResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_STATE_CODE_KEY, payResultState);
        intent.putExtra(RESULT_MSG_KEY, payResultMsg);
        // RESULT_OK is set whatever the outcome, so the caller must read the state under
        // RESULT_STATE_CODE_KEY: 1 for success, 0 or -1 for not paid.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        Logger.debug("ScanQRCodeActivity", "##==onQueryStart");
    }

    @Override
    public void showRealNameDialog() {
        Logger.debug("ScanQRCodeActivity", "##==onQueryTimeOut");
        // A timeout is handled like a failure and retried after another two seconds.
        scheduleQuery();
    }

    @Override
    public void showLoginError(String errorMsg) {
        Logger.debug("ScanQRCodeActivity", "##==onQueryFailed，errorMsg=" + errorMsg);
        scheduleQuery();
    }

    @Override
    public void onLoginSuccess(int isPaySuccess, double money, String orderNo, String msg, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        // 0：未完成支付，继续轮询
        payResultState = isPaySuccess == 0 ? 0 : 1;
        Logger.debug("ScanQRCodeActivity", "##==onQuerySuccess，state=" + isPaySuccess + ",money=" + money + ",msg=" + msg);
        // Only 0 keeps polling; any other value, such as 2, was stored as 1 above and ends the
        // page as paid.
        if (isPaySuccess == 0) {
            payResultMsg = msg;
            scheduleQuery();
        } else {
            payResultMsg = "支付成功";
            sendResultAndFinish();
        }
    }
}
