/*
 * Connects clickable views of the login layout to LoginByAccountActivity.onClick, as ButterKnife
 * does for @OnClick ids, and detaches them again in unbind. The constructor looks up each of nine
 * ids in the source view, keeps the found view in a field and gives it a DebouncingOnClickListener
 * that forwards to the target. unbind may run only once: it clears the target, removes each
 * listener and drops every view reference.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginByAccountActivity_ViewBinding implements Unbinder {


  /**
   * Activity that receives the clicks; null after unbind, which is how a second unbind is
   * detected.
   */
  public LoginByAccountActivity target;

  /**
   * The bound views are kept so unbind can remove their listeners.
   */
  public View moreAccountView;
  public View clearAccountView;
  public View clearPasswordView;
  public View togglePasswordView;
  public View loginButton;
  public View quickLoginView;
  public View findPasswordView;
  public View registerView;
  public View licenceCheckView;

  @UiThread
  public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_more_account,  "method 'onClick'");
    moreAccountView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets onClick switch on its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
    clearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_pwd, "method 'onClick'");
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_toggle_pwd, "method 'onClick'");
    togglePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quick_phone_login, "method 'onClick'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_find_pwd, "method 'onClick'");
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reg_account, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The agreement sentence is wired like the others; the activity flips the checkbox for this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_register_licence, "method 'onClick'");
    licenceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops clicks from reaching the activity after unbinding, and nulling
    // the field drops the view reference.
    moreAccountView.setOnClickListener(null);
    moreAccountView = null;
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    togglePasswordView.setOnClickListener(null);
    togglePasswordView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    licenceCheckView.setOnClickListener(null);
    licenceCheckView = null;
  }
}
