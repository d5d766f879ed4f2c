/*
 * Connects a GameDetailPermissionDialog to its tips TextView, its NestedScrollView and its confirm
 * button. Confirm clicks go to onViewClicked through a debouncing listener. unbind clears the
 * dialog's two view fields and the button's listener, and throws if it is called again.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailPermissionDialog_ViewBinding implements Unbinder {
  public GameDetailPermissionDialog target;

  public View btnConfirm;

  @UiThread
  public GameDetailPermissionDialog_ViewBinding(GameDetailPermissionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the message names
    // the field.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // Rapid repeat taps are dropped, so dismiss is not called twice from a double tap.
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
    GameDetailPermissionDialog target = this.target;
    // target is copied to a local first so the dialog's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mScrollView = null;

    // Detaching the listener frees the dialog from the button's reference.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
