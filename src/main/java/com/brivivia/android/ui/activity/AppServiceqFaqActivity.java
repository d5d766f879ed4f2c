/*
 * Extends the SDK's FAQ list screen. Once the base views are set up, it shows the title's service
 * icon, and a tap on it opens the service center with this page's source.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;

import app.core.JumpNavigator;

/**
 * 功能：提问列表
 */

public class AppServiceqFaqActivity extends ServiceqFaqActivity {

    @Override
    public void initView() {
        super.initView();
        showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openServiceCenter(getPageSource());
            }
        });

    }
}
