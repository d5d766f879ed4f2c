package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import binding.ViewFinder;

/**
 * Fills each ViewHolder field by looking up its view id in the item layout. unbind releases them
 * again so the holder no longer holds the card views.
 */
public class HomeSaleRoleHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeSaleRoleHView.ViewHolder target;

  @UiThread
  public HomeSaleRoleHView$ViewHolder_ViewBinding(HomeSaleRoleHView.ViewHolder target,
      View source) {
    this.target = target;

    target.mCardView = ViewFinder.findViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
    target.mIvBanner = ViewFinder.findViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvGameName = ViewFinder.findViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvPrice = ViewFinder.findViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceOld = ViewFinder.findViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSaleRoleHView.ViewHolder target = this.target;
    // target is cleared on the first unbind. Any later call finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mIvBanner = null;
    target.mTvGameName = null;
    target.mTvPrice = null;
    target.mTvPriceOld = null;
  }
}
