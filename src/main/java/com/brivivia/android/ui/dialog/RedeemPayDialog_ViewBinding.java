/*
 * Binds RedeemPayDialog's four view fields from a source view and routes taps on the WeChat and
 * Alipay rows to its onViewClicked. The constructor looks up each id as a required view, so a
 * missing or wrongly typed view fails at bind time with the given field description. unbind
 * reverses all of this, once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RedeemPayDialog_ViewBinding implements Unbinder {
  public RedeemPayDialog target;

  /**
   * The row views are kept here so unbind can remove their click listeners after the dialog's
   * fields are cleared.
   */
  public View viewWechat;

  public View viewAlipay;

  @UiThread
  public RedeemPayDialog_ViewBinding(RedeemPayDialog target, View source) {
    this.target = target;

    View view;
    target.mBtgoTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.ppx_tv_dialog_message, "field 'mBtgoTvDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onViewClicked'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    viewWechat = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onViewClicked'");
    target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutShowOtherPayType = Utils.findRequiredViewAsType(source, R.id.layout_show_other_pay_type, "field 'mLayoutShowOtherPayType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemPayDialog target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtgoTvDialogMessage = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mLayoutShowOtherPayType = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
  }
}
