/*
 * Shows one VIP goods item in a dialog and starts its payment. onCreate inflates the binding and
 * fills the title, HTML price, tips, duration and button labels from the goods. onClick routes the
 * close, pay and scan buttons. pay picks a channel, checks the price and hands a PayInfo to the
 * checkout, started from the stored activity rather than from the dialog's own context.
 */
package com.brivivia.android.ui2.vip;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppDialogVipPayBinding;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.sdk.api.PayInfo;

import app.pay.PayChannelUtil;
import app.pay.PayNavigator;
import util.ToastUtil;

/**
 * Buys or renews one VIP goods item: shows its price and pays it through the checkout
 * (PayNavigator, target 2), by Alipay when open, else WeChat; the QR button pays the same channel
 * by scan. The pay result comes back to the activity's request 16 (VipPayHelper.handlePayResult).
 */
public class VipPayDialog extends Dialog implements View.OnClickListener {

    /**
     * Checkout target passed to PayNavigator.startPay for every payment made from this dialog.
     */
    public static final int PAY_TARGET_VIP = 2;

    public final Activity activity;
    public final VipGoodsItemInfo goods;
    /**
     * Page the purchase came from; sent as the order's ext, with null turned into an empty string.
     */
    public final String payFrom;
    /**
     * Assigned in onCreate, so it is null until the dialog is first shown; onClick depends on
     * onCreate having run.
     */
    public AppDialogVipPayBinding binding;

    public VipPayDialog(Activity activity, VipGoodsItemInfo goods, String payFrom) {
        super(activity);
        this.activity = activity;
        this.goods = goods;
        this.payFrom = payFrom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDialogVipPayBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.moneyText.setText(goods.getTitle());
        // The price text is concatenated into a String and parsed as HTML, so markup in it is
        // rendered rather than shown raw.
        binding.realMoneyText.setText(Html.fromHtml("" + goods.getRealPriceText()));
        binding.helpText.setText(goods.getTips());
        // The tips block is hidden when the tips are null or empty.
        binding.helpContainer.setVisibility(TextUtils.isEmpty(goods.getTips()) ? View.GONE : View.VISIBLE);
        // The duration reads as days with a suffix, e.g. 30 gives "30天"; zero or a negative number
        // leaves it blank.
        binding.expireTimeText.setText(goods.getDays() > 0 ? goods.getDays() + "天" : "");
        // Status 1 labels the button as a first purchase and any other status as a renewal; both
        // labels lead to the same pay(false).
        binding.payButtonBinding.btnPay.setText(goods.getStatus() == 1 ? "立即购买" : "立即续费");
        binding.payButtonBinding.btnQrCodePay.setText("扫码支付");
        binding.closeImage.setOnClickListener(this);
        binding.payButtonBinding.btnPay.setOnClickListener(this);
        binding.payButtonBinding.btnQrCodePay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeImage) {
            dismiss();
        } else if (v == binding.payButtonBinding.btnPay) {
            pay(false);
        } else if (v == binding.payButtonBinding.btnQrCodePay) {
            pay(true);
        }
    }

    /**
     * Pays the goods' price (fen) with the goods id; the page it was bought from rides as ext.
     */
    public final void pay(boolean scan) {
        // When both channels are enabled, Alipay wins; scan picks the second code of each pair (37
        // over 32, 38 over 33).
        int channel;
        if (PayChannelUtil.isAlipayEnabled()) {
            channel = scan ? 37 : 32;
        } else if (PayChannelUtil.isWechatEnabled()) {
            channel = scan ? 38 : 33;
        } else {
            ToastUtil.show("暂无可用的支付方式");
            return;
        }
        // The channel is checked first, so with no channel the no-payment toast shows even when
        // the price is also bad; a price of zero or less stops before any order is built.
        if (goods.getRealPrice() <= 0) {
            ToastUtil.show("数据异常，请退出该界面重进");
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney(goods.getRealPrice());
        payInfo.setGoodsId(String.valueOf(goods.getId()));
        payInfo.setExt(payFrom == null ? "" : payFrom);
        // The dialog stays open after the checkout starts; only the close button dismisses it.
        PayNavigator.startPay(activity, channel, PAY_TARGET_VIP, payInfo);
    }
}
