/*
 * Binds the three title bar views from the given root into the fragment's fields. Each lookup
 * fails if the id is missing or the view has the wrong type. On unbind it clears those fields and
 * its own target, and a second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class NewGameFirstFragment_ViewBinding implements Unbinder {
  public NewGameFirstFragment target;

  @UiThread
  public NewGameFirstFragment_ViewBinding(NewGameFirstFragment target, View source) {
    this.target = target;

    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above reject a repeated unbind.
    this.target = null;

    target.mLayoutTitleBar = null;
    target.mIvBack = null;
    target.mTvTitlebarName = null;
  }
}
