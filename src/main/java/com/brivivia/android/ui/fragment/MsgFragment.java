/*
 * Reuses the SDK's personal message screen and plugs in the app's navigation. Jump links and the
 * message center entry are both forwarded to JumpNavigator, and an open event is reported whenever
 * the fragment becomes visible.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import app.core.JumpNavigator;

import report.ActionReporter;

public class MsgFragment extends PersonalMsgFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_MSG_SYSTEM");
        }
    }

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    public void openJump(JumpInfo jumpInfo) {
        JumpNavigator.dispatchJump(jumpInfo);
    }

    @Override
    public void openMsgCenter() {
        JumpNavigator.openServiceMsg();
    }
}
