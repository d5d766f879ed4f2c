/*
 * Looks up the cancel and confirm buttons in the source view and gives each a debounced click
 * listener. The dialog passed in is not stored, and none of its fields are filled.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipRenewDialog_ViewBinding implements Unbinder {
  /**
   * These view references are kept as fields here rather than written into the dialog.
   */
  public View viewBtnCancel;

  public View viewBtnConfirm;

  @UiThread
  public VipRenewDialog_ViewBinding(VipRenewDialog target, View source) {
    View view;
    // Both ids must exist in the layout, because findRequiredView throws when a view is missing.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // VipRenewDialog 未提供 onViewClicked
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
