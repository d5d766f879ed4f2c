/*
 * Connects the verify fragment's next button and get-code label to its single onClick handler
 * through debouncing listeners, keeping both views so unbind can detach them. unbind clears the
 * target first and throws if it is called again after the bindings are cleared.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountCancellationVerifyFragment_ViewBinding implements Unbinder {
  public AccountCancellationVerifyFragment target;

  public View viewBtnNext;

  public View viewTvGetCode;

  @UiThread
  public AccountCancellationVerifyFragment_ViewBinding(
      final AccountCancellationVerifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain both btn_next and
    // tv_get_code.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the views are detached is what makes a repeated unbind fail at the
    // check above.
    target = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
