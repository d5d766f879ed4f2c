/*
 * Connects the record and rule entries of SignCenterActivity's layout to its onClick through
 * debouncing click listeners. The constructor wires both views, and unbind detaches the listeners
 * and drops the references. unbind may run only once.
 */
package com.brivivia.android.ui2.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignCenterActivity_ViewBinding implements Unbinder {
  public SignCenterActivity target;

  public View recordView;

  public View ruleView;

  @UiThread
  public SignCenterActivity_ViewBinding(final SignCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.layout_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of failing on the already cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    recordView.setOnClickListener(null);
    recordView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
