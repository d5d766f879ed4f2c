/*
 * Runs the account login page. The user either types an account and password, or picks a saved
 * account whose token stands in for the password. The fragment's arguments bundle carries an
 * account handed over by LoginActivity: setLoginInfo writes it there while the views don't exist
 * yet, and readLoginArguments shows it and empties the bundle once the view is built or the page
 * is shown again. login() then either passes the saved token to LoginActivity.autoLogin, or checks
 * the password and asks the presenter for a password login. The arrow opens a popup of recent
 * accounts that can be picked or deleted.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import app.user.UserStorage;
import popup.AccountsPopupWindow;

/**
 * 账号登录页（登录页 17）：账号密码登录，或用已保存账号的 token 直接登录
 */
public class LoginByAccountFragment extends BaseFragment implements View.OnClickListener,
        AccountsPopupWindow.AccountsOperateListener {

    /**
     * Placeholder shown in the password field while a saved token stands for the password.
     */
    private static final String TOKEN_PLACEHOLDER = "XXXXXXXXXX";

    /**
     * Set in onActivityCreated; click handling, login and onTokenExpired all go through it.
     */
    public LoginActivity activity;
    public EditText accountInput;
    public EditText passwordInput;
    public ImageView accountArrow;
    public View accountLayout;
    public Button loginButton;
    public AccountsPopupWindow accountPopup;

    /**
     * Kept as one list and refilled in place, so the popup is always handed this same list.
     */
    public final List<UserInfo> accountList = new ArrayList<>();
    /**
     * An empty token means no saved login. setLoginInfo turns null into an empty string, so these
     * fields hold "" rather than null after it.
     */
    public String token = "";
    public String userId = "";

    public static LoginByAccountFragment newInstance() {
        LoginByAccountFragment fragment = new LoginByAccountFragment();
        // LoginActivity writes the account to show into these arguments before showing the page.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_by_account;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast needs the host to be a LoginActivity; any other host throws ClassCastException
        // here.
        activity = (LoginActivity) getActivity();
        activity.getLoginPresenter().loadRecentAccounts();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountInput = view.findViewById(R.id.et_account);
        passwordInput = view.findViewById(R.id.et_password);
        accountArrow = view.findViewById(R.id.iv_account_arrow);
        accountLayout = view.findViewById(R.id.layout_account);
        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        accountArrow.setOnClickListener(this);
        view.findViewById(R.id.tv_phone_login).setOnClickListener(this);
        view.findViewById(R.id.tv_find_pwd).setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        // Picks up an account that setLoginInfo stored in the arguments before the views existed.
        readLoginArguments();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page shown again through hide and show may have received a new account in its
        // arguments meanwhile.
        if (!hidden) {
            readLoginArguments();
        }
    }

    /**
     * Takes the account LoginActivity put into the arguments (username, and token and userid for a
     * saved login), once.
     */
    public final void readLoginArguments() {
        Bundle bundle = getArguments();
        // Needing the "username" key makes this a no-op once the bundle has been cleared. A
        // missing token or userid arrives as null, and setLoginInfo turns it into "".
        if (bundle == null || accountInput == null || !bundle.containsKey("username")) {
            return;
        }
        setLoginInfo(bundle.getString("username"), bundle.getString("token"), bundle.getString("userid"));
        // Clearing makes each handed-over account apply once, so a later show doesn't overwrite
        // what the user typed.
        bundle.clear();
    }

    /**
     * Shows the account with an empty password.
     */
    public void setAccount(String account) {
        setLoginInfo(account, "", "");
    }

    /**
     * Shows a saved account; with a token the password is not needed.
     */
    public void setLoginInfo(String username, String token, String uid) {
        this.token = token == null ? "" : token;
        this.userId = uid == null ? "" : uid;
        // The views aren't built yet, so the values wait in the arguments for readLoginArguments.
        if (accountInput == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("username", username);
                bundle.putString("token", this.token);
                bundle.putString("userid", this.userId);
            }
            return;
        }
        accountInput.setText(username == null ? "" : username);
        // For example, token "t1" fills the field with the placeholder, while an empty token
        // clears the password.
        passwordInput.setText(TextUtils.isEmpty(this.token) ? "" : TOKEN_PLACEHOLDER);
    }

    public void setAccountList(List<UserInfo> accounts) {
        accountList.clear();
        if (accounts != null) {
            accountList.addAll(accounts);
        }
        if (accountArrow != null) {
            // The arrow appears only when there is at least one saved account to pick.
            accountArrow.setVisibility(accountList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The saved token no longer works: the password has to be typed again.
     */
    public void onTokenExpired() {
        // Without the token, the next login() takes the password path even if the placeholder text
        // were still typed.
        token = "";
        if (passwordInput != null) {
            passwordInput.setText("");
        }
        showToast("登录已失效，请输入密码");
        activity.showPage(17);
    }

    public final void login() {
        String username = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入账号");
            return;
        }
        // The keyboard is hidden once an account is present, before either login path runs.
        hideSoftInput(getActivity());
        // The token is used only while the field still holds exactly the placeholder. For example,
        // token "t1" with field "XXXXXXXXXX" logs in by token, but any edit to the field makes it
        // count as a typed password.
        if (!TextUtils.isEmpty(token) && TOKEN_PLACEHOLDER.equals(password)) {
            activity.autoLogin(username, token, userId);
            return;
        }
        // The password is not trimmed and must be 4 to 16 characters: "abc" is rejected, "abcd"
        // passes, and 17 characters are rejected.
        if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位密码");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("pwd", password);
        // Type 2 is password login.
        activity.getLoginPresenter().login(2, bundle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.iv_account_arrow) {
            showAccountPopup();
        } else if (id == R.id.tv_phone_login) {
            activity.showPage(16);
        } else if (id == R.id.tv_find_pwd) {
            activity.showPage(22);
        } else if (id == R.id.tv_register) {
            activity.showPage(21);
        }
    }

    private void showAccountPopup() {
        if (accountPopup == null) {
            // Built on first tap. Its width is taken from the account row at that moment and is
            // not updated later.
            accountPopup = new AccountsPopupWindow(getActivity(), 0);
            accountPopup.setWidth(accountLayout.getWidth());
            accountPopup.setOnAccountsOperateListener(this);
        }
        accountPopup.setAccounts(accountList);
        // The popup is shifted up by 2dp so it sits tight against the account row.
        accountPopup.showAsDropDown(accountLayout, 0, -PackageUtils.dpToPx(2.0F));
    }

    @Override
    public void onAccountSelected(int position, UserInfo userInfo) {
        // Passes the saved token along, so the password field shows the placeholder and login()
        // goes the token path.
        setLoginInfo(userInfo.getUserName(), userInfo.getToken(), userInfo.getUserId());
        accountPopup.dismiss();
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // remove relies on UserInfo equality to find the entry. UserStorage then deletes the saved
        // data, so the account won't come back on the next load.
        accountList.remove(userInfo);
        UserStorage.deleteUserData(userInfo);
        accountPopup.setAccounts(accountList);
        // With nothing left to show, the arrow is hidden and the popup closed.
        if (accountList.isEmpty()) {
            accountArrow.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }
}
