/*
 * A detail screen for one welfare-coin record passed in through the intent. The screen fills its
 * title, coin, time and remark views from the record. It shows the order-number row only when the
 * record has an order number.
 */
package com.brivivia.android.ui2.welfarecoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityWelfareCoinRecordDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;

import app.page.BaseReceiverPresenter;

public class WelfareCoinRecordDetailActivity extends BaseTitleActivity {

    public AppActivityWelfareCoinRecordDetailBinding binding;
    public WelfareCoinRecordInfo welfareInfo;

    @Override
    public void getIntentData() {
        super.getIntentData();
        // If reading the extra fails, the exception is printed and welfareInfo stays null, which
        // leaves every detail view unset.
        try {
            welfareInfo = getIntent().getParcelableExtra("INTENT_WELFARE_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityWelfareCoinRecordDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("详情");

        if (welfareInfo != null) {
            binding.tvTitle.setText(welfareInfo.getTitle());
            binding.tvCoin.setText(welfareInfo.getCoin());
            binding.tvTime.setText(welfareInfo.getTime());
            binding.tvRemark.setText(welfareInfo.getRemark());

            // An empty or null order number hides the whole order row instead of showing a blank
            // value.
            if (!TextUtils.isEmpty(welfareInfo.getOrderNumber())) {
                binding.llOrder.setVisibility(View.VISIBLE);
                binding.tvOrder.setText(welfareInfo.getOrderNumber());
            } else {
                binding.llOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This screen creates no presenter; it shows only the data passed in.
        return null;
    }
}
