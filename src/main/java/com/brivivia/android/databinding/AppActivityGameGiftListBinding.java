/*
 * Binds the gift list layout: inflate builds the view tree, and bind finds its eight child views
 * by ID and passes them with the root to the constructor. Lookups follow a fixed order and stop at
 * the first missing ID, which is then named in a NullPointerException. The root must be a
 * LinearLayout, since bind casts it before constructing. All fields are final and set once.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * 礼包列表页面
 */
public final class AppActivityGameGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView even though its ID is btn_my_gift, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView myGiftText;

  @NonNull
  public final AlphaImageView titleBarBackButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Held as a plain View under the ID tv_gift_point, so text methods need a cast.
   */
  @NonNull
  public final View giftPointView;

  @NonNull
  public final TextView freeGiftTypeText;

  @NonNull
  public final TextView rechargeGiftTypeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityGameGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myGiftText, @NonNull AlphaImageView titleBarBackButton,
      @NonNull LinearLayout indicatorLayout, @NonNull View giftPointView,
      @NonNull TextView freeGiftTypeText, @NonNull TextView rechargeGiftTypeText,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myGiftText = myGiftText;
    this.titleBarBackButton = titleBarBackButton;
    this.indicatorLayout = indicatorLayout;
    this.giftPointView = giftPointView;
    this.freeGiftTypeText = freeGiftTypeText;
    this.rechargeGiftTypeText = rechargeGiftTypeText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. Parent, if given, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.app_activity_game_gift_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. Bind runs after the add, so a missing ID is reported with the root
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below. Only the return at its end
    // completes normally, so a partial binding is never built.
    missingId: {
      id = R.id.btn_my_gift;
      TextView myGiftText = ViewBindings.findChildViewById(rootView, id);
      if (myGiftText == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      AlphaImageView titleBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBackButton == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Any view class passes here because the result is only required to be a View. The typed
      // lookups throw ClassCastException when the found view's class does not match.
      id = R.id.tv_gift_point;
      View giftPointView = ViewBindings.findChildViewById(rootView, id);
      if (giftPointView == null) {
        break missingId;
      }

      id = R.id.tv_gift_type_free;
      TextView freeGiftTypeText = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftTypeText == null) {
        break missingId;
      }

      id = R.id.tv_gift_type_recharge;
      TextView rechargeGiftTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGiftTypeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight lookups
      // have succeeded.
      return new AppActivityGameGiftListBinding((LinearLayout) rootView, myGiftText,
          titleBarBackButton, indicatorLayout, giftPointView, freeGiftTypeText,
          rechargeGiftTypeText, titleText, viewPager);
    }
    // id names the first failed lookup. For example, if btn_my_gift and btn_titlebar_back are
    // found but layout_indicator is not, the message ends with the full resource name of
    // layout_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
