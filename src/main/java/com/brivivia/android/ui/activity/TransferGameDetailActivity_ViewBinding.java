/*
 * Connects the apply and service buttons of TransferGameDetailActivity to its onViewClicked
 * through debouncing click listeners. It keeps the two views so that unbind can detach their
 * listeners and release the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferGameDetailActivity_ViewBinding implements Unbinder {
  public TransferGameDetailActivity target;

  public View viewBtnApply;

  public View viewBtnService;

  @UiThread
  public TransferGameDetailActivity_ViewBinding(final TransferGameDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id; the text names the method that needed
    // the view, for use in that error.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
  }
}
