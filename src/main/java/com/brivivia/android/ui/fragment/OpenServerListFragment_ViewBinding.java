/*
 * Binds an OpenServerListFragment's title bar, back button and title text to views found by id in
 * a source view, and clears them again. The constructor looks each one up as an optional view of
 * the expected type. unbind nulls the fields, and a second unbind throws because the target is
 * already cleared.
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

public class OpenServerListFragment_ViewBinding implements Unbinder {
  public OpenServerListFragment target;

  @UiThread
  public OpenServerListFragment_ViewBinding(OpenServerListFragment target, View source) {
    this.target = target;

    target.mLayoutTitleBar = Utils.findOptionalViewAsType(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mIvBack = Utils.findOptionalViewAsType(source, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
    target.mTvTitlebarName = Utils.findOptionalViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServerListFragment target = this.target;
    // target is cleared before the fields, so any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitleBar = null;
    target.mIvBack = null;
    target.mTvTitlebarName = null;
  }
}
