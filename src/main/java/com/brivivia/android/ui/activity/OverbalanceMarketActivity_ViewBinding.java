/*
 * Connects OverbalanceMarketActivity's two title-bar icons to its onClick. Each icon gets a
 * debouncing listener, and the views are kept so that unbind can detach the listeners. Both
 * lookups are required, so a layout missing either id fails during construction. unbind clears the
 * target first and throws if called a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverbalanceMarketActivity_ViewBinding implements Unbinder {
  public OverbalanceMarketActivity target;

  public View viewTitleShare;

  public View viewTitleApplyRecord;

  @UiThread
  public OverbalanceMarketActivity_ViewBinding(OverbalanceMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewTitleShare = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps calling the activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "method 'onClick'");
    viewTitleApplyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverbalanceMarketActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Removing the listeners is what stops later taps from reaching the activity, since nulling
    // the target field alone does not affect them.
    viewTitleShare.setOnClickListener(null);
    viewTitleShare = null;
    viewTitleApplyRecord.setOnClickListener(null);
    viewTitleApplyRecord = null;
  }
}
