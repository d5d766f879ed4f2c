/*
 * Connects each of the ten click targets listed on LoginByPhoneActivity.onClick to that method.
 * Each view is looked up in the given source view and gets a debouncing listener. unbind detaches
 * all ten listeners and drops the references. It may run only once.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose onClick receives every tap. It is set to null in unbind, which also marks
   * the bindings as cleared.
   */
  public LoginByPhoneActivity target;

  public View clearAccountView;

  public View moreAccountView;

  public View getVerifyCodeView;

  public View clearVerifyCodeView;

  public View inviteQuestionView;

  public View loginButtonView;

  public View loginByAccountView;

  public View regAccountView;

  public View quickPhoneLoginView;

  public View registerLicenceView;

  /**
   * Must run on the UI thread. findRequiredView fails if any of the ten ids is missing from
   * source, and the "method 'onClick'" text names what the view was needed for.
   */
  @UiThread
  public LoginByPhoneActivity_ViewBinding(
      final LoginByPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
    clearAccountView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, so a double tap cannot send two logins or two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more_account, "method 'onClick'");
    moreAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_verify_code, "method 'onClick'");
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_verify_code, "method 'onClick'");
    clearVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_question, "method 'onClick'");
    inviteQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_by_account, "method 'onClick'");
    loginByAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reg_account, "method 'onClick'");
    regAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quick_phone_login, "method 'onClick'");
    quickPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_licence, "method 'onClick'");
    registerLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Each view loses its listener, so a view
   * that outlives the activity no longer points to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    moreAccountView.setOnClickListener(null);
    moreAccountView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    clearVerifyCodeView.setOnClickListener(null);
    clearVerifyCodeView = null;
    inviteQuestionView.setOnClickListener(null);
    inviteQuestionView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    loginByAccountView.setOnClickListener(null);
    loginByAccountView = null;
    regAccountView.setOnClickListener(null);
    regAccountView = null;
    quickPhoneLoginView.setOnClickListener(null);
    quickPhoneLoginView = null;
    registerLicenceView.setOnClickListener(null);
    registerLicenceView = null;
  }
}
