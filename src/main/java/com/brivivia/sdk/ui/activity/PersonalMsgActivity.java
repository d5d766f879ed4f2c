/*
 * Shows the personal message screen by hosting a PersonalMsgFragment in the activity's container
 * and passing it the message info read from the launching intent's msginfo extra; no presenter is
 * created.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import app.page.BaseReceiverPresenter;

public class PersonalMsgActivity extends BaseSideTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when there is no intent or reading the parcelable throws, and the fragment is
        // then built with null.
        MineMsgInfo mineMsgInfo = null;
        if (getIntent() != null) {
            try {
                mineMsgInfo = getIntent().getParcelableExtra("msginfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(ResourceIds.IdRes2.fragmentContainer, PersonalMsgFragment.newInstance(mineMsgInfo))
                .commitAllowingStateLoss();
        setTitleText("消息通知");
        setBackVisible(false);
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activityPersonalMsg;
    }
}
