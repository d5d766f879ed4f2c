/*
 * Login-failure screen hosted by LoginActivity. onViewCreated binds the message text and the retry
 * and switch-account buttons, with this fragment as their click listener. onClick forwards taps to
 * the activity's login presenter as retryLogin or switchAccount. The activity field is filled in
 * onActivityCreated, so clicks depend on that callback having run.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;

/**
 * 失败界面
 */
public class LoginFailedFragment extends BaseFragment implements View.OnClickListener {

    public TextView retryButton, switchButton;

    public TextView messageView;

    public LoginActivity activity;

    /**
     * messageView is assigned only in onViewCreated, so this must be called after the view has
     * been created.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LoginActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        if (v == retryButton) {
            activity.getLoginPresenter().retryLogin();
        } else if (v == switchButton) {
            activity.getLoginPresenter().switchAccount();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(ResourceIds.IdRes2.tv_msg);
        retryButton = view.findViewById(ResourceIds.IdRes2.tv_retry);
        switchButton = view.findViewById(ResourceIds.IdRes2.tv_switch_account);
        switchButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        retryButton.setText("登录失败，请点击重试");
        // When either the custom cloud id check or the custom hook id check returns true, the
        // switch-account button is hidden and retry is the only action left.
        if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId()) {
            switchButton.setVisibility(View.GONE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
        }
    }

    public static LoginFailedFragment newInstance() {
        return new LoginFailedFragment();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_login_failed;
    }
}
