/*
 * Verifies the user before account cancellation: by SMS code when a phone number is bound, or by
 * password otherwise. After the activity is created, the fragment keeps a weak reference to the
 * host if the host implements CancellationView, and initView then picks the mode and sets up the
 * layout. The next button checks the input and passes it to the host's submitVerification. The
 * get-code label drives an SmsCountdownPresenter, whose callbacks update the label or show toasts.
 * Each callback and each submission does nothing when the host is gone or finishing.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentAccountCancellationVerifyBinding;
import com.brivivia.framework.base.BaseFragment;

import app.helper.AppUtils;
import app.presenter2.CancellationPresenter;
import app.presenter.SmsCountdownPresenter;
import app.user.UserManager;

import java.lang.ref.WeakReference;

public class AccountCancellationVerifyFragment extends BaseFragment implements
    SmsCountdownPresenter.SmsCountdownView {

  /**
   * These are compared against mode. While mode is still 0, for example because initView returned
   * early, the next button takes the SMS code path.
   */
  public final int phoneMode = 0x001;
  public final int accountMode = 0x002;

  public int mode;
  /**
   * The reference is weak so the fragment does not keep the activity alive. It stays null when the
   * host does not implement CancellationView, and then getHostActivity returns null and all
   * host-dependent work is skipped.
   */
  public WeakReference<CancellationPresenter.CancellationView> activityRef;
  public SmsCountdownPresenter codeRequester;
  public AppFragmentAccountCancellationVerifyBinding binding;

  public static AccountCancellationVerifyFragment newInstance() {
    return new AccountCancellationVerifyFragment();
  }

  @Override
  public View createContentView() {
    binding = AppFragmentAccountCancellationVerifyBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof CancellationPresenter.CancellationView) {
      activityRef = new WeakReference<>((CancellationPresenter.CancellationView) getActivity());
    }
    initView();
  }

  @Override
  public void onCountdownTick(int second) {
    // Shows the seconds left, for example 59 becomes "59s", and disables the label so no new code
    // can be requested during the countdown.
    if (getHostActivity() == null || getHostActivity().isFinishing()) {
      return;
    }
    binding.tvGetCode.setEnabled(false);
    binding.tvGetCode.setText(String.format("%ss", second));
  }

  @Override
  public void onCountdownFinished() {
    if (getHostActivity() == null || getHostActivity().isFinishing()) {
      return;
    }
    // The label becomes tappable again once the countdown ends.
    binding.tvGetCode.setEnabled(true);
    binding.tvGetCode.setText("重新获取");
  }

  @Override
  public void onSmsSent() {
    if (getHostActivity() == null || getHostActivity().isFinishing()) {
      return;
    }
    showToast("验证码发送成功，请注意查收");
  }

  @Override
  public void onSmsError(String message) {
    if (getHostActivity() == null || getHostActivity().isFinishing()) {
      return;
    }
    showToast(message);
  }

  @OnClick({
      R.id.btn_next,
      R.id.tv_get_code,
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        // In account mode the password must be 4 to 16 characters long, inclusive. For example,
        // "abc" (3 characters) shows the toast and "abcd" is submitted. In phone mode the code
        // only has to be non-empty.
        if (mode == accountMode) {
          String pwd = binding.etPwd.getText().toString();
          if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
            showToast("请输入4-16位密码");
          } else {
            submitVerification(false, pwd);
          }
        } else {
          String code = binding.etCode.getText().toString();
          if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
          } else {
            submitVerification(true, code);
          }
        }
        break;
      case R.id.tv_get_code:
        // The presenter is created on the first tap and reused afterwards, so every later request
        // goes to the same instance.
        if (codeRequester == null) {
          codeRequester = new SmsCountdownPresenter(this);
        }
        codeRequester.sendSms(UserManager.getUserName(), UserManager.getToken(),
            UserManager.getUserPhoneNumber(), 0x0A);
        break;
      default:
        break;
    }
  }

  public CancellationPresenter.CancellationView getHostActivity() {
    if (activityRef != null) {
      return activityRef.get();
    }
    return null;
  }

  public final void initView() {
    CancellationPresenter.CancellationView activity = getHostActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // An empty or missing bound phone number switches the screen to password verification and
    // hides the phone row.
    if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
      mode = accountMode;
      activity.showMessage("验证账号");
      binding.tvUser.setText(String.format("当前账号：%s", UserManager.getUserName()));
      binding.rlPhone.setVisibility(View.GONE);
      binding.etPwd.setVisibility(View.VISIBLE);
    } else {
      mode = phoneMode;
      activity.showMessage("验证手机号");
      binding.tvUser.setText(String.format("验证当前绑定手机：%s", formatMaskedPhone(UserManager.getUserPhoneNumber())));
      binding.etPwd.setVisibility(View.GONE);
      binding.rlPhone.setVisibility(View.VISIBLE);
    }
    // The pressed state uses the progress color and every other state uses the theme color.
    int disabledColor = getResources().getColor(R.color.ppx_view_progress);
    int enabledColor = getResources().getColor(R.color.ppx_theme);
    binding.btnNext.setBackground(createButtonBackground(disabledColor, enabledColor));
  }

  public final String formatMaskedPhone(String phone) {
    // Only 11-character numbers are masked: "13812345678" keeps its first 3 and last 4 characters
    // and becomes "138****5678". Any other non-empty value is returned unchanged, and null or
    // empty gives "".
    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
      return String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
    }
    return TextUtils.isEmpty(phone) ? "" : phone;
  }

  public final StateListDrawable createButtonBackground(int disabledColor, int enabledColor) {
    GradientDrawable pressedDrawable = new GradientDrawable();
    pressedDrawable.setCornerRadius(AppUtils.dpToPx(23.0F));
    pressedDrawable.setColor(disabledColor);

    GradientDrawable normalDrawable = new GradientDrawable();
    normalDrawable.setCornerRadius(AppUtils.dpToPx(23.0F));
    normalDrawable.setColor(enabledColor);

    StateListDrawable stateListDrawable = new StateListDrawable();
    // StateListDrawable uses the first matching state set. The empty set matches every state, so
    // it must be added after the pressed state or the pressed state would never show.
    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
    stateListDrawable.addState(new int[]{}, normalDrawable);
    return stateListDrawable;
  }

  public final void submitVerification(boolean isPhone, String value) {
    CancellationPresenter.CancellationView activity = getHostActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // isPhone set to true means value is the SMS code; false means it is the password.
    activity.submitVerification(isPhone, value);
  }
}
