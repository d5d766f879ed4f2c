/*
 * Wires the reset, submit and close views of a MarketFilterDialog to its onClick through
 * debouncing listeners. Each view is kept so that unbind can detach its listener again.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MarketFilterDialog_ViewBinding implements Unbinder {
  public MarketFilterDialog target;

  public View resetView;

  public View submitView;

  public View closeView;

  @UiThread
  public MarketFilterDialog_ViewBinding(MarketFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the given description in
    // its message.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
    resetView = view;
    // Each wrapper passes on the tapped view, so onClick can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
