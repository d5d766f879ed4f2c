/*
 * Binds SaleRoleSmsVerifyDialog's six view fields from a source view and forwards taps on the
 * get-code text to onViewClicked. Each id is looked up as a required view, so a missing or wrongly
 * typed view fails when binding. unbind clears the fields and detaches the listener, once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SaleRoleSmsVerifyDialog_ViewBinding implements Unbinder {
  public SaleRoleSmsVerifyDialog target;

  /**
   * Kept so unbind can detach the click listener after the dialog's field is cleared.
   */
  public View viewGetCode;

  @UiThread
  public SaleRoleSmsVerifyDialog_ViewBinding(SaleRoleSmsVerifyDialog target, View source) {
    this.target = target;

    View view;
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Debounced, so rapid repeat taps on get-code are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    target.mLayoutTip = Utils.findRequiredView(source, R.id.layout_tip, "field 'mLayoutTip'");
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRoleSmsVerifyDialog target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVerifyCode = null;
    target.mTvGetCode = null;
    target.mLayoutCode = null;
    target.mLayoutTip = null;
    target.mTvPoint = null;
    target.mTvTip = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
