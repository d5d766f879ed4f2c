/*
 * Connects FleaBuyRoleActivity's annotated fields to views inside the given source view and routes
 * clicks on its four payment controls to its onClick. The constructor looks up each required view
 * and stores it in the target's field. For the two method rows and the two pay buttons it also
 * keeps the view here and installs a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses this by clearing the target's view fields and those four listeners, and it may
 * run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class FleaBuyRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as already cleared.
   */
  public FleaBuyRoleActivity target;

  /**
   * The four click targets are kept only so unbind can remove their listeners.
   */
  public View viewWechat;

  public View viewAlipay;

  public View viewPay;

  public View viewQrcodePay;

  @UiThread
  public FleaBuyRoleActivity_ViewBinding(final FleaBuyRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A clickable view is fetched first as a plain View, so the same instance can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    viewWechat = view;
    // DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onClick'");
    target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_btn_pay, "field 'mBtgoBtnPay' and method 'onClick'");
    target.mBtgoBtnPay = Utils.castView(view, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
    target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ppx_btn_qrcode_pay, "field 'mBtnPayWithQR' and method 'onClick'");
    target.mBtnPayWithQR = Utils.castView(view, R.id.ppx_btn_qrcode_pay, "field 'mBtnPayWithQR'", AlphaButton.class);
    viewQrcodePay = view;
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
    FleaBuyRoleActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mBtgoBtnPay = null;
    target.mLayoutContent = null;
    target.mBtgoTvTips = null;
    target.mTvNeedPay = null;
    target.mTvTransTips = null;
    target.mBtnPayWithQR = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewQrcodePay.setOnClickListener(null);
    viewQrcodePay = null;
  }
}
