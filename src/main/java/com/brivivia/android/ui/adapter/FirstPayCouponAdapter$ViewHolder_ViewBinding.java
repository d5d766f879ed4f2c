/*
 * Connects a FirstPayCouponAdapter.ViewHolder to seven views of a coupon row: icon, action button,
 * value and limit texts, right-hand layout, app name and class texts. The constructor looks each
 * one up by id in the source view, and an absent id leaves its field null. unbind clears every
 * field and the target, and throws IllegalStateException if the bindings were already cleared.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class FirstPayCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FirstPayCouponAdapter.ViewHolder target;

  @UiThread
  public FirstPayCouponAdapter$ViewHolder_ViewBinding(FirstPayCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the found view is not of the
    // requested class.
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mAlphaButton = Utils.findOptionalViewAsType(source, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
    target.mTvValue = Utils.findOptionalViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvLimit = Utils.findOptionalViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mLayoutRight = Utils.findOptionalViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", RelativeLayout.class);
    target.mTvAppName = Utils.findOptionalViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPayCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mAlphaButton = null;
    target.mTvValue = null;
    target.mTvLimit = null;
    target.mLayoutRight = null;
    target.mTvAppName = null;
    target.mTvClass = null;
  }
}
