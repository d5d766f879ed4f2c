/*
 * Rebate application screen that places AppRebateListFragment in its container and has no
 * presenter of its own. It adds two title icons: one opens the rebate history, and the other
 * reports a service-center click before opening the service center.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;
import report.ActionReporter;

import com.brivivia.android.ui.fragment.AppRebateListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

public class AppRebateListActivity extends BaseTitleActivity {
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_rebate_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commitAllowingStateLoss does not throw if the activity's state was already saved, at the
        // cost that this transaction can be lost.
        getSupportFragmentManager().beginTransaction().add(ResourceIds.IdRes2.layout_fragment_container, AppRebateListFragment.newInstance()).commitAllowingStateLoss();
        setTitleText("申请返利");
        showTitleIcon(ResourceIds.IdRes2.iv_title_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openRebateHistory();
            }
        });
        showTitleIcon(ResourceIds.IdRes2.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before navigating, so the report goes out even though the
                // service center then opens.
                ActionReporter.report("ACTION_CLICK_HOME_SERVICE_CENTER");
                JumpNavigator.openServiceCenter(getPageName());
            }
        });
    }
}
