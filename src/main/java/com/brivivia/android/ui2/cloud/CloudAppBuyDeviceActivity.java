/*
 * Runs the screen for buying new cloud devices or renewing a chosen one, as set by buyType from
 * the intent. The goods list is loaded through the presenter first, and each later choice of
 * goods, count or device asks it for a new price. The price comes back through the view callbacks
 * into priceCent, which drives the price label and whether the pay buttons work. startPay turns
 * the selection into a PayInfo and hands it to PayNavigator. A successful result in
 * onActivityResult is checked through VipServiceProxy, which leads to a success dialog that closes
 * the screen when dismissed.
 */
package com.brivivia.android.ui2.cloud;

import app.dialog.MessageDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.cloud2.CloudAppBuyDevicePresenter;
import app.dialog5.CloudDeviceBuySuccessDialog;
import app.dialog5.CloudDeviceSelectDialog;
import app.lifecycle.CloudAppController;
import app.presenter.AccountLoginPresenter;
import vip.VipServiceProxy;
import app.dialog.CommonDialog;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppCloudBuyDeviceBinding;
import com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.google.gson.Gson;

import app.bus.EventBus;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;

import log.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CloudAppBuyDeviceActivity extends BaseTitleActivity<CloudAppBuyDevicePresenter> implements CloudAppBuyDevicePresenter.BuyDeviceView {

    /**
     * Set in createContentView; every view access goes through it, so nothing that touches views
     * may run before the content view is created.
     */
    public AppCloudBuyDeviceBinding binding;
    /**
     * The pay row currently chosen, assigned only by updatePayWayView for a row that is both
     * enabled and selected. It stays null when no channel is enabled at start, and startPay then
     * refuses to pay.
     */
    public View selectedPayView;
    /**
     * Kept so a second picker is not opened while one is still showing.
     */
    public CloudDeviceSelectDialog deviceSelectDialog;
    // 1 = buy new devices, otherwise renew the selected device
    public int buyType = 1;
    /**
     * Device being renewed; comes from the intent and is replaced by showSelectedDevice. It may be
     * null, and buildPayExt and loadRenewPrice then send an empty device id.
     */
    public CloudDeviceInfo selectedDevice = null;
    public ArrayList<CloudDeviceInfo> deviceList;
    /**
     * Zero means no valid price. It is cleared by showPriceError, and startPay refuses any value
     * of zero or less.
     */
    public int priceCent = 0;  //价格   百分之  多少分   真正价格是   (double)price/100;
    /**
     * Filled from the goods response; the title action does nothing while it is empty.
     */
    public String helpUrl = "";

    /**
     * Replaced on every query and kept in a field so the retry button can send the query again.
     */
    public AccountLoginPresenter payResultPresenter;

    @Override
    public CloudAppBuyDevicePresenter createPresenter() {
        // The presenter receives buyType as an int value at this moment, so a later change to the
        // field does not reach it.
        return new CloudAppBuyDevicePresenter(this, buyType);
    }

    @Override
    public View createContentView() {
        binding = AppCloudBuyDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            // A missing extra gives 1, which means buy mode.
            buyType = getIntent().getIntExtra("INTENT_KEY_BUY_TYPE", 1);
            // API 33 adds the typed overload; older releases use the untyped call, which is
            // deprecated from API 33 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                selectedDevice = getIntent().getParcelableExtra("INTENT_KEY_SELECTED_DEVICE", CloudDeviceInfo.class);
            } else {
                selectedDevice = getIntent().getParcelableExtra("INTENT_KEY_SELECTED_DEVICE");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                deviceList = getIntent().getParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST", CloudDeviceInfo.class);
            } else {
                deviceList = getIntent().getParcelableArrayListExtra("INTENT_KEY_ALL_DEVICE_LIST");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initView();
        // The goods arrive in showGoodsList, which then starts the first price request.
        presenter.requestAllGoods();
    }

    public final void initTitleBar() {
        if (buyType == 1) {
            setTitleText("");
        } else {
            setTitleText("");
        }
        binding.titleBar.tvTitlebarName.setTypeface(null, Typeface.BOLD);
        binding.titleBar.tvTitleText.setTextColor(getResources().getColor(R.color.ppx_text_title));
        // Opens the help page only once showGoodsList has supplied a URL.
        addTitleAction(R.id.tv_title_text, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(helpUrl)) {
                    return;
                }
                JumpNavigator.openWebPageDefault(helpUrl);
            }
        });
    }

    public final void initView() {
        updateDeviceName();
        binding.layoutPayButton.btnPay.setText("");
        binding.layoutPayButton.btnQrCodePay.setText("");

        binding.layoutPayButton.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay(0);
            }
        });
        binding.layoutPayButton.btnQrCodePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay(1);
            }
        });

        binding.layoutPayWay.layoutAlipay.setOnClickListener(this::onAlipayClick);
        binding.layoutPayWay.layoutWeixin.setOnClickListener(this::onWeixinClick);
        // The WeChat select icon starts highlighted, even when that channel is disabled.
        binding.layoutPayWay.ivWeixinSelect.setImageResource(R.drawable.app_ic_cloud_pay_select);
        // WeChat is preferred, then Alipay. With neither enabled, selectPayWay(null) only greys
        // both rows and leaves selectedPayView null.
        if (PayChannelUtil.isWechatEnabled()) {
            selectPayWay(binding.layoutPayWay.layoutWeixin);
        } else if (PayChannelUtil.isAlipayEnabled()) {
            selectPayWay(binding.layoutPayWay.layoutAlipay);
        } else {
            selectPayWay(null);
        }

        // Buy mode shows the count stepper, and renew mode shows the device, expiry and picker
        // rows instead.
        if (buyType == 1) {
            binding.layoutBuyCount.setVisibility(View.VISIBLE);
            binding.layoutRenewDevice.setVisibility(View.GONE);
            binding.layoutOvertime.setVisibility(View.GONE);
            binding.layoutSelectDevice.setVisibility(View.GONE);
        } else {
            binding.layoutBuyCount.setVisibility(View.GONE);
            binding.layoutRenewDevice.setVisibility(View.VISIBLE);
            binding.layoutOvertime.setVisibility(View.VISIBLE);
            binding.layoutSelectDevice.setVisibility(View.VISIBLE);
        }

        // The count is capped at 20. For example, a tap at 19 sets 20, greys the plus icon and
        // requests the price for 20, and later taps do nothing.
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = getBuyCount();
                if (quantity < 20) {
                    quantity += 1;
                    binding.tvDeviceNum.setText("" + quantity);
                    updateCountButtons(quantity);
                    loadBuyPrice(quantity);
                }
            }
        });

        // Mirror of the plus button with a floor of 1, so the count stays in 1..20 through these
        // two buttons.
        binding.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = getBuyCount();
                if (quantity > 1) {
                    quantity -= 1;
                    binding.tvDeviceNum.setText("" + quantity);
                    updateCountButtons(quantity);
                    loadBuyPrice(quantity);
                }
            }
        });

        // Picking another goods item asks again for the price that fits the current mode.
        binding.cloudDeviceGoodsView.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo>() {
            @Override
            public void onItemClick(int position, CloudDeviceGoodsItemInfo cloudDeviceGoodsItemInfo) {
                if (buyType == 1) {
                    int quantity = getBuyCount();
                    loadBuyPrice(quantity);
                } else {
                    loadRenewPrice();
                }
            }
        });

        // The picker opens only if it is not already showing, a current device exists and the
        // device list is non-empty.
        binding.layoutSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectDialog != null && deviceSelectDialog.isShowing()) {
                    return;
                }
                if (selectedDevice == null) {
                    return;
                }

                if (deviceList == null || deviceList.size() == 0) {
                    return;
                }

                deviceSelectDialog = new CloudDeviceSelectDialog(CloudAppBuyDeviceActivity.this, selectedDevice.getDeviceId(), deviceList);
                deviceSelectDialog.show();
            }
        });
    }

    public final void updateDeviceName() {
        if (selectedDevice != null) {
            binding.tvSelectDeviceName.setText("" + selectedDevice.getDeviceName());
        }
    }


    /**
     * Refreshes both rows; a row is marked only when it is the argument and its channel is
     * enabled, so null marks neither.
     */
    public final void selectPayWay(LinearLayout select) {
        updatePayWayView(binding.layoutPayWay.layoutWeixin, PayChannelUtil.isWechatEnabled(), select == binding.layoutPayWay.layoutWeixin);
        updatePayWayView(binding.layoutPayWay.layoutAlipay, PayChannelUtil.isAlipayEnabled(), select == binding.layoutPayWay.layoutAlipay);
    }


    public final void updatePayWayView(LinearLayout pay, boolean enable, boolean select) {
        if (pay == null) {
            return;
        }

        // The icon, name and check views are used without null checks, so each pay row must
        // contain views with these tags; tips and tag are optional.
        ImageView icon = pay.findViewWithTag("icon");
        TextView name = pay.findViewWithTag("name");
        ImageView check = pay.findViewWithTag("check");


        TextView tips = pay.findViewWithTag("tips");
        TextView tag = pay.findViewWithTag("tag");
        // Pay tips from the global config are shown only when non-empty; this method never hides
        // them again.
        if (tips != null) {
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() == null
                    || TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())) {

            } else {
                tips.setVisibility(View.VISIBLE);
                if (tag != null) {
                    tag.setVisibility(View.VISIBLE);
                }
                tips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
            }
        }
        // A disabled row is greyed and unchecked, and does not change selectedPayView.
        if (enable) {
            icon.setImageResource(pay == binding.layoutPayWay.layoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            name.setTextColor(getResources().getColor(R.color.ppx_text_title));
            check.setSelected(select);
            if (select) {
                selectedPayView = pay;
            }
        } else {
            icon.setImageResource(pay == binding.layoutPayWay.layoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            name.setTextColor(getResources().getColor(R.color.ppx_view_disable));
            check.setSelected(false);
        }
    }

    /**
     * At 20 the plus icon is greyed, at 1 the minus icon is greyed, and between the two both are
     * normal.
     */
    public final void updateCountButtons(int quantity) {
        if (quantity >= 20) {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_unselect);
            binding.ivMinus.setImageResource(R.drawable.app_ic_cloud_jianshao_normal);
        } else if (quantity <= 1) {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_normal);
            binding.ivMinus.setImageResource(R.drawable.app_ic_cloud_jianshao_unselect);
        } else {
            binding.ivAdd.setImageResource(R.drawable.app_ic_cloud_add_normal);
            binding.ivMinus.setImageResource(R.drawable.app_ic_cloud_jianshao_normal);
        }
    }


    /**
     * A disabled channel gives a toast and keeps the current choice. Otherwise the row is selected
     * and the separate select icons are swapped as well.
     */
    private void onAlipayClick(View v) {
        if (!PayChannelUtil.isAlipayEnabled()) {
            ToastUtil.show("");
            return;
        }
        selectPayWay(binding.layoutPayWay.layoutAlipay);
        binding.layoutPayWay.ivAlipaySelect.setImageResource(R.drawable.app_ic_cloud_pay_select);
        binding.layoutPayWay.ivWeixinSelect.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
    }

    private void onWeixinClick(View v) {
        if (!PayChannelUtil.isWechatEnabled()) {
            ToastUtil.show("");
            return;
        }
        selectPayWay(binding.layoutPayWay.layoutWeixin);
        binding.layoutPayWay.ivAlipaySelect.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
        binding.layoutPayWay.ivWeixinSelect.setImageResource(R.drawable.app_ic_cloud_pay_select);
    }

    /**
     * paytype is 0 from the pay button and 1 from the QR-code button. The checks run in this
     * order: a goods item is selected, then the price is positive, then a pay row is chosen, and
     * only the first failure is reported.
     */
    public final void startPay(int paytype) {
        try {
            CloudDeviceGoodsItemInfo itemInfo = binding.cloudDeviceGoodsView.getSelectItemInfo();
            if (itemInfo == null) {
                ToastUtil.show("数据异常，请退出该界面重进");
                return;
            }

            if (priceCent <= 0) {
                ToastUtil.show("请选择正确的选项");
                return;
            }

            if (selectedPayView == null) {
                ToastUtil.show("暂无可用的支付方式");
                return;
            }

            int payType = 0;

            String payChannel = "";

            // the pay type code depends on the pressed button and the selected pay method
            if (paytype == 0) {
                // Each of the four pairs of button and selected row gets its own code for
                // PayNavigator; any row other than WeChat counts as Alipay.
                if (selectedPayView == binding.layoutPayWay.layoutWeixin) {
                    payType = 33;
                } else {
                    payType = 32;
                }

                if (selectedPayView == binding.layoutPayWay.layoutWeixin) {
                    payChannel = "";
                } else {
                    payChannel = "";
                }


            } else {

                if (selectedPayView == binding.layoutPayWay.layoutWeixin) {
                    payType =  38;
                } else {
                    payType = 37;
                }

                if (selectedPayView == binding.layoutPayWay.layoutWeixin) {
                    payChannel = "";
                } else {
                    payChannel = "";
                }

            }


            // The yuan value as a double goes to the controller, while PayInfo gets the whole
            // cents.
            double price = getPayPrice();

            PayInfo payInfo = new PayInfo();
            payInfo.setMoney(priceCent);
            // The ext string identifies goods, mode and count or device.
            String payGoodInfo = buildPayExt(selectedDevice, itemInfo.getId());
            payInfo.setExt(payGoodInfo);   // 扩展信息

            // The controller is told about the purchase before the pay screen is started.
            if (buyType == 1) {
                CloudAppController.onStartBuyPay(itemInfo, price, payChannel);
            } else {
                CloudAppController.onStartRenewPay(itemInfo, price, payChannel);
            }

            PayNavigator.startPay(this, payType, 22, payInfo);

            Logger.debug("startPay", "payType=" + payType + "" + payGoodInfo + "   ----   "+ new Gson().toJson(payInfo));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Disables both pay buttons and their shared background, and swaps in the matching drawables.
     */
    public final void setPayButtonsEnabled(boolean enable) {
        binding.layoutPayButton.btnPay.setEnabled(enable);
        binding.layoutPayButton.viewPayBg.setEnabled(enable);
        binding.layoutPayButton.btnQrCodePay.setEnabled(enable);

        if (enable) {
            binding.layoutPayButton.btnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
            binding.layoutPayButton.btnQrCodePay.setBackgroundResource(R.drawable.app_selector_btn_pay_qr_code);
            binding.layoutPayButton.viewPayBg.setBackgroundResource(R.drawable.ppx_bg_radius22_theme);
        } else {
            binding.layoutPayButton.btnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
            binding.layoutPayButton.btnQrCodePay.setBackgroundResource(R.drawable.app_selector_btn_pay_qr_code_disable);
            binding.layoutPayButton.viewPayBg.setBackgroundResource(R.drawable.ppx_bg_radius22_disable);
        }

    }

    /**
     * For example, priceCent 1990 shows "19.9", and 0 shows "0.0".
     */
    public final void updatePrice() {
        double price = getPayPrice();
        binding.tvPrice.setText(price + "");
    }

    // format: goodsId_buyType_(count when buying | device id when renewing)
    public final String buildPayExt(CloudDeviceInfo deviceInfo, int goodId) {
        int buyCount = -1;
        if (buyType == 1) {
            buyCount = getBuyCount();
        }
        int buyTypeCode = buyType == 1 ? 1 : 2;

        // Renewing with no device leaves the last part empty, as in "5_2_".
        String uuid = buyType == 1 ? "" : deviceInfo == null ? "" : deviceInfo.getDeviceId();
        return goodId + "_" + buyTypeCode + "_" + (buyType == 1 ? buyCount+ "" : uuid);
    }

    /**
     * Sends goods id -1 when no item is selected.
     */
    public final void loadBuyPrice(int quantity) {
        CloudDeviceGoodsItemInfo itemInfo = binding.cloudDeviceGoodsView.getSelectItemInfo();
        int goodId = itemInfo == null ? -1 : itemInfo.getId();
        presenter.requestBuyPrice(quantity, goodId);
    }

    public final void loadRenewPrice() {
        CloudDeviceGoodsItemInfo itemInfo = binding.cloudDeviceGoodsView.getSelectItemInfo();
        String deviceId = selectedDevice == null ? "" : selectedDevice.getDeviceId();
        int goodId = itemInfo == null ? -1 : itemInfo.getId();
        presenter.requestRenewPrice(deviceId, goodId);
    }

    /**
     * Building the BigDecimal from a string and dividing by 100 is exact, since any whole number
     * over 100 has a finite decimal, so divide without a scale cannot throw.
     */
    public final double getPayPrice() {
        BigDecimal payPrice = new BigDecimal(String.valueOf(priceCent));
        BigDecimal temp = new BigDecimal(100);
        payPrice = payPrice.divide(temp);
        return payPrice.doubleValue();
    }

    @Override
    public void showBuyPrice(CloudAppBuyPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }

        this.priceCent = priceInfo.getPrice();
        binding.tvPriceDesc.setText(priceInfo.getExpireTime());
        updatePrice();
        setPayButtonsEnabled(true);
    }

    @Override
    public void showRenewPrice(CloudAppBuyPriceInfo priceInfo) {
        if (priceInfo == null) {
            return;
        }
        this.priceCent = priceInfo.getPrice();
        updatePrice();
        String errMsg = priceInfo.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            setPayButtonsEnabled(true);
        } else {
            showToast(errMsg);
            setPayButtonsEnabled(false);
        }
    }

    @Override
    public void showPriceError(String errMsg) {
        showToast(errMsg);
        this.priceCent = 0;
        updatePrice();
        setPayButtonsEnabled(false);
    }

    @Override
    public void showSelectedDevice(CloudDeviceInfo cloudDeviceInfo) {
        if (cloudDeviceInfo == null) {
            return;
        }
        this.selectedDevice = cloudDeviceInfo;
        loadRenewPrice();
        updateDeviceName();
    }

    @Override
    public void showGoodsList(List<CloudDeviceGoodsItemInfo> itemInfoList, String hyperText) {
        if (itemInfoList != null && itemInfoList.size() > 0) {
            binding.cloudDeviceGoodsView.setDatas(itemInfoList);
        }

        if (!TextUtils.isEmpty(hyperText)) {
            helpUrl = hyperText;
        }

        if (buyType == 1) {
            int quantity = getBuyCount();
            loadBuyPrice(quantity);
        } else {
            loadRenewPrice();
        }
    }

    @Override
    public void showError(String errMsg) {
        showToast(errMsg);
    }

    /**
     * Reads the count back from its text view; the bounds come only from the plus and minus
     * listeners.
     */
    public final int getBuyCount() {
        int quantity = 1;
        try {
            quantity = Integer.parseInt(binding.tvDeviceNum.getText().toString());
        } catch (Exception e) {
            // not a number: fall back to one device
        }
        return quantity;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                queryPayResult(outOrderId);
            } else if (payResult == 2) {
                ToastUtil.show(payMsg);
            } else if (payResult == 3) {
                ToastUtil.show("");
            }
        }
    }

    /**
     * The proxy reports through an anonymous view: a loading dialog while it works, a prompt to
     * query again on timeout, a toast on error, and on success a reload event plus the success
     * dialog. The field is set before the first sendLogin, so the retry button can use it.
     */
    public final void queryPayResult(String outOrderId) {
        payResultPresenter = new VipServiceProxy(new AccountLoginPresenter.AccountLoginView() {
            @Override
            public void showLoading() {
                LoadingDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void showRealNameDialog() {
                LoadingDialogManager.getInstance().dismiss();
                CommonDialog dialog = new MessageDialog(CloudAppBuyDeviceActivity.this, "查询支付结果超时，是否重新查询？");
                // Cancelling the timeout prompt closes the whole screen.
                dialog.setNegativeButton("", this::onCancelClick);
                // Retrying sends the same order id again.
                dialog.setConfirmButton("", v -> onRetryClick(outOrderId, v));
                dialog.show();
            }

            @Override
            public void showLoginError(String message) {
                CloudAppBuyDeviceActivity.this.showToast("");
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onLoginSuccess(int resultCode, double balance, String token, String message, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                LoadingDialogManager.getInstance().dismiss();
                // Asks other screens to reload their main data after the purchase.
                EventBus.post("BUS_RELOAD_MAIN_DATA");
                postShowBuySuccessDialog(CloudAppBuyDeviceActivity.this);
            }

            private void onCancelClick(View v) {
                finish();
            }

            private void onRetryClick(String outOrderId, View v) {
                payResultPresenter.sendLogin(outOrderId);
            }
        });
        payResultPresenter.sendLogin(outOrderId);
    }

    /**
     * Posting to the main looper makes sure the dialog is created on the UI thread, whatever
     * thread the success callback ran on.
     */
    public void postShowBuySuccessDialog(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showBuySuccessDialog(activity);
            }
        });
    }

    private void showBuySuccessDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // Skips the dialog for an activity that is finishing or destroyed, since showing one
            // there would fail.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Dialog dialog = new CloudDeviceBuySuccessDialog(activity, buyType);
            // Closing the success dialog in any way also closes this screen.
            dialog.setOnDismissListener(this::onSuccessDialogDismiss);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSuccessDialogDismiss(DialogInterface dialogInterface) {
        finish();
    }
}
