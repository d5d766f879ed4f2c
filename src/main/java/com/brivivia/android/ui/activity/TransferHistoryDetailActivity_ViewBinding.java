/*
 * Connects the service button of TransferHistoryDetailActivity to its onViewClicked through a
 * debouncing click listener, and detaches that listener again in unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferHistoryDetailActivity_ViewBinding implements Unbinder {
  public TransferHistoryDetailActivity target;

  public View viewBtnService;

  @UiThread
  public TransferHistoryDetailActivity_ViewBinding(final TransferHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
  }
}
