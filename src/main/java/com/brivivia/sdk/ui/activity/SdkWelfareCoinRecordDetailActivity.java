/*
 * Shows the details of one welfare-coin record, passed in the intent as a Parcelable under
 * "INTENT_WELFARE_INFO". getIntentData stores the record, and onCreate binds the views and fills
 * title, coin, time and remark. The order-number row is shown only when the record has an order
 * number.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.page.BaseReceiverPresenter;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

public class SdkWelfareCoinRecordDetailActivity extends BaseSideTitleActivity {
    public WelfareCoinRecordInfo recordInfo;

    public LinearLayout orderNumberLayout;
    public TextView titleView, coinView,timeView, remarkView, orderNumberView;

    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            // A failure to read the extra is caught and logged, which leaves recordInfo null.
            recordInfo = getIntent().getParcelableExtra("INTENT_WELFARE_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("详情");
        orderNumberLayout = findViewById(ResourceIds.IdRes2.layout_order_number);
        titleView = findViewById(ResourceIds.IdRes2.tv_record_title);
        coinView = findViewById(ResourceIds.IdRes2.tv_record_coin);
        timeView = findViewById(ResourceIds.IdRes2.tv_record_time);
        remarkView = findViewById(ResourceIds.IdRes2.tv_record_remark);
        orderNumberView = findViewById(ResourceIds.IdRes2.tv_order_number);

        // With a null record, no view is touched, so text and the order row's visibility stay as
        // the layout defines them.
        if (recordInfo != null) {
            titleView.setText(recordInfo.getTitle());
            coinView.setText(recordInfo.getCoin());
            timeView.setText(recordInfo.getTime());
            remarkView.setText(recordInfo.getRemark());

            // An empty or null order number hides the whole row, label included, rather than
            // showing a blank value.
            if (!TextUtils.isEmpty(recordInfo.getOrderNumber())) {
                orderNumberLayout.setVisibility(View.VISIBLE);
                orderNumberView.setText(recordInfo.getOrderNumber()); 
            } else {
                orderNumberLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_welfare_coin_record_detail;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

}
