/*
 * Finds the eleven views of a goods row in the source view by resource id and stores them in the
 * holder. unbind nulls every one of those fields. A missing required view fails at lookup, and the
 * quoted field name appears in the error. The holder reference itself is cleared on the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MarketListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public MarketListAdapter.AppViewHolder target;

  @UiThread
  public MarketListAdapter$AppViewHolder_ViewBinding(MarketListAdapter.AppViewHolder target,
      View source) {
    // Stored so unbind can later clear this same holder.
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The platform strip is looked up as a plain View because its visibility is the only thing
    // changed on it.
    target.mLayoutPlatforms = Utils.findRequiredView(source, R.id.layout_platforms, "field 'mLayoutPlatforms'");
    target.mIvAndroid = Utils.findRequiredViewAsType(source, R.id.iv_android, "field 'mIvAndroid'", ImageView.class);
    target.mIvIos = Utils.findRequiredViewAsType(source, R.id.iv_ios, "field 'mIvIos'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListAdapter.AppViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so the binding object no longer holds the holder even while
    // the fields are being reset.
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvPriceOld = null;
    target.mTvMoney = null;
    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mLayoutPlatforms = null;
    target.mIvAndroid = null;
    target.mIvIos = null;
    target.mTvTime = null;
    target.mTvSuffixTag = null;
  }
}
