/*
 * Binds AccountCancellationResultFragment's complete button and content text into its fields, and
 * sends debounced complete clicks to onViewClicked. unbind nulls the fields and removes the
 * listener; it works once, after which target is null.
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

public class AccountCancellationResultFragment_ViewBinding implements Unbinder {
  public AccountCancellationResultFragment target;

  public View viewBtnComplete;

  @UiThread
  public AccountCancellationResultFragment_ViewBinding(AccountCancellationResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_complete is absent from the layout, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is set on the content text, so only the button's view is tracked for unbind.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancellationResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnComplete = null;
    target.mTvContent = null;

    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
