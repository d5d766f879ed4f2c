/*
 * Looks up the back button in the given view and stores it in the fragment's mIvBack field. On
 * unbind it clears that field and its own target, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class MockStrategyListFragment_ViewBinding implements Unbinder {
  public MockStrategyListFragment target;

  @UiThread
  public MockStrategyListFragment_ViewBinding(MockStrategyListFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockStrategyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
  }
}
