/*
 * Connects a sale-card holder to its views: the constructor finds the card, banner, game name,
 * price and old-price views by id in the source view and stores them on the holder, and unbind
 * sets all five back to null.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeSaleRoleHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeSaleRoleHView.ViewHolder target;

  @UiThread
  public HomeSaleRoleHView$ViewHolder_ViewBinding(HomeSaleRoleHView.ViewHolder target,
      View source) {
    this.target = target;

    // This is an optional lookup, so a missing id yields null instead of an error. The quoted name
    // only appears in the message for a wrong view type.
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
    target.mIvBanner = Utils.findOptionalViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvGameName = Utils.findOptionalViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceOld = Utils.findOptionalViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSaleRoleHView.ViewHolder target = this.target;
    // A binding can be released only once; repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mIvBanner = null;
    target.mTvGameName = null;
    target.mTvPrice = null;
    target.mTvPriceOld = null;
  }
}
