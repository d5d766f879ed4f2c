/*
 * Connects TradePayFailedDialog to its layout. The constructor looks up the tip text view and both
 * buttons in the source view, and sends clicks on either button to onViewClicked, which tells them
 * apart by view id. unbind drops these references and removes the listeners.
 */
package com.brivivia.android.ui2.trade;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradePayFailedDialog_ViewBinding implements Unbinder {
  public TradePayFailedDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public TradePayFailedDialog_ViewBinding(final TradePayFailedDialog target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, findRequiredView throws, and the message names the
    // field or method that needed it.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field \'mTvTips\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method \'onViewClicked\'");
    confirmView = view;
    // The debouncing listener filters rapid repeated taps before it forwards a click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method \'onViewClicked\'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradePayFailedDialog target = this.target;
    // target also marks whether the bindings are live, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
