/*
 * Connects a GameDetailDisountDialog to its views. It looks up the tips TextView and the confirm
 * button in source and sends confirm clicks to onViewClicked. unbind undoes this once and clears
 * every reference so the dialog and views can be released.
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

public class GameDetailDisountDialog_ViewBinding implements Unbinder {
  public GameDetailDisountDialog target;

  public View btnConfirm;

  @UiThread
  public GameDetailDisountDialog_ViewBinding(GameDetailDisountDialog target, View source) {
    this.target = target;

    // Throws if source has no view with this id or if the view is not a TextView; the message
    // names the field.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_discount_tips, "field 'mTvTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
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
    GameDetailDisountDialog target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // dialog.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
