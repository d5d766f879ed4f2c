/*
 * Binds AccountCancellationApplyFragment's apply button and content text into its fields, and
 * routes debounced apply clicks to onViewClicked. unbind nulls both fields and detaches the
 * listener, and may be called just once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCancellationApplyFragment_ViewBinding implements Unbinder {
  public AccountCancellationApplyFragment target;

  public View viewBtnApply;

  @UiThread
  public AccountCancellationApplyFragment_ViewBinding(AccountCancellationApplyFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content text has no listener, so no separate view reference is kept for unbind to clear.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancellationApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnApply = null;
    target.mTvContent = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
