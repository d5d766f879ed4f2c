/*
 * Connects a GameDetailPrivacyDialog to its tips TextView and its confirm and cancel buttons. Both
 * buttons send clicks to the single onViewClicked method through separate debouncing listeners,
 * and the method tells them apart by view id. unbind clears the dialog's view field and both
 * listeners, and fails on a second call.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailPrivacyDialog_ViewBinding implements Unbinder {
  public GameDetailPrivacyDialog target;

  public View btnConfirm;

  public View btnCancel;

  @UiThread
  public GameDetailPrivacyDialog_ViewBinding(GameDetailPrivacyDialog target, View source) {
    this.target = target;

    // Throws if tv_tips is missing or is not a TextView, naming the field in the message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // Debouncing keeps a double tap on confirm from opening the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view variable is reused; btnConfirm already holds the first button.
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
    // target is held locally so mTvTips can be cleared after the field is set to null.
    GameDetailPrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;

    // Both listeners are removed before their references are dropped, so neither button holds the
    // dialog.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
