/*
 * Supplies ChargeActivity with the voucher parts of a top-up: the currency label built from the
 * voucher_name string by PackageUtils, the balance read from UserManager.getVoucher(), and pay
 * target 6, which is sent with the payment.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.user.UserManager;

/**
 * 充值（代金券）: the top-up screen of ChargeActivity for vouchers (点券), paid with target
 * TARGET_VOUCHER.
 */
public class ChargeTicketActivity extends ChargeActivity {

    public static final int TARGET_VOUCHER = 6;

    @Override
    public String getCurrencyName() {
        return PackageUtils.getCurrencyName(R.string.voucher_name);
    }

    @Override
    public double getBalance() {
        return UserManager.getVoucher();
    }

    @Override
    public int getPayTarget() {
        return TARGET_VOUCHER;
    }
}
