/*
 * Connects a GameDetailDyServerDialog's confirm and cancel buttons to its onViewClicked handler.
 * Each button gets its own debouncing listener that passes the clicked view on, so the handler can
 * switch on its id. unbind clears target and both listeners exactly once.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailDyServerDialog_ViewBinding implements Unbinder {
  public GameDetailDyServerDialog target;

  public View btnConfirm;

  public View btnCancel;

  @UiThread
  public GameDetailDyServerDialog_ViewBinding(GameDetailDyServerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_confirm; the message names the handler method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local view variable is reused for the second button, after the first has been
    // stored in btnConfirm.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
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
    // Checks the field directly. A second unbind call still throws, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its reference is dropped, so neither button keeps the
    // dialog alive.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
