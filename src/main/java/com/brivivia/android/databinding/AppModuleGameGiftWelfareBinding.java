/*
 * Binds ten views of an inflated app_module_game_gift_welfare tree: the LinearLayout root, four
 * LinearLayout containers and the TextViews for counts, a label and a server name. Callers use
 * inflate, which inflates the layout and hands the root to bind, or they call bind on an existing
 * tree. bind looks up the nine child IDs in field order and either returns a complete binding or
 * throws, naming the first one it could not find. No field is null once construction succeeds.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_module_game_gift_welfare.
 */
public final class AppModuleGameGiftWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final LinearLayout layoutActivity;

  @NonNull
  public final TextView tvActivityCount;

  @NonNull
  public final LinearLayout layoutServer;

  @NonNull
  public final TextView tvServerName;

  /**
   * Takes the views in the same order bind passes them. With several LinearLayouts and TextViews
   * sharing types, a reordering here would compile yet wire the wrong views.
   */
  public AppModuleGameGiftWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGift, @NonNull TextView tvGiftCount,
      @NonNull LinearLayout layoutCoupon, @NonNull TextView tvCouponCount,
      @NonNull TextView tvCouponLabel, @NonNull LinearLayout layoutActivity,
      @NonNull TextView tvActivityCount, @NonNull LinearLayout layoutServer,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.layoutGift = layoutGift;
    this.tvGiftCount = tvGiftCount;
    this.layoutCoupon = layoutCoupon;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponLabel = tvCouponLabel;
    this.layoutActivity = layoutActivity;
    this.tvActivityCount = tvActivityCount;
    this.layoutServer = layoutServer;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so bind always receives the layout's
    // own root rather than the parent; addView then attaches it.
    View root = inflater.inflate(R.layout.app_module_game_gift_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits this labeled block with id set to the ID just searched for, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.layout_activity;
      LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_count;
      TextView tvActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCount == null) {
        break missingId;
      }

      id = R.id.layout_server;
      LinearLayout layoutServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AppModuleGameGiftWelfareBinding((LinearLayout) rootView, layoutGift, tvGiftCount,
      layoutCoupon, tvCouponCount, tvCouponLabel, layoutActivity, tvActivityCount, layoutServer,
      tvServerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers need no try block, but a layout missing
    // any ID fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
