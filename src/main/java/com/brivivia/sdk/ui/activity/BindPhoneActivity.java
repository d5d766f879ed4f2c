/*
 * Binds a phone number to the signed-in account. The send-code button asks SmsCountdownPresenter
 * to text a code, and its countdown callbacks lock and relabel that button. The bind button passes
 * the phone and code to LoginPresenter.bindPhone. Both requests use the user name and token from
 * UserManager. On success the returned user replaces the current one and three broadcasts go out
 * before the screen closes; on failure the form comes back and the error tip is shown.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.LoginPresenter;
import app.presenter.SmsCountdownPresenter;

import app.sdk.LoadingHelper;

import app.user.UserManager;

public class BindPhoneActivity extends BaseTitleActivity<LoginPresenter>
    implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView, LoginPresenter.LoginView {

  public ScrollView scrollView;
  public TextView accountText;
  public EditText phoneEdit;
  public EditText codeEdit;
  public TextView sendCodeButton;
  public Button submitButton;
  public LoadingHelper loadingHelper;
  /**
   * Created on the first send-code tap and reused after that, so later taps go through the same
   * presenter and its countdown.
   */
  public SmsCountdownPresenter smsPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("手机号绑定");
    scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
    accountText = findViewById(ResourceIds.IdRes2.tv_account);
    phoneEdit = findViewById(ResourceIds.IdRes2.et_phone);
    codeEdit = findViewById(ResourceIds.IdRes2.et_code);
    sendCodeButton = findViewById(ResourceIds.IdRes2.tv_send_code);
    submitButton = findViewById(ResourceIds.IdRes2.btn_bind);
    sendCodeButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    accountText.setText("账号：" + UserManager.getUserName());
    // Wraps the scroll view so showLoading can swap the form for a loading view.
    loadingHelper = new LoadingHelper(scrollView);
  }

  @Override
  public int getLayoutId() {
    return ResourceIds.LayoutIds.activity_bind_phone;
  }

  @Override
  public void onClick(View v) {
    if (v == sendCodeButton) {
      String mobile = phoneEdit.getText().toString();
      // An empty phone number stops before any request; its format is not checked here.
      if (TextUtils.isEmpty(mobile)) {
        ToastUtil.show("请输入手机号");
        return;
      }
      String username = UserManager.getUserName();
      String token = UserManager.getToken();
      if (smsPresenter == null) {
        smsPresenter = new SmsCountdownPresenter(this);
      }
      smsPresenter.sendSms(username, token, mobile, 4);
      hideSoftInput(this);
    } else if (v == submitButton) {
      String mobile = phoneEdit.getText().toString();
      String sms = codeEdit.getText().toString();
      // The phone is checked first, so when both fields are empty only the phone toast shows.
      if (TextUtils.isEmpty(mobile)) {
        ToastUtil.show("请输入手机号");
        return;
      }
      if (TextUtils.isEmpty(sms)) {
        ToastUtil.show("请输入手机验证码");
        return;
      }
      String username = UserManager.getUserName();
      String token = UserManager.getToken();
      presenter.bindPhone(username, token, mobile, sms);
      hideSoftInput(this);
    }
  }

  @Override
  public void onCountdownTick(int seconds) {
    // Disabled on every tick so the code cannot be resent during the countdown; for example, 42
    // shows "42s".
    sendCodeButton.setEnabled(false);
    sendCodeButton.setText(seconds + "s");
  }

  @Override
  public void onCountdownFinished() {
    sendCodeButton.setEnabled(true);
    // Enabled again with a retry label once the countdown ends.
    sendCodeButton.setText("重新获取");
  }

  @Override
  public void showLoading() {
    loadingHelper.showLoading();
  }

  @Override
  public void onSmsSent() {
    ToastUtil.show("验证码发送成功，请注意查收");
  }

  @Override
  public void onSmsError(String error) {
    ToastUtil.show(error);
  }

  @Override
  public LoginPresenter createPresenter() {
    return new LoginPresenter(this);
  }

  @Override
  public void onPhoneBound(UserInfo userInfo) {
    // A null user skips storing the user and the broadcasts but still shows the toast and closes
    // the screen.
    if (userInfo != null) {
      UserManager.setCurrentUser(userInfo);
      // The broadcasts go out in this order: user info changed, bind success, then GET_MINE_INFO.
      BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
      BroadcastHelper.send(new Intent(SDKActions.BIND_PHONE_SUCCESS));
      BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
    }
    ToastUtil.show("手机号绑定成功");
    finish();
  }

  @Override
  public void onBindPhoneFailed(String tip) {
    // Brings back the form that showLoading hid.
    loadingHelper.showContent();
    ToastUtil.show(tip);
  }
}
