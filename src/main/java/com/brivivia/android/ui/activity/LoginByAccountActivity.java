/*
 * Account-and-password login screen that checks the typed credentials, lets the user pick a
 * remembered account from a dropdown, and passes the login itself to AccountLoginPresenter, which
 * reports back through the view callbacks. setupViews wires the input listeners and asks the
 * presenter for stored accounts. onAccountsLoaded may then prefill the first account via
 * fillAccount. A filled saved password is not put in the field: the field shows passwordMask while
 * usingSavedPwd, savedPwd and userToken hold the real values, and passwordWatcher drops that saved
 * state on any edit. Login waits on the licence checkbox, and confirmLicenceThenLogin turns an
 * unchecked box into a confirm dialog or a toast.
 */
package com.brivivia.android.ui.activity;

import loading.LoadingHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import account.AccountStore;

import manager.AgreementState;
import manager.IntentRouter;
import manager.LoginManager;
import manager.UserManager;

import span.TextSpanHelper;

import log.AppLogger;

import util.ViewUtils;

import toast.ToastUtils;

import mvp.AccountLoginPresenter;

import widget.AccountDropdown;
import widget.LoginConfirmDialog;

/**
 * 账号密码登录
 */
public class LoginByAccountActivity extends BaseTitleActivity<AccountLoginPresenter>
		implements AccountLoginPresenter.AccountLoginView, AccountDropdown.AccountDropdownListener {

	@BindView(R.id.ppx_tv_account_register)
	public TextView mTvRegister;
	@BindView(R.id.ppx_tv_find_pwd)
	public TextView mTvFindPwd;

	@BindView(R.id.ppx_content_layout)
	public LinearLayout mContentLayout;
	@BindView(R.id.ppx_ll_username)
	public LinearLayout mLlUsername;

	@BindView(R.id.ppx_et_username)
	public EditText mEtUserName;
	@BindView(R.id.ppx_iv_clear_account)
	public ImageView mIvClearAccount;
	@BindView(R.id.ppx_iv_more)
	public ImageView mIvMore;

	@BindView(R.id.ppx_et_pwd)
	public EditText mEtPwd;
	@BindView(R.id.ppx_iv_clear_pwd)
	public ImageView mIvClearPwd;
	@BindView(R.id.ppx_cb_save_pwd)
	public CheckBox mPpxCbSavePwd;

	@BindView(R.id.ppx_iv_toggle_pwd)
	public ImageButton mTogglePwd;

	@BindView(R.id.ppx_cb_register_licence)
	public CheckBox mCbLicence;
	@BindView(R.id.ppx_tv_register_licence)
	public TextView mTvLicence;

	@BindView(R.id.ppx_btn_login)
	public Button mBtnLogin;

	@BindView(R.id.ppx_tv_phone_login)
	public TextView mTvPhoneLogin;

	/**
	 * Created in onCreate over the content layout; it is hidden on login error and reset through
	 * resetLoadingState.
	 */
	public LoadingHelper loadingHelper;
	/**
	 * In-memory list of remembered accounts, filled by onAccountsLoaded and shared with the
	 * dropdown, so positions reported by the dropdown index into this list.
	 */
	public List<UserInfo> accounts = new ArrayList<>();

	/**
	 * Created on the first tap of the more arrow and null until then, hence the null checks before
	 * dismiss.
	 */
	public AccountDropdown accountPopup;

	/**
	 * Token of the account last filled by fillAccount; passwordWatcher does not reset it, so it
	 * stays until another account is filled.
	 */
	public String userToken;

	/**
	 * True only while the password field shows passwordMask for a filled account; any text change
	 * in the field sets it back to false.
	 */
	public boolean usingSavedPwd;

	/**
	 * Real password of the filled account, sent by loginWithSavedPwd instead of the field text.
	 */
	public String savedPwd;

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_login_by_account;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle("账号登录");
		loadingHelper = new LoadingHelper(mContentLayout);
		setupViews(getIntent());
		setupLicenceText();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setupViews(intent);
	}

	@Override
	public void resetLoadingState() {
		loadingHelper.reset();
	}

	@Override
	public void closePage() {
		// 关闭当前页面
		finish();
	}

	@Override
	public void onAccountRemoved(int position, UserInfo userInfo) {
		// position indexes accounts; the store and the dropdown are updated next so all three
		// agree.
		accounts.remove(position);
		AccountStore.remove(userInfo);
		accountPopup.setAccounts(accounts);

		// With no accounts left, the arrow is hidden and the popup closed, since there is nothing
		// to pick.
		if (accounts.size() == 0) {
			mIvMore.setVisibility(View.GONE);
			accountPopup.dismiss();
		}
	}

	@Override
	public void fillAccount(int position, UserInfo user) {
		// 恢复默认密码显示模式
		mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);

		userToken = user.getToken();
		// Setting the text fires userNameWatcher, which shows the clear icon; it is hidden again
		// below.
		mEtUserName.setText("" + user.getUserName());
		mEtUserName.setSelection(mEtUserName.getText().toString().length());
		if (TextUtils.isEmpty(user.getPassword())) {
			mEtPwd.setText("");
		} else {
			// setText fires passwordWatcher, which empties savedPwd and clears usingSavedPwd, so
			// both are set only after it; swapping the order would lose the saved password. In the
			// empty branch, that same watcher reset leaves usingSavedPwd false.
			mEtPwd.setText(passwordMask);
			mEtPwd.setSelection(passwordMask.length());
			savedPwd = user.getPassword();
			usingSavedPwd = true;
		}

		// Cursors and icons stay hidden until the user touches a field, as in setupViews.
		mEtUserName.setCursorVisible(false);
		mEtPwd.setCursorVisible(false);
		mIvClearAccount.setVisibility(View.GONE);
		mIvClearPwd.setVisibility(View.GONE);
		mTogglePwd.setVisibility(View.GONE);
		if (accountPopup != null) {
			accountPopup.dismiss();
		}
	}

	@Override
	public void onAccountsLoaded(List<UserInfo> userInfos) {
		// The list is replaced on each load; a null or empty result leaves it empty and hides the
		// arrow.
		accounts.clear();
		if (userInfos != null && userInfos.size() > 0) {
			accounts.addAll(userInfos);
		}
		mIvMore.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);
		// Prefills only while the username is empty, so a username from the intent in setupViews
		// is kept. userInfos.get(0) is the same object as accounts.get(0).
		if (accounts.size() > 0 && TextUtils.isEmpty(mEtUserName.getText().toString())) {
			UserInfo firstUserInfo = userInfos.get(0);
			// 如果不记住密码，则清空密码
			if (!UserManager.getInstance().isRememberPwd()) {
				// This blanks the password on the shared object, so the entry in accounts loses it
				// too and fillAccount leaves the field empty.
				firstUserInfo.setPassword("");
			}
			fillAccount(0, firstUserInfo);
		}
	}

	@Override
	public void onLoginError(String errorMessage, boolean shouldClearPwd) {
		loadingHelper.hide();
		ToastUtils.show(errorMessage);
		if (shouldClearPwd) {
			clearSavedPassword();
		}
	}

	/**
	 * 清除当前账号保存的密码
	 */
	public final void clearSavedPassword() {
		// Clearing the field fires passwordWatcher, which also drops usingSavedPwd and savedPwd.
		mEtPwd.setText("");
		String username = mEtUserName.getText().toString();
		// Blanks every in-memory entry whose name matches; AccountStore is not touched here.
		if (!TextUtils.isEmpty(username) && accounts.size() > 0) {
			for (UserInfo userInfo : accounts) {
				if (TextUtils.equals(username, userInfo.getUserName())) {
					userInfo.setPassword("");
				}
			}
		}
	}

	@OnClick({
	R.id.ppx_tv_phone_login,
	R.id.ppx_btn_login,
	R.id.ppx_tv_account_register,
	R.id.ppx_tv_find_pwd,
	R.id.ppx_iv_more,
	R.id.ppx_iv_clear_account,
	R.id.ppx_iv_clear_pwd,
	R.id.ppx_iv_toggle_pwd,
	R.id.ppx_tv_register_licence,
	R.id.ppx_tv_save_pwd
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ppx_tv_phone_login:
				LoginManager.getInstance().startPhoneLogin();
				break;
			case R.id.ppx_tv_register_licence:
				// Tapping the licence text flips the checkbox, so the text acts as part of it.
				this.mCbLicence.setChecked(!mCbLicence.isChecked());
				break;
			case R.id.ppx_btn_login:
				String username = mEtUserName.getText().toString();
				String password = mEtPwd.getText().toString();
				// Example: "abc" (3 characters) or any 17-character name is rejected; lengths 4
				// through 16 pass.
				if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 16) {
					showToast("请输入4-16位账号");
					return;
				}
				// A filled saved password skips the length check, since the field holds only
				// passwordMask.
				if (!usingSavedPwd) {
					if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
						showToast("请输入4-16位密码");
						return;
					}
					// A true result means the licence box is unchecked and a dialog or toast took
					// over, so no login starts here.
					if (confirmLicenceThenLogin(username, password)) {
						return;
					}
					presenter.login(username, password);
				} else {
					// The password argument goes unused on this path, because the dialog callback
					// reads savedPwd and userToken.
					if (confirmLicenceThenLogin(username, "")) {
						return;
					}
					presenter.loginWithSavedPwd(username, savedPwd, userToken);
				}
				// Reached only when login starts directly, so a login started from the licence
				// dialog does not record the remember choice here.
				UserManager.getInstance().setRememberPwd(mPpxCbSavePwd.isChecked());
				break;
			case R.id.ppx_tv_find_pwd:
				startActivity(new Intent(getBaseContext(), FindPwdActivity.class));
				break;
			case R.id.ppx_tv_account_register:
				startActivity(new Intent(getBaseContext(), RegisterActivity.class));
				break;
			case R.id.ppx_iv_more:
				// The popup opens 200 ms later; the isShowing check stops repeated taps from
				// opening it a second time.
				hideSoftInput(this);
				mLlUsername.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (accountPopup != null && accountPopup.isShowing()) {
							return;
						}
						showAccountPopup();
						// The arrow points up while the popup is open; the dismiss listener in
						// showAccountPopup turns it back down.
						mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
					}
				}, 200);
				break;
			case R.id.ppx_iv_clear_account:
				// Emptying the name also empties the password through userNameWatcher.
				mEtUserName.setText("");
				break;
			case R.id.ppx_iv_clear_pwd:
				mEtPwd.setText("");
				break;
			case R.id.ppx_iv_toggle_pwd:
				// 0x81 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the hidden mode used
				// elsewhere; 0x90 is the value the else branch writes, so this test detects the
				// shown state set by that branch.
				if (mEtPwd.getInputType() == 0x90) {
					mEtPwd.setInputType(0x81);
					mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
				} else {
					// Revealing a filled account would show passwordMask, so the field is cleared
					// first; the watcher then drops the saved password and the user has to type
					// it.
					if (usingSavedPwd) {
						mEtPwd.setText("");
					}
					mEtPwd.setInputType(0x90);
					mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
				}
				// Puts the cursor after the last character; it is skipped when the text is empty.
				if (!TextUtils.isEmpty(mEtPwd.getText())) {
					mEtPwd.setSelection(mEtPwd.getText().toString().length());
				}
				break;
			case R.id.ppx_tv_save_pwd:
				// The label forwards taps to the checkbox, so its state changes as if the box
				// itself were tapped.
				mPpxCbSavePwd.performClick();
				break;
		}
	}

	public final boolean confirmLicenceThenLogin(final String username, final String password) {
		// The method returns true whenever the box is unchecked, whether a dialog or a toast
		// follows, and false only when the caller may log in.
		boolean show = false;
		if (!mCbLicence.isChecked()) {
			show = true;
			// The confirm dialog is offered only if at least one agreement flag is set; otherwise
			// a toast asks the user to tick the box.
			if (AgreementState.isUserAgreed() || AgreementState.isPrivacyAgreed() || AgreementState.isChildAgreed()) {
				LoginConfirmDialog.create(this, new LoginConfirmDialog.LoginConfirmCallback() {
					@Override
					public void onConfirm() {
						// usingSavedPwd and savedPwd are read when the user confirms, not when the
						// dialog opens, so edits made in between change which login runs.
						if (!usingSavedPwd) {
							presenter.login(username, password);
						} else {
							presenter.loginWithSavedPwd(username, savedPwd, userToken);
						}
						hideSoftInput(LoginByAccountActivity.this);
					}
				}).show();
			} else {
				showToast("请先勾选同意后再进行登录");
			}
		}
		return show;
	}

	public final void setupViews(Intent intent) {
		// Also run from onNewIntent, so it resets icons, cursors and the password mode each time.
		mIvClearPwd.setVisibility(View.GONE);
		mIvClearAccount.setVisibility(View.GONE);
		mEtUserName.setCursorVisible(false);
		mEtPwd.setCursorVisible(false);
		mTogglePwd.setVisibility(View.GONE);

		ViewUtils.setText(mTvPhoneLogin, getResources().getString(R.string.app_phone_login));
		mTvRegister.setVisibility((SdkGlobalConfig.getInstance().getRegisterMode() == 2) ? View.GONE : View.VISIBLE);
		if (intent != null) {
			String username = intent.getStringExtra("username");
			// A non-empty username extra replaces the name field and empties the password.
			if (!TextUtils.isEmpty(username)) {
				mEtUserName.setText(username);
				mEtUserName.setSelection(username.length());
				mEtPwd.setText("");
			}
		}
		mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
		mEtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus hides the clear icon; it comes back only on the next touch.
				if (!hasFocus) {
					mIvClearAccount.setVisibility(View.GONE);
				}
			}
		});
		mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					mIvClearPwd.setVisibility(View.GONE);
					mTogglePwd.setVisibility(View.GONE);
				}
			}
		});
		mEtUserName.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts on ACTION_DOWN only and returns false, so the EditText still handles the
				// touch itself.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mEtUserName.setCursorVisible(true);
					mIvClearAccount.setVisibility(TextUtils.isEmpty(mEtUserName.getText()) ? View.GONE : View.VISIBLE);
				}
				return false;
			}
		});
		mEtPwd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mEtPwd.setCursorVisible(true);
					mIvClearPwd.setVisibility(TextUtils.isEmpty(mEtPwd.getText()) ? View.GONE : View.VISIBLE);
					mTogglePwd.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		mEtPwd.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// With a saved password, one delete press clears the whole mask rather than one
				// character, and the watcher then drops the saved state; returning false still
				// lets the key reach the field.
				if (keyCode == KeyEvent.KEYCODE_DEL && usingSavedPwd) {
					mEtPwd.setText("");
				}
				return false;
			}
		});
		mEtPwd.addTextChangedListener(passwordWatcher);
		mEtUserName.addTextChangedListener(userNameWatcher);
		// Called after the username extra is applied, so onAccountsLoaded sees a non-empty name
		// and does not replace it.
		presenter.loadAccounts();
	}

	public TextWatcher passwordWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Every change, including the mask set by fillAccount, resets the saved state; code
			// that needs to keep it must set it again afterwards.
			savedPwd = "";
			usingSavedPwd = false;
			mIvClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	public TextWatcher userNameWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Clearing the name also clears the password, which in turn resets the saved password
			// state.
			mIvClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
			if (TextUtils.isEmpty(s)) {
				mEtPwd.setText("");
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	/**
	 * Fixed text shown in the password field for a filled account; its length also places the
	 * cursor.
	 */
	public final String passwordMask = "XXXXXXXXXX";

	public final void setupLicenceText() {
		String contents = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
		// Each range holds the start and end of a word within contents, or is null; the end is
		// used as the exclusive span end.
		int[] userAgreementRange = TextSpanHelper.findRange(contents, "用户协议");
		int[] privacyRange = TextSpanHelper.findRange(contents, "隐私政策");
		int[] childRange = TextSpanHelper.findRange(contents, "儿童协议保护指引");
		int[] sdkRange = TextSpanHelper.findRange(contents, "第三方SDK列表");
		// If any word is not found, the whole text stays plain, so no link can be clicked rather
		// than only some.
		if (null == userAgreementRange || null == privacyRange || null == childRange || null == sdkRange) {
			AppLogger.log("===登录界面的协议，处理有异常，将不能点击链接。");
			mTvLicence.setText(contents);
			return;
		}

		SpannableStringBuilder ssb = new SpannableStringBuilder(contents);
		ClickableSpan userClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// 查看用户协议
				IntentRouter.openUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// super is not called, so only the underline is set and the text keeps its own
				// color.
				ds.setUnderlineText(true);
			}
		};
		ClickableSpan privateClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// 查看隐私政策
				IntentRouter.openUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true);
			}
		};
		ClickableSpan childClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// 查看儿童协议
				IntentRouter.openUrl(SdkGlobalConfig.getInstance().getChildProtectionUrl());
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true);
			}
		};

		ClickableSpan sdkClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// 查看第三方SDK列表
				IntentRouter.openUrl(SdkGlobalConfig.getInstance().getSdkListUrl());
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true);
			}
		};
		ssb.setSpan(userClickSpan, userAgreementRange[0], userAgreementRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(privateClickSpan, privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(childClickSpan, childRange[0], childRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(sdkClickSpan, sdkRange[0], sdkRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
		mTvLicence.setMovementMethod(new LinkMovementMethod());
		mTvLicence.setText(ssb);
	}

	@Override
	public AccountLoginPresenter createPresenter() {
		return new AccountLoginPresenter(this);
	}

	public final void showAccountPopup() {
		if (accountPopup == null) {
			// Built once and reused; its width is taken from the username row at the moment it is
			// created.
			accountPopup = new AccountDropdown(this, 0);
			accountPopup.setWidth(mLlUsername.getWidth());
			// The dropdown calls fillAccount and onAccountRemoved through this listener.
			accountPopup.setListener(this);
			accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
				}
			});
		}
		// The list is passed in again on every show, so removals and reloads appear.
		accountPopup.setAccounts(accounts);
		// The negative y offset moves the popup up by 2 dp, so it overlaps the bottom edge of the
		// username row.
		accountPopup.showAsDropDown(mLlUsername, 0, ViewUtils.dpToPx(2.0F) * -1);
	}

}
