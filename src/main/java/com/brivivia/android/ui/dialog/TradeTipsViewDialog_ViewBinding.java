/*
 * Binds TradeTipsViewDialog's checkbox, tip text and web view as required views, failing at bind
 * time if any is missing or of the wrong type. It clears them on unbind.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

public class TradeTipsViewDialog_ViewBinding implements Unbinder {
  public TradeTipsViewDialog target;

  @UiThread
  public TradeTipsViewDialog_ViewBinding(TradeTipsViewDialog target, View source) {
    this.target = target;

    target.mChbIsRead = Utils.findRequiredViewAsType(source, R.id.chb_is_read, "field 'mChbIsRead'", CheckBox.class);
    target.mTvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'mTvCheckTips'", TextView.class);
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", InnerWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeTipsViewDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChbIsRead = null;
    target.mTvCheckTips = null;
    target.mViewWebview = null;
  }
}
