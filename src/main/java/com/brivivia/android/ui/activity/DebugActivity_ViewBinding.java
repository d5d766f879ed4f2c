/*
 * Binds the clear-user-info button of the debug layout to DebugActivity.onClick through a
 * debouncing listener; unbind detaches it once and throws if called again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugActivity_ViewBinding implements Unbinder {
  public DebugActivity target;

  public View clearUserInfoView;

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity activity,
      View view) {
    this.target = activity;


    // The button is required: findRequiredView throws if the layout lacks it, naming the onClick
    // method in the message.
    clearUserInfoView = Utils.findRequiredView(view, R.id.btn_clear_user_info, "method 'onClick'");
    clearUserInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    clearUserInfoView.setOnClickListener(null);
    clearUserInfoView = null;

  }
}
