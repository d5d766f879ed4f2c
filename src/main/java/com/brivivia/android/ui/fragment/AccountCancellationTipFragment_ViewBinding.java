/*
 * Connects the three clickable views of the account cancellation tip screen to the fragment's
 * onViewClicked handler, and removes those connections again on unbind. The constructor looks up
 * each view by id, keeps it in a field for later cleanup, and attaches a debouncing click listener
 * that forwards the tapped view. All three views share one handler, so the fragment must tell them
 * apart by the view passed in.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountCancellationTipFragment_ViewBinding implements Unbinder {
  public AccountCancellationTipFragment target;

  public View viewBtnCancel;

  public View viewBtnNext;

  public View viewTvAgreement;

  @UiThread
  public AccountCancellationTipFragment_ViewBinding(final AccountCancellationTipFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain btn_cancel, btn_next
    // and tv_agreement.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // running on views that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
