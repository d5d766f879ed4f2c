/*
 * Shows a payment QR code and polls the server until the payment is reported done, then returns
 * the outcome to the caller. getIntentData fills the static order id, amount and image data, and
 * onCreate resets the result state, draws the page and schedules the first query. The shared
 * static queryHandler sends each query through the static presenter after a 2 s delay. Each
 * timeout, failure or "not yet paid" answer schedules another query, so polling continues until a
 * paid answer or the user cancels. Every piece of state lives in static fields, so a new instance
 * shares it and onCreate must reset it.
 */
package com.brivivia.android.ui2.pay;

import app.dialog.MessageDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.AccountLoginPresenter;

import app.pay.PayNavigator;

import java.text.DecimalFormat;

import org.json.JSONObject;

import log.Logger;

/**
 * 系统：安卓
 * 功能描述：扫码充值二维码界面
 */
public class AppScanQrCodeActivity extends BaseTitleActivity<AccountLoginPresenter> implements AccountLoginPresenter.AccountLoginView {

    /**
     * Extra keys under which finishWithResult hands payResultState and payResultMsg back to the
     * caller.
     */
    public static String RESULT_STATE_CODE_KEY = "QR_PAY_RESULT_STATE_CODE";

    public static String RESULT_MSG_KEY = "QR_PAY_RESULT_MSG";

    /**
     * -1 until a query answers, 0 while the server reports payState 0, and 1 once it reports any
     * other value.
     */
    public static int payResultState = -1;

    public static String payResultMsg = "";

    public static int queryCount = 0;

    /**
     * Static so that the static handler can reach it; set in createPresenter and cleared in
     * onDestroy so no query runs after the page is gone.
     */
    @SuppressLint("StaticFieldLeak")
    public static AccountLoginPresenter presenter;

    public static String orderId;

    public static String money;

    public static String qrCode;

    // 未支付成功前，每次收到消息都重新查询一次支付结果
    public static final Handler queryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only message 8808 is handled here; returning false for other codes leaves them to
            // the Handler's own handleMessage.
            if (msg.what == 8808) {
                // A message already queued when the paid state arrives does nothing.
                if (payResultState != 1) {
                    Logger.d("ScanQRCodeActivity", "" + queryCount);
                    if (presenter != null) {
                        presenter.sendLogin(orderId);
                    }
                }
                return true;
            }
            return false;
        }
    });

    public static void finishFromDialog(AppScanQrCodeActivity activity) {
        activity.finishWithResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_scan_qr_code;
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        presenter = new AccountLoginPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroy() {
        // The pending query is dropped and the page let go with the presenter.
        queryHandler.removeMessages(8808);
        presenter = null;
        super.onDestroy();
    }

    /**
     * 延时查询支付结果
     */
    public static void scheduleQuery() {
        // Every query answer calls this again, so queries run one at a time with a 2 s gap rather
        // than on a fixed timer.
        queryHandler.sendEmptyMessageDelayed(8808, 2000); //2s后执行
    }

    @Override
    public void showLoading() {
        Logger.d("ScanQRCodeActivity", "##==onQueryStart");
    }

    @Override
    public void showRealNameDialog() {
        //查询超时
        Logger.d("ScanQRCodeActivity", "##==onQueryTimeOut");
        scheduleQuery();
    }

    @Override
    public void showLoginError(String errorMsg) {
        //查询失败
        Logger.d("ScanQRCodeActivity", "##==onQueryFailed，errorMsg=" + errorMsg);
        scheduleQuery();
    }

    @Override
    public void onLoginSuccess(int payState, double money, String userName, String orderId, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        //查询成功
        payResultState = payState == 0 ? 0 : 1;
        Logger.d("ScanQRCodeActivity", "##==onQuerySuccess，state=" + payState + ",money=" + money + ",msg=" + orderId);
        if (payState == 0) {
            // While unpaid, the orderId from the answer is kept as the message returned on cancel.
            payResultMsg = orderId;
            scheduleQuery();
        } else {
            payResultMsg = "";
            finishWithResult();
        }
    }

    /**
     * 取消操作
     */
    @Override
    public void onBackClick() {
        showCancelDialog();
    }

    /**
     * 显示对话框，提示用户是否需要取消此次操作
     */
    public final void showCancelDialog() {

        try {
            // The negative button ends the page with the current result (state -1 or 0). The
            // confirm button only closes the dialog, so polling carries on.
            MessageDialog dialog = new MessageDialog(this, "您是否要取消此次充值？");
            dialog.setNegativeButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppScanQrCodeActivity.finishFromDialog(AppScanQrCodeActivity.this);
                }
            });
            dialog.setConfirmButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

        Intent intent = getIntent();
        // Read outside the try so the order id is set even when payData cannot be parsed.
        orderId = intent.getStringExtra("orderId");

        try {
            String payData = intent.getStringExtra("payData");
            JSONObject jsonObj = new JSONObject(payData);
            qrCode = jsonObj.optString("qrcode");
            // The amount arrives in cents: 1999 becomes 19.99f and is formatted as "19.99". A
            // missing key gives 0, shown as "0.00".
            int oldMoney = jsonObj.optInt("money");
            DecimalFormat df = new DecimalFormat("0.00");
            float aFloat = oldMoney / 100.0f;
            String format = df.format(aFloat);
            money = format + "";
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("ScanQRCodeActivity", "" + e.getMessage());
        }
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_STATE_CODE_KEY, payResultState);
        intent.putExtra(RESULT_MSG_KEY, payResultMsg);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initView() {

        TextView titleView = (TextView) findViewById(ResourceIds.IdRes2.ppx_tv_title);
        if (PayNavigator.getPayType() == 37) {
            titleView.setText("");
        } else {
            titleView.setText("");
        }

        TextView tvArticleMoney = (TextView) findViewById(ResourceIds.IdRes2.ppx_tv_article_money);
        ImageView ivQrCode = (ImageView) findViewById(ResourceIds.IdRes2.ppx_iv_qr_code);

        tvArticleMoney.setText(money);

        try {
            // qrCode carries the image as Base64. Null or bad input throws into the toast below.
            // Undecodable bytes give a null bitmap, which leaves the view empty.
            byte[] bitmapArray = android.util.Base64.decode(qrCode, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            ivQrCode.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("加载二维码出错，稍后重试");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");

        // Resets the shared static result before polling starts, since these fields outlive
        // earlier instances.
        payResultState = -1;
        payResultMsg = "";
        queryCount = 0;
        initView();
        scheduleQuery();
    }
}
