/*
 * Shows a waiting screen with a masked account name and, two seconds after the page becomes
 * visible, logs in automatically. The login uses the username, token and user id stored in the
 * fragment's arguments. A LoginHandler holding the fragment weakly delivers the delayed message,
 * and loginWithArguments consumes the three values and passes them to the host LoginActivity's
 * autoLogin. Pressing the login button cancels the pending message and asks the activity for
 * another page instead.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.ResourceIds.StringIds;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.core2.SdkState;

import app.sdk.CloudGameHelper;

import app.sdk.CloudHookHelper;

import java.lang.ref.WeakReference;

/**
 * 自动登录loading
 */
public class AutoLoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onActivityCreated. loginWithArguments checks it for null, while onClick uses it
     * directly.
     */
    public LoginActivity activity;

    public LoginHandler handler = null;

    public TextView accountText;
    public TextView loginButton;
    public TextView versionText;
    public TextView filingText;
    /**
     * Fallback text shown when the arguments hold no username.
     */
    public String username = "错误账号信息";

    public static AutoLoginFragment newInstance() {
        // The empty bundle makes getArguments non-null, so loginWithArguments reaches its key
        // checks instead of the null-bundle toast.
        AutoLoginFragment fragment = new AutoLoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.autoLoginFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is created here. onPageVisible and onInvisible use it without a null
        // check, so they must run after this.
        handler = new LoginHandler(this);
        if (getArguments() != null) {
            username = getArguments().getString("username");
            if (username == null) {
                username = "错误账号信息";
            }
        }
        accountText = view.findViewById(IdRes2.accountText);
        loginButton = view.findViewById(IdRes2.autoLoginButton);
        versionText = view.findViewById(IdRes2.versionText);
        //隐藏账号中间四位
        if (username.length() > 7) {
            accountText.setText(username.substring(0, 3) + "****" + username.substring(7));
        } else {
            accountText.setText(username);
        }
        loginButton.setOnClickListener(this);

        String versionLabel = SdkState.getAppContext().getString(StringIds.versionLabel);
        versionText.setText(versionLabel + "3.2.95");

        //CloudHook Start  1
        if (CloudGameHelper.checkCustomCloudId() || CloudHookHelper.checkCustomHookId()) {
            // When either check returns true, the button is hidden, so the automatic login cannot
            // be cancelled through it.
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
        //CloudHook End     1
        filingText = view.findViewById(IdRes2.filingText);
        // With no filing number, the view's visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getFilingNumber())) {
            filingText.setVisibility(View.VISIBLE);
            filingText.setText("App备案：" + SdkGlobalConfig.getInstance().getFilingNumber());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LoginActivity) getActivity();

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Cancels a pending automatic login while the page is hidden. onPageVisible schedules it
        // again.
        handler.removeMessages(0);
    }

    @Override
    public void onPageVisible(boolean visible, boolean isFirstVisible) {
        super.onPageVisible(visible, isFirstVisible);
        // Removing first keeps a single pending message. Repeated visibility calls then restart
        // the two-second wait instead of queuing several logins.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 2000);//2s延迟
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.autoLoginButton) {
            if (handler != null) {
                handler.removeMessages(0);
            }
            activity.showPage(16);
        }
    }


    public static class LoginHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while a message is still queued.
         * handleMessage then does nothing.
         */
        public final WeakReference<AutoLoginFragment> fragmentRef;

        public LoginHandler(AutoLoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AutoLoginFragment fragment = fragmentRef.get();
            if (fragment != null) {
                loginFromHandler(fragment);
            }
        }
    }

    public static void loginFromHandler(AutoLoginFragment autoLoginFragment) {
        autoLoginFragment.loginWithArguments();
    }

    public final void loginWithArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            showToast("登录参数错误");
            return;
        }
        if (bundle.containsKey("username") && bundle.containsKey("token") && bundle.containsKey("userid")) {
            String username = getArguments().getString("username");
            String token = getArguments().getString("token");
            String userId = getArguments().getString("userid");
            // Removing the keys means a later trigger, such as the page becoming visible again,
            // takes the else branch and shows the error toast instead of logging in twice.
            getArguments().remove("username");
            getArguments().remove("token");
            getArguments().remove("userid");
            if(activity != null) {
                activity.autoLogin(username, token, userId);
            }
        } else {
            showToast("登录参数错误");
        }
    }
}
