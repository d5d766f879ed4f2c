/*
 * Looks up the register form's views in a source view and stores them in RegisterActivity's
 * fields. The password toggle, the register button and the licence text are each bound as a field
 * and also given a debounced listener that calls the activity's onClick. Each of these clickable
 * views is also kept in a field of this class, so unbind can detach its listener. unbind clears
 * everything once, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the register form's fields to RegisterActivity and sends taps on the password toggle, the
 * licence text and the register button to its onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Kept only so that unbind can remove the listener; the activity's mTogglePwd field is cleared
   * separately.
   */
  public View viewTogglePwd;

  public View viewLicence;

  public View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
    // One lookup serves both the field and the listener. The description names both uses, so an
    // error for a missing id points to either one.
    view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
    // castView checks the type of the view that was already found: the toggle must be an
    // ImageButton, the register view a Button and the licence view a TextView.
    target.mTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
    viewTogglePwd = view;
    // All three listeners call the same onClick, which has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ppx_btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.ppx_btn_register, "field 'mBtnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
    target.mTvLicence = Utils.castView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
    viewLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ppx_content_layout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mTogglePwd = null;
    target.mCbLicence = null;
    target.mBtnRegister = null;
    target.mTvLicence = null;
    target.mContentLayout = null;

    // Each listener is removed before its reference is dropped, so taps after unbind no longer
    // reach the activity.
    viewTogglePwd.setOnClickListener(null);
    viewTogglePwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLicence.setOnClickListener(null);
    viewLicence = null;
  }
}
