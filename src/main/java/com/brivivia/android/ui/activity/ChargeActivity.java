/*
 * The screen builds one clickable option per preset amount and also accepts a typed amount. Each
 * change of amount goes through selectAmount, which updates the selection and price text and asks
 * the presenter for a fresh order quote. The presenter calls back into the PaymentView methods:
 * onOrderCreated replaces the shown price, onPayAvailable and onPayUnavailable toggle the charge
 * button, and onUserInfoLoaded redraws the balance. Paying starts PayNavigator, and the outcome
 * returns through onActivityResult.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityChargeBinding;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.api.GiftCodeRequest;
import app.api.RechargeRequest;
import app.net.model.CoinDiscountInfo;
import app.pay.PayChannelUtil;
import app.pay.PayNavigator;
import app.presenter.PaymentPresenter;
import app.user.UserManager;
import util.ToastUtil;

/**
 * 充值 (jump 3): tops up the platform coin. The user picks an amount (yuan) and Alipay or WeChat;
 * what it costs comes from cmd 206, and the payment runs through the checkout (PayNavigator,
 * target TARGET_COIN). A paid top-up reloads the user (cmd 117) so the balance shows it.
 */
public class ChargeActivity extends BaseTitleActivity<PaymentPresenter> implements PaymentPresenter.PaymentView {

    /**
     * Option views are added in this order, and selectAmount relies on child index i matching
     * AMOUNTS[i]. Reordering this array or adding other children to layoutAmounts first would
     * highlight the wrong option.
     */
    public static final int[] AMOUNTS = {10, 30, 50, 100, 500};
    public static final int TARGET_COIN = 3;

    public AppActivityChargeBinding binding;
    /**
     * The amount picked, in yuan; 0 when none.
     */
    public int amount;

    public String getCurrencyName() {
        return PackageUtils.getCurrencyName(R.string.coin_name);
    }

    /**
     * showBalance reads the balance through this method, and getCurrencyName, getPayTarget and
     * getBalance are public and not final. A subclass can therefore change the label, balance
     * source and pay target without touching the flow.
     */
    public double getBalance() {
        return UserManager.getCoin();
    }

    public int getPayTarget() {
        return TARGET_COIN;
    }

    @Override
    public View createContentView() {
        binding = AppActivityChargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options are created before selectAmount runs below, so the first selectAmount call
        // has children to mark as selected.
        setTitleText("充值" + getCurrencyName());
        for (final int value : AMOUNTS) {
            TextView option = new TextView(this);
            option.setText(value + "元");
            option.setPadding(20, 20, 20, 20);
            option.setBackgroundResource(R.drawable.app_selector_charge_amount);
            // Clears the typed field before selecting. The resulting empty-text callback in
            // afterTextChanged is a no-op, so the preset value is not overwritten.
            option.setOnClickListener(v -> {
                binding.etAmount.setText("");
                selectAmount(value);
            });
            // Weight 1 with width 0 splits the row evenly among the five options.
            binding.layoutAmounts.addView(option, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text keeps the previous amount rather than resetting it. Text that does
                // not parse as an int, such as a number beyond the int range, selects 0, which
                // clears the selection and the price and skips the order request.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        selectAmount(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        selectAmount(0);
                    }
                }
            }
        });
        binding.btnCharge.setOnClickListener(v -> pay());
        showBalance();
        // Preselects the first preset, 10, which also triggers the first order quote. Pay status
        // is checked right after.
        selectAmount(AMOUNTS[0]);
        presenter.checkPayStatus();
    }

    public final void showBalance() {
        binding.tvBalance.setText("当前" + getCurrencyName() + "：" + PackageUtils.formatNumber(getBalance(), 3));
    }

    /**
     * Example: yuan 50 marks child 2 as selected and shows 50 yuan. A typed 25 matches no preset
     * and leaves every option unselected. The discount text is cleared until onOrderCreated fills
     * it again.
     */
    public final void selectAmount(int yuan) {
        amount = yuan;
        for (int i = 0; i < binding.layoutAmounts.getChildCount(); i++) {
            binding.layoutAmounts.getChildAt(i).setSelected(i < AMOUNTS.length && AMOUNTS[i] == yuan);
        }
        binding.tvPayMoney.setText(yuan > 0 ? "实付：" + yuan + "元" : "");
        binding.tvDiscount.setText("");
        if (yuan > 0) {
            // Passes the amount times 100, so 30 becomes 3000, the same scaling pay uses for
            // PayInfo.
            presenter.createOrder(false, yuan * 100, "", 0);
        }
    }

    public final void pay() {
        // Checks run in a fixed order: login, then a positive amount, then whether the chosen
        // channel is enabled. The first failing check shows its toast and stops.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
            return;
        }
        if (amount <= 0) {
            ToastUtil.show("请选择充值金额");
            return;
        }
        // Anything other than the WeChat radio button being checked means Alipay, so Alipay is the
        // default when neither is checked.
        int channel = binding.rbWechat.isChecked() ? PayChannelUtil.WECHAT : PayChannelUtil.ALIPAY;
        if (channel == PayChannelUtil.ALIPAY ? !PayChannelUtil.isAlipayEnabled() : !PayChannelUtil.isWechatEnabled()) {
            ToastUtil.show("该支付方式暂未开通，请使用其它支付方式");
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney(amount * 100);
        PayNavigator.startPay(this, channel, getPayTarget(), payInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, from non-OK results or without data are ignored. A
        // missing pay_result extra reads as -1 and matches no branch, so it shows nothing.
        if (requestCode != PayNavigator.REQUEST_PAY || resultCode != RESULT_OK || data == null) {
            return;
        }
        int result = data.getIntExtra("pay_result", -1);
        if (result == 1) {
            ToastUtil.show("充值成功");
            // Only result 1 reloads the user. onUserInfoLoaded then redraws the balance; results 2
            // and 3 only show a toast.
            presenter.refreshUserInfo();
        } else if (result == 2) {
            ToastUtil.show(data.getStringExtra("pay_msg"));
        } else if (result == 3) {
            ToastUtil.show("已取消支付");
        }
    }

    @Override
    public void onOrderStart() {
    }

    @Override
    public void onOrderCreated(boolean auto, RechargeRequest request) {
        // The quote is shown only when one came back and an amount is still selected, so a 0
        // amount keeps the cleared price text. TextUtils.isEmpty treats null as empty, so a null
        // discount shows as blank.
        CoinDiscountInfo info = request.getResult();
        if (info != null && amount > 0) {
            // Replaces the preliminary price set in selectAmount with the returned money,
            // formatted with 2 as the precision argument, versus 3 for the balance.
            binding.tvPayMoney.setText("实付：" + PackageUtils.formatNumber(info.getMoney(), 2) + "元");
            binding.tvDiscount.setText(TextUtils.isEmpty(info.getDiscount()) ? "" : info.getDiscount());
        }
    }

    @Override
    public void onOrderFailed() {
    }

    @Override
    public void onGiftLoaded(GiftCodeRequest request) {
    }

    @Override
    public void onGiftFailed() {
    }

    @Override
    public void onPayAvailable() {
        binding.btnCharge.setEnabled(true);
    }

    @Override
    public void onPayUnavailable() {
        // Disables the button as well as showing the toast. Only a later onPayAvailable turns it
        // back on.
        binding.btnCharge.setEnabled(false);
        ToastUtil.show("充值暂未开放");
    }

    @Override
    public void onPayCheckStart() {
    }

    @Override
    public void onUserInfoFailed() {
    }

    @Override
    public void onUserInfoLoaded() {
        showBalance();
    }

    @Override
    public void onSubsidyStateChanged() {
    }

    @Override
    public void onPayConfigChanged() {
    }
}
