/*
 * Connects the six clickable views of FindPwdActivity to its onClick method through ButterKnife.
 * The constructor looks up each view by id, keeps it in a field and attaches a debouncing listener
 * that forwards the clicked view. unbind removes those listeners and drops every reference. The
 * constructor must run before any tap is handled, and unbind may be called only once.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still active.
   */
  public FindPwdActivity target;

  public View viewId_layout_clear_account;

  public View viewId_layout_get_verify_code;

  public View viewId_layout_clear_verify_code;

  public View viewId_btn_submit;

  public View viewId_layout_clear_pwd;

  public View viewId_layout_toggle_pwd;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id; the message names the onClick
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
    viewId_layout_clear_account = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated taps. It passes the view
    // through, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_verify_code, "method 'onClick'");
    viewId_layout_get_verify_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_verify_code, "method 'onClick'");
    viewId_layout_clear_verify_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewId_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_pwd, "method 'onClick'");
    viewId_layout_clear_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_toggle_pwd, "method 'onClick'");
    viewId_layout_toggle_pwd = view;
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
    // A second call throws, because the listeners and fields were already cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Clearing each listener drops the anonymous class that holds the activity, so views that
    // outlive this binder no longer keep it alive.
    viewId_layout_clear_account.setOnClickListener(null);
    viewId_layout_clear_account = null;
    viewId_layout_get_verify_code.setOnClickListener(null);
    viewId_layout_get_verify_code = null;
    viewId_layout_clear_verify_code.setOnClickListener(null);
    viewId_layout_clear_verify_code = null;
    viewId_btn_submit.setOnClickListener(null);
    viewId_btn_submit = null;
    viewId_layout_clear_pwd.setOnClickListener(null);
    viewId_layout_clear_pwd = null;
    viewId_layout_toggle_pwd.setOnClickListener(null);
    viewId_layout_toggle_pwd = null;
  }
}
