/*
 * Login-in-progress screen hosted by LoginActivity, showing a message and a cancel button whose
 * tap calls the login presenter's switchAccount. The message is kept in a field so it can be set
 * before or after the view exists, and onViewCreated binds the views and applies any stored text.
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
 * 登录中
 */
public class LoginLoadingFragment extends BaseFragment implements View.OnClickListener {

    public String message;
    public TextView messageView, cancelButton;
    public LoginActivity activity;

    public void setMessage(String message) {
        // The message is stored first so that one set before onViewCreated is not lost; the view
        // is updated now only if it is already bound.
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LoginActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            activity.getLoginPresenter().switchAccount();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(ResourceIds.IdRes2.tv_msg);
        cancelButton = view.findViewById(ResourceIds.IdRes2.tv_switch_account);
        cancelButton.setOnClickListener(this);
        if (message != null) {
            messageView.setText(message);
        }
        // Same rule as the failure screen: a passing custom cloud id or hook id check hides the
        // cancel button.
        if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId()) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public static LoginLoadingFragment newInstance() {
        return new LoginLoadingFragment();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_login_loading;
    }
}
