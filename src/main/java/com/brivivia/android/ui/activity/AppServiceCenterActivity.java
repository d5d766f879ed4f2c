/*
 * Shows the customer-service home inside a titled page. The layout supplies a frame, and onCreate
 * adds a HomeServiceFragment titled 客服中心 that gets this page's source info and shows a back
 * button.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.page.BaseReceiverPresenter;

/**
 * 功能：客服中心
 */

public class AppServiceCenterActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_service_center;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeServiceFragment homeServiceFragment = HomeServiceFragment.newInstance("客服中心",getSourceInfo());
        homeServiceFragment.setShowBackButton(true);
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of losing the transaction if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_frame, homeServiceFragment)
                .commitAllowingStateLoss();
    }
}
